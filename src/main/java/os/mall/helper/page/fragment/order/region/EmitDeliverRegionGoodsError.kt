/*
 * Emits NetResource.Error built from desc and result onto _isDeliverRegionGoods, the deliver-goods
 * status stream.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

internal suspend fun RegionInfoVm.emitDeliverRegionGoodsError(desc: String, result: String) {
    _isDeliverRegionGoods.emit(NetResource.Error(desc, result))
}
