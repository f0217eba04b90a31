/*
 * Holds one key and value pair that describes an order.
 */
package os.basic.model.resp.order

data class OrderMasterDesc(
    val descKey: String,
    val descValue: String
)
