/*
 * Immutable data class holding a coordinate pair as Double values, unlike the string-typed
 * LatLngLocation.
 */
package os.basic.model.resp.intergrate

data class SearchLatAndLngResp (
    val lat: Double,
    val lng: Double
)
