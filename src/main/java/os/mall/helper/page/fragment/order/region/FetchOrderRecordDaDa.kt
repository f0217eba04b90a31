/*
 * Requests the DaDa delivery records for this orderId and returns the wrapped list response
 * without inspecting it.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.resp.order.RecordDaDaResp
import os.basic.network.ApiFactory

// 发起达达订单请求
suspend fun RegionInfoVm.fetchOrderRecordDaDa(): BaseResp<List<RecordDaDaResp>> {
    return ApiFactory.httpSdkService.requestOrderRecordDaDa(orderId)
}
