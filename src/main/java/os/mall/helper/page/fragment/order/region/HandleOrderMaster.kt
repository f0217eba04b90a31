/*
 * Stores the master's status, status name and order type, publishes it as success, then chains the
 * packet request.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderMasterResp
import os.basic.tools.componentsext.safely

// 处理数据
suspend fun RegionInfoVm.handleOrderMaster(resp: OrderMasterResp?) {
    // A null response skips the updates and the emission, but the packet request below still runs.
    resp?.let {
        orderMasterStatus = it.primaryOrderStatus
        orderMasterStatusName = it.orderStatusName.safely()
        orderType = it.requestOrderType()
        _orderMaster.emit(NetResource.Success(it))
    }
    requestOrderPacket()
}
