/*
 * Publishes the fetched delivery fee as a success state, so observers of the freight stream can
 * render it.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource
import os.basic.model.resp.order.DeliveryFeeResp

/**
 * 作用:请求达达配送 - 成功
 */
suspend fun emitFreightDaDaSuccess(
    vm: RegionInfoVm,
    data: DeliveryFeeResp
) {
    vm._freightDaDa.emit(NetResource.Success(data))
}
