/*
 * Supplies the shipment list to Paging by wrapping the view model's shipment-page request in a
 * paging source each time it is called.
 */
package os.mall.helper.page.viewmodel

import androidx.paging.PagingSource
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.model.resp.order.ManagerOrderResp

/**
 * Paging factory for the shipment page.
 */
internal class OrderShipmentPageFactory(
    private val viewModel: OrderViewModel
): () -> PagingSource<Int, ManagerOrderResp.ManagerOrderData>{

    /**
     * Each call returns a new source, because Paging asks for a new one after each invalidation.
     */
    override fun invoke(): PagingSource<Int, ManagerOrderResp.ManagerOrderData> {
        return BasePagingFactory(viewModel::requestShipmentPage)
    }
}
