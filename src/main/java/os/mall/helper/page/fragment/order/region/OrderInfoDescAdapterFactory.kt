/*
 * Singleton function object that returns a fresh OrderInfoDescAdapter on every call.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.adapter.OrderInfoDescAdapter

/** 订单描述信息列表 */
internal object OrderInfoDescAdapterFactory : () -> OrderInfoDescAdapter {
    override fun invoke() = OrderInfoDescAdapter()
}
