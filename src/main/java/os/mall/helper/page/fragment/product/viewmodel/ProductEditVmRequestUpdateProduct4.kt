/*
 * Emits the request's code and message, unchanged, as an Error state on the update-product result
 * flow.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

private suspend fun ProductEditVm.requestUpdateProduct4(code: String, message: String) {
	_isUpdateProductSuccess.emit(NetResource.Error(code, message))
}
