/*
 * Holds the delivered quantity for one order detail line.
 */
package os.basic.model.req

data class DeliveryDetail(
    //发货数量
    val amount : Int,
    val orderDetailId : String
)
