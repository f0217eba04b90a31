/*
 * Records status and delivery channel from the first packet, publishes the list, then picks the
 * next request by that channel.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.resp.order.OrderPacketResp

// 处理数据
suspend fun RegionInfoVm.handleOrderPacket(list: List<OrderPacketResp>?) {
    list?.let {
        // An empty list is still emitted but leaves the status and channel unchanged.
        if (it.isNotEmpty()) {
            val result = it[0]
            orderRegionStatus = result.secondOrderStatus
            orderDeliveryChannel = result.deliveryChannel
        }
        _orderPacket.emit(it)
    }
    // Only the exact value "dada" leads to the DaDa records, and a null list keeps whatever
    // channel was set before.
    if (orderDeliveryChannel == "dada") requestOrderRecordDaDa()
    else requestDetailList()
}
