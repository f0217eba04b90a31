/*
 * Fetches store detail for the store id the view model holds when called, and returns the BaseResp
 * wrapper to the caller without emitting anything.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.resp.store.StoreDetailResp
import os.basic.network.ApiFactory

internal class StoreDetailRequest(
    private val viewModel: ProductBindVm
) {
    suspend operator fun invoke(): BaseResp<StoreDetailResp> {
        return ApiFactory.httpSdkService.requestStoreDetail(viewModel._currentStoreId.value)
    }
}
