/*
 * Callbacks from order check cards. Each has an empty default body, so implementers override only
 * the clicks they handle.
 */
package os.basic.components.adapter

import os.basic.model.resp.order.OrderCheckDetail

interface OrderCheckAdapterEvent {
    fun onViewOrderInfo(
        data: OrderCheckDetail
    ){

    }

    fun onCheckPassClick(
        data: OrderCheckDetail
    ){

    }

    fun onCheckRejectClick(
        data: OrderCheckDetail
    ){

    }

    fun onRefundEvent(
        data: OrderCheckDetail
    ){

    }
}
