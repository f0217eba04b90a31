/*
 * Nearby crossroad with its id, title, coordinates, and direction and distance text.
 */
package os.basic.model.resp.intergrate

data class Crossroad(
    val _dir_desc: String,
    val _distance: String,
    val id: String,
    val location: LatLngLocation,
    val title: String
)
