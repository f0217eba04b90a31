/*
 * Marks the DaDa delivery fee request as in progress by emitting the loading state.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

/**
 * 作用:请求达达配送 - 加载
 */
suspend fun emitFreightDaDaLoading(vm: RegionInfoVm) {
    vm._freightDaDa.emit(NetResource.Loading)
}
