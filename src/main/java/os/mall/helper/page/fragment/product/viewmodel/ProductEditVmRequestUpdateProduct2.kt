/*
 * Emits Loading to the update-product result flow before the request finishes.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

private suspend fun ProductEditVm.requestUpdateProduct2() {
	_isUpdateProductSuccess.emit(NetResource.Loading)
}
