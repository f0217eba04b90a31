/*
 * Nearby landmark with its id, title, coordinates, and direction and distance text.
 */
package os.basic.model.resp.intergrate

data class LandmarkL2(
    val _dir_desc: String,
    val _distance: String,
    val id: String,
    val location: LatLngLocation,
    val title: String
)
