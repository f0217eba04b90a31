/*
 * Publishes a mapping-lookup failure, replacing a null message with an empty string.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

suspend fun ProductBindVm.mappingByGoodsIdError(code: String, message: String?) {
    _mappingByGoodsList.emit(NetResource.Error(code, message.orEmpty()))
}
