/*
 * Publishes a failed delivery fee request, with its tag and message, to the view model's freight
 * stream.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

/**
 * 作用:请求达达配送 - 失败
 */
suspend fun emitFreightDaDaError(
    vm: RegionInfoVm,
    tag: String,
    msg: String
) {
    vm._freightDaDa.emit(NetResource.Error(tag, msg))
}
