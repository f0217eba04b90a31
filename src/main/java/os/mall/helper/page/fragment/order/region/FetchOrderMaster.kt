/*
 * Requests the order master for this view model's orderId through the shared HTTP service and
 * returns the raw wrapped response.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.network.ApiFactory

// 发起订单详情主体请求
suspend fun RegionInfoVm.fetchOrderMaster(): BaseResp<OrderMasterResp> {
    return ApiFactory.httpSdkService.requestOrderMaster(orderId)
}
