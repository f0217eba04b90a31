/*
 * Shows the stored message as a general toast, and the passed scope is not used.
 */
package os.mall.helper.page.fragment.product.viewmodel

import kotlinx.coroutines.CoroutineScope

import os.basic.tools.toast.showGeneral

class RequestRegionListToastLambda(private val msg: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        showGeneral(msg)
    }

}
