/*
 * Emits the loading state into the bind-result flow _isBindSuccess.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

suspend fun ProductBindVm.productBindLoading() {
    _isBindSuccess.emit(NetResource.Loading)
}
