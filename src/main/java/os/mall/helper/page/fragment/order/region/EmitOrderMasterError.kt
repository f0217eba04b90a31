/*
 * Emits an error state with the given code and message to the order master flow.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

// 向订单详情主体项目发送错误状态
suspend fun RegionInfoVm.emitOrderMasterError(errorCode: String, errorMessage: String) {
    _orderMaster.emit(NetResource.Error(errorCode, errorMessage))
}
