/*
 * Publishes a successful goods-mapping result after a half-second pause, turning a null list into
 * an empty one.
 */
package os.mall.helper.page.fragment.product.viewmodel

import kotlinx.coroutines.delay

import os.basic.components.view.NetResource
import os.basic.model.resp.product.MappingByGoodsIdResp

suspend fun ProductBindVm.mappingByGoodsIdSuccess(data: List<MappingByGoodsIdResp>?) {
    delay(500)
    _mappingByGoodsList.emit(NetResource.Success(data ?: emptyList()))
}
