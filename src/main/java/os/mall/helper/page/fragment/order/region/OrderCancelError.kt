/*
 * Publishes a failed order cancellation, with its tag and message, to the view model's cancel
 * stream.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

/**
 * 作用:取消订单 - 失败
 */
suspend fun emitOrderCancelError(
    vm: RegionInfoVm,
    tag: String,
    msg: String
) {
    vm._orderCancel.emit(NetResource.Error(tag, msg))
}
