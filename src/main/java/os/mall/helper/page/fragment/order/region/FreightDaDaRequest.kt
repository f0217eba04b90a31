/*
 * Asks the shared HTTP service for the DaDa delivery fee of the view model's current order, and
 * returns the wrapped response unchanged.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.resp.order.DeliveryFeeResp
import os.basic.network.ApiFactory

/**
 * 作用:请求达达配送
 */
suspend fun requestFreightDaDaCall(vm: RegionInfoVm): BaseResp<DeliveryFeeResp> {
    // The order id is read from the view model once, when the call starts.
    val orderId = vm.orderId
    return ApiFactory.httpSdkService.requestFreightDaDa(
        orderId
    )
}
