/*
 * Emits an Error with the given message and code to the view model's quick-add result flow.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.NetResource

class RequestQuickAddProductErrorLambda(private val vm: ProductEditVm) {

    suspend operator fun invoke(msg: String, code: String) {
        vm._isFastAddProductSuccess.emit(NetResource.Error(msg, code))
    }

}
