/*
 * One reference entry, with distance and direction text kept as raw strings.
 */
package os.basic.model.resp.intergrate

data class BusinessArea(
    val _dir_desc: String,
    val _distance: String,
    val id: String,
    val location: LatLngLocation,
    val title: String
)
