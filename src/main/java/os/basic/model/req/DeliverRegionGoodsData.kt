/*
 * Holds a refund amount and reason for an order detail whose id may be null.
 */
package os.basic.model.req

data class DeliverRegionGoodsData(
    val orderDetailId: String?,
    val refundAmount: String,
    val refundReason:String
)
