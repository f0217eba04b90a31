package os.mall.helper.page.fragment.order.region

import os.basic.model.resp.order.OrderDetailResp

/**
 * Changes the given items in place, so the caller's objects also get shippedNum -1.
 */
internal suspend fun RegionInfoVm.emitOrderDetail(data: List<OrderDetailResp>?) {
    // A null list becomes empty, so collectors always receive a list.
    val details = data ?: emptyList()
    // Reset shippedNum on every item before emitting the list
    details.forEach { finish -> finish.shippedNum = -1 }
    _orderDetail.emit(details)
}
