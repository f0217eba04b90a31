/*
 * One tracking step: a message, its time, an area, and item and express status codes with names.
 */
package os.basic.model.resp

data class Track(
    val activeMessage: String,
    val activeTime: String,
    val areaCode: String,
    val areaName: String,
    val expressItemStatus: String,
    val expressItemStatusName: String,
    val expressStatus: String,
    val expressStatusName: String
)
