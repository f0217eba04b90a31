/*
 * Supplies the verify list to Paging by wrapping the view model's verify-page request in a paging
 * source each time it is called.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.ManagerOrderResp

/**
 * Paging factory for the verify page.
 */
internal class OrderVerifyPageFactory(
    private val viewModel: OrderViewModel
): () -> PagingSource<Int, ManagerOrderResp.ManagerOrderData> {

    /**
     * Returns a new source per call, because Paging cannot reuse a source after it is invalidated.
     */
    override fun invoke(): PagingSource<Int, ManagerOrderResp.ManagerOrderData> {
        return BasePagingFactory(viewModel::requestVerifyPage)
    }
}
