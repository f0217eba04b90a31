/*
 * Marks the deliver-region-goods call as pending by emitting NetResource.Loading.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

internal suspend fun RegionInfoVm.emitDeliverRegionGoodsLoading() {
    _isDeliverRegionGoods.emit(NetResource.Loading)
}
