/*
 * Emits Loading to the view model's quick-add result flow to signal a pending request.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

class RequestQuickAddProductLoadingLambda(private val vm: ProductEditVm) {

    suspend operator fun invoke() {
        vm._isFastAddProductSuccess.emit(NetResource.Loading)

    }
}
