/*
 * Supplies order check requests to Paging by wrapping the view model's check-page request in a
 * paging source.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.OrderCheckDetail

/**
 * Paging factory for order check requests.
 */
internal class OrderCheckPageFactory(
    private val viewModel: OrderViewModel
): () -> PagingSource<Int, OrderCheckDetail> {

    /**
     * Returns a new instance per call, because an invalidated source cannot be reused.
     */
    override fun invoke(): PagingSource<Int, OrderCheckDetail> {
        return BasePagingFactory(viewModel::requestCheckPage)
    }
}
