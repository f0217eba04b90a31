/*
 * Signals that an order cancellation is in progress by emitting the loading state.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

/**
 * 作用:取消订单 - 加载
 */
suspend fun emitOrderCancelLoading(vm: RegionInfoVm) {
    vm._orderCancel.emit(NetResource.Loading)
}
