/*
 * Callback that hands back the order detail list once deliver-goods editing completes.
 */
package os.mall.helper.page.dialog.listener

import os.basic.model.resp.order.OrderDetailResp

interface DeliverGoodsProductsEvent {
    fun onDeliverGoodsEditComplete(list: List<OrderDetailResp>)
}
