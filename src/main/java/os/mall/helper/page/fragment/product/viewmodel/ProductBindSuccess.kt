/*
 * Publishes a successful bind as NetResource.Success(true) on _isBindSuccess.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

suspend fun ProductBindVm.productBindSuccess(data: String) {
    _isBindSuccess.emit(NetResource.Success(true))
}
