/*
 * Requests receipt confirmation for the view model's current orderId and returns the BaseResp
 * unchanged.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.network.ApiFactory

internal suspend fun RegionInfoVm.requestConfirmReceiptResult(): BaseResp<String> {
    return ApiFactory.httpSdkService.requestConfirmReceipt(orderId)
}
