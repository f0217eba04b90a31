/*
 * Fetches freight regions through the view model's sdkService and returns the response untouched.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.resp.store.FreightListResp

class RequestRegionListFetchLambda(private val vm: ProductEditVm) {

    suspend operator fun invoke(): BaseResp<List<FreightListResp>> = vm.sdkService.requestRegionList()

}
