/*
 * Requests this order's packet list by orderId and returns the wrapped response unchanged, leaving
 * status handling to the caller.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.resp.order.OrderPacketResp
import os.basic.network.ApiFactory

// 获取订单包裹数据
suspend fun RegionInfoVm.fetchOrderPacket(): BaseResp<List<OrderPacketResp>> {
    return ApiFactory.httpSdkService.requestOrderPacket(orderId)
}
