/*
 * Posts the view model's editProductCreateFast to the quick-add endpoint and returns the raw
 * response unchanged.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.network.ApiFactory

class RequestQuickAddProductFetchLambda(private val vm: ProductEditVm) {

    suspend operator fun invoke(): BaseResp<String> =
        ApiFactory.httpSdkService.requestQuickAddProduct(vm.editProductCreateFast)

}
