/*
 * Emits Success(true) to the quick-add result flow, and the response string itself is discarded.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

class RequestQuickAddProductSuccessLambda(private val vm: ProductEditVm) {
    suspend operator fun invoke(resp: String) {
        vm._isFastAddProductSuccess.emit(NetResource.Success(true))
    }
}
