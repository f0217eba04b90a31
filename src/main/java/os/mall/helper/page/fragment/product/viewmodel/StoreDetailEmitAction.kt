/*
 * Pushes a fetched store detail into the view model's _storeDetail, suspending until the emit
 * completes.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.store.StoreDetailResp

internal class StoreDetailEmitAction(
    private val viewModel: ProductBindVm
) {
    suspend operator fun invoke(t: StoreDetailResp) {
        viewModel._storeDetail.emit(t)
    }
}
