/*
 * Fetches the detail list for the view model's orderId and returns the raw BaseResp; its list
 * matches what emitOrderDetail accepts, where null becomes empty.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.network.ApiFactory

internal suspend fun RegionInfoVm.requestDetailListResult(): BaseResp<List<OrderDetailResp>> {
    return ApiFactory.httpSdkService.requestDetailList(orderId)
}
