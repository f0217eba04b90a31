/*
 * Emits NetResource.Success with a fixed true payload onto _isDeliverRegionGoods.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

internal suspend fun RegionInfoVm.emitDeliverRegionGoodsSuccess() {
    _isDeliverRegionGoods.emit(NetResource.Success(true))
}
