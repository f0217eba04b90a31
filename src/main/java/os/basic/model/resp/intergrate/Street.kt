/*
 * Immutable street entry whose position nests a string-based LatLngLocation; data-class equality
 * compares all five fields.
 */
package os.basic.model.resp.intergrate

data class Street (
    val _dir_desc: String,
    val _distance: String,
    val id: String,
    val location: LatLngLocation,
    val title: String
)
