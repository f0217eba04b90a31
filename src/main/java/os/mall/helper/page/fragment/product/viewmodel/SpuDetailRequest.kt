/*
 * Fetches the SPU detail for the product id fixed at construction through the view model's
 * service.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.req.product.SpuDetailResp

class SpuDetailRequest(
    private val vm: ProductEditVm,
    private val productId: String,
) {
    suspend operator fun invoke(): BaseResp<SpuDetailResp>? =
        vm.sdkService.requestProductSpuDetail(productId)
}
