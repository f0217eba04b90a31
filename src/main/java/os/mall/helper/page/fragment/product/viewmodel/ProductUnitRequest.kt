/*
 * Asks the view model's service for product units; the response may be null.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp

class ProductUnitRequest(
    private val vm: ProductEditVm,
) {
    suspend operator fun invoke(): BaseResp<List<String>>? =
        vm.sdkService.requestProductUnit()
}
