/*
 * Emits the payload-free loading state to the order master flow.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

// 向订单详情主体项目发送加载状态
suspend fun RegionInfoVm.emitOrderMasterLoading() {
    _orderMaster.emit(NetResource.Loading)
}
