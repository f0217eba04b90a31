/*
 * Wraps a list of detail id strings sent to confirm a refund.
 */
package os.basic.model.resp.order

data class OrderRefundConfirmReq(
    val detailIdList: List<String>
)
