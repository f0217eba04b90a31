/*
 * Paged order check query; start and limit are strings, and the optional filters default to empty
 * strings.
 */
package os.basic.model.req

data class OrderCheckReq(
    val start: String,
    val limit: String,
    val checkType: Int,
    val returnOrderId: String = "",
    val submitOrderId: String = "",
    val mobile: String = ""
)
