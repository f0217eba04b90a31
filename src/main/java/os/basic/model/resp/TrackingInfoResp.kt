/*
 * Describes one shipment by company, number, status and latest message, and lists its steps as
 * Track entries; only courierPhone may be null.
 */
package os.basic.model.resp

data class TrackingInfoResp(
    val expressCode: String,
    val expressCompanyName: String,
    val expressNumber: String,
    val expressStatus: String,
    val expressStatusName: String,
    val lastMessage: String,
    val lastTime: String,
    val tackTime: String,
    val trackList: List<Track>,
    val courierPhone: String?
)
