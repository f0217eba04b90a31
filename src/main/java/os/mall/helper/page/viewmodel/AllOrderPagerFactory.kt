/*
 * Supplies the full order list to Paging by wrapping the view model's all-order request in a
 * paging source each time it is called.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.ManagerOrderResp

/**
 * Paging factory for full order list.
 */
internal class AllOrderPagerFactory(
    private val viewModel: OrderViewModel
) : () -> PagingSource<Int, ManagerOrderResp.ManagerOrderData>{

    /**
     * Each call builds a new source, because Paging cannot reuse a source once it has been
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, ManagerOrderResp.ManagerOrderData> {
        return BasePagingFactory(viewModel::requestAllOrder)
    }
}
