/*
 * Holds exactly the same field names and types as Street, yet is a distinct type.
 */
package os.basic.model.resp.intergrate

data class Town (
    val _dir_desc: String,
    val _distance: String,
    val id: String,
    val location: LatLngLocation,
    val title: String
)
