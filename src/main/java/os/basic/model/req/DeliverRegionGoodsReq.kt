/*
 * Request body that pairs the goods to deliver with one order and a regional channel.
 */
package os.basic.model.req

data class DeliverRegionGoodsReq(
    //发货商品
    val deliveryDetail: List<DeliverRegionGoodsData>,
    //订单id
    val orderMasterId: String,
    //地区分台
    val regionChannel: String
)
