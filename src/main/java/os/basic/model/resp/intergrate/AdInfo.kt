/*
 * Immutable holder for one administrative region's codes, names and phone area code, with its
 * coordinates nested in a LatLngLocation.
 */
package os.basic.model.resp.intergrate

data class AdInfo(
    val adcode: String,
    val city: String,
    val city_code: String,
    val district: String,
    val location: LatLngLocation,
    val name: String,
    val nation: String,
    val nation_code: String,
    val phone_area_code: String,
    val province: String
)
