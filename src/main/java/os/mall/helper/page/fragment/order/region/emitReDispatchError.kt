/*
 * Publishes a failed re-dispatch to the re-dispatch stream, keeping the server's code and message.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

suspend fun RegionInfoVm.emitReDispatchError(code: String, message: String) {
    _reDispatchOrder.emit(NetResource.Error(code, message))
}
