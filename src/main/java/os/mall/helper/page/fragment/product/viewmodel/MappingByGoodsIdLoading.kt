/*
 * Emits the loading state into the same flow that carries mapping results.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

suspend fun ProductBindVm.mappingByGoodsIdLoading() {
    _mappingByGoodsList.emit(NetResource.Loading)
}
