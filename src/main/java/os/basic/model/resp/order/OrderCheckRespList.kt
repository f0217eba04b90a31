/*
 * Holds one checked order as plain data, with its line items kept in details.
 */
package os.basic.model.resp.order

/**
 * Only orderStatus is a var, so it alone can be reassigned after construction.
 */
data class OrderCheckRespList(
    val channelId: Int,
    val channelName: String,
    val createOrderTime: String,
    val customerId: String,
    val details: List<OrderCheckDetail>,
    val logicStatusName: String,
    val mobile: String,
    val paidOrderTime: String,
    val paymentActualAmount: String,
    val storeId: String,
    val storeName: String,
    val submitOrderId: String,
    var orderStatus: Int
)
