/*
 * Marks the confirm-receipt call as in progress by emitting NetResource.Loading.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

internal suspend fun RegionInfoVm.emitConfirmReceiptLoading() {
    _confirmReceipt.emit(NetResource.Loading)
}
