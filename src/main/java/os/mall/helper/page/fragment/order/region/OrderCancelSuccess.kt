/*
 * Records the completed cancellation on the view model, then tells observers it succeeded.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

/**
 * 作用:取消订单 - 成功
 */
suspend fun handleOrderCancelSuccess(
    vm: RegionInfoVm,
    data: String
) {
    // The flag is set before the emit, so collectors reacting to success already see it as true.
    vm.isOrderCancel.value = true
    vm._orderCancel.emit(NetResource.Success(true))
}
