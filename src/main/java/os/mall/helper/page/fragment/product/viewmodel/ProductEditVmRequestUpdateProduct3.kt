/*
 * Marks the product update as succeeded by emitting Success(true) to its result flow.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

private suspend fun ProductEditVm.requestUpdateProduct3(data: String) {
	_isUpdateProductSuccess.emit(NetResource.Success(true))
}
