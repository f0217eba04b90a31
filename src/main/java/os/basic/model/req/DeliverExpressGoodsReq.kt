/*
 * Request data pairing express code, name and data with an order id and a delivery detail list.
 */
package os.basic.model.req

data class DeliverExpressGoodsReq(
    val expressCode: String,
    val expressData: String,
    val expressName: String,
    val orderMasterId: String,
    val deliveryDetail: List<DeliveryDetail>
)
