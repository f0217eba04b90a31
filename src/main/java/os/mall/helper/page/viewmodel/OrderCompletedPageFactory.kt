/*
 * Supplies completed orders to Paging by wrapping the view model's completed-page request in a
 * paging source each time it is called.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.ManagerOrderResp

/**
 * Paging factory for completed orders.
 */
internal class OrderCompletedPageFactory(
    private val viewModel: OrderViewModel
): () -> PagingSource<Int, ManagerOrderResp.ManagerOrderData> {

    /**
     * Each invocation creates a new source, because Paging needs a new one after every refresh or
     * invalidation.
     */
    override fun invoke(): PagingSource<Int, ManagerOrderResp.ManagerOrderData> {
        return BasePagingFactory(viewModel::requestCompletedPage)
    }
}
