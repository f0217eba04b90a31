/*
 * Singleton function object that returns a fresh OrderInfoProductDescAdapter on every call.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.adapter.OrderInfoProductDescAdapter

/** 订单价格明细列表 */
internal object OrderInfoProductDescAdapterFactory : () -> OrderInfoProductDescAdapter {
    override fun invoke() = OrderInfoProductDescAdapter()
}
