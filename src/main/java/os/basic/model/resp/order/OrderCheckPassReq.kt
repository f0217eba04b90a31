/*
 * Audit request carrying memo, reason and type for a list of detail IDs.
 */
package os.basic.model.resp.order

data class OrderCheckPassReq(
    val auditMemo: String,
    val auditReason: String,
    val auditType: Int,
    val detailIdList: List<String>
)
