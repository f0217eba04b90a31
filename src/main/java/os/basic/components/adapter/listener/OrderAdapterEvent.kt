/*
 * Callbacks for order list actions: price edits, delivery, printing, opening order info and review
 * decisions. Every method has an empty default body, so an implementer overrides only the actions
 * its screen offers.
 */
package os.basic.components.adapter.listener

import os.basic.model.resp.order.ManagerOrderResp
import os.basic.model.resp.order.OrderCheckDetail

interface OrderAdapterEvent {
    fun onEditPriceEvent(data: ManagerOrderResp.ManagerOrderData){}//修改价格
    fun immediateDelivery(data: ManagerOrderResp.ManagerOrderData){}//立即发货
    fun onVerifyEvent(data: ManagerOrderResp.ManagerOrderData){}//确认
    fun openDeliveryInfoSheet(data: ManagerOrderResp.ManagerOrderData){}//整单发货
    fun partDelivery(data: ManagerOrderResp.ManagerOrderData){}//部分发货
    fun printShippingList(data: ManagerOrderResp.ManagerOrderData){}//打印发货单
    fun jumpOrderInfoPage(data: ManagerOrderResp.ManagerOrderData){} //跳转订单信息
    fun printSmallTicket(data: ManagerOrderResp.ManagerOrderData){}   //打印小票
    /**
     * The two review callbacks take an OrderCheckDetail, not a ManagerOrderData.
     */
    fun onCheckPassClick(data: OrderCheckDetail){}  //审核通过
    fun onCheckRejectClick(data: OrderCheckDetail){}  //审核拒绝
}
