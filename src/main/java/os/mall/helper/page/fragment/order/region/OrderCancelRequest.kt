/*
 * Sends a cancellation with the given order id, reason type and reason text, and returns the raw
 * wrapped response.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.network.ApiFactory

/**
 * 作用:取消订单
 */
suspend fun requestOrderCancelCall(
    orderId: String,
    reasonType: Int,
    reason: String
): BaseResp<String> {
    return ApiFactory.httpSdkService.requestOrderCancel(orderId, reasonType, reason)
}
