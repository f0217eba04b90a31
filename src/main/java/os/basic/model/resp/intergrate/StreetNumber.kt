/*
 * Same shape as Street except it has no _dir_desc field; location reuses LatLngLocation.
 */
package os.basic.model.resp.intergrate

data class StreetNumber (
    val _distance: String,
    val id: String,
    val location: LatLngLocation,
    val title: String
)
