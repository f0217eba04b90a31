/*
 * Supplies the order pay list to Paging by wrapping the view model's pay-page request in a paging
 * source on every call.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.ManagerOrderResp

/**
 * Paging factory for the order pay page.
 */
internal class OrderPayPageFactory(
    private val viewModel: OrderViewModel
): () -> PagingSource<Int, ManagerOrderResp.ManagerOrderData> {

    /**
     * A new source is built on every call, because Paging rejects reuse of an invalidated source.
     */
    override fun invoke(): PagingSource<Int, ManagerOrderResp.ManagerOrderData> {
        return BasePagingFactory(viewModel::requestOrderPayPage)
    }
}
