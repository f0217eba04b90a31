/*
 * Immutable data class holding a coordinate pair as strings, unlike the Double-typed
 * SearchLatAndLngResp.
 */
package os.basic.model.resp.intergrate

data class LatLngLocation (
    val lat: String,
    val lng: String
)
