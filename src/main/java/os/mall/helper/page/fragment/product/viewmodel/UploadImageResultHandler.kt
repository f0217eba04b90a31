/*
 * After an image upload succeeds, chooses the product save call from the edit type: an update for
 * an edited product, a quick add for a new one.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.mall.helper.page.fragment.product.EditType

class UploadImageResultHandler(private val vm: ProductEditVm) {
    suspend fun handle(resp: ProductEditVm.UploadImageResp) {
        // A failed upload starts neither request, and edit types other than these two are skipped
        // as well.
        if (resp.isSuccess) {
            when (resp.type) {
                EditType.EDIT_PRODUCT -> vm.requestUpdateProduct()
                EditType.NEW_PRODUCT -> vm.requestQuickAddProduct()
                else -> {

                }
            }
        }
    }
}
