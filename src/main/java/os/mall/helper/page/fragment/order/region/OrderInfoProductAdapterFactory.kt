/*
 * Singleton function object that returns a new OrderInfoProductAdapter, constructed with false, on
 * every call.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.adapter.OrderInfoProductAdapter

/** 订单商品列表 */
internal object OrderInfoProductAdapterFactory : () -> OrderInfoProductAdapter {
    override fun invoke() = OrderInfoProductAdapter(false)
}
