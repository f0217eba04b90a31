/*
 * Emits the loading state on the re-dispatch stream.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

suspend fun RegionInfoVm.showReDispatchLoading() {
    _reDispatchOrder.emit(NetResource.Loading)
}
