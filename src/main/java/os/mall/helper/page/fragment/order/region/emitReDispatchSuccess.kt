/*
 * Reports a successful re-dispatch: the value passed in is ignored, and the stream always receives
 * true.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

suspend fun RegionInfoVm.emitReDispatchSuccess(value: String?) {
    _reDispatchOrder.emit(NetResource.Success(true))
}
