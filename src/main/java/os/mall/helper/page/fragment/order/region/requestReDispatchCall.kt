/*
 * Builds the re-dispatch call for the order id held by the view model.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.network.ApiFactory

suspend fun RegionInfoVm.requestReDispatchCall() =
    ApiFactory.httpSdkService.requestReDispatch(orderId)
