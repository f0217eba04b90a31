/*
 * Supplies the refund list to Paging by wrapping the view model's refund-page request in a paging
 * source.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.OrderCheckDetail

/**
 * Paging factory for refund list.
 */
internal class OrderRefundPageFactory(
    private val viewModel: OrderViewModel
): () -> PagingSource<Int, OrderCheckDetail> {

    /**
     * Builds a new source per call, because an invalidated source must not be reused.
     */
    override fun invoke(): PagingSource<Int, OrderCheckDetail> {
        return BasePagingFactory(viewModel::requestRefundPage)
    }
}
