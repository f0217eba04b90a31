/*
 * Publishes a bind failure on _isBindSuccess, with a null message becoming an empty string.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

suspend fun ProductBindVm.productBindError(code: String, message: String?) {
    _isBindSuccess.emit(NetResource.Error(code, message.orEmpty()))
}
