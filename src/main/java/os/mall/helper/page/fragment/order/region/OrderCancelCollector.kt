/*
 * Turns each orderCancel result into UI feedback. Loading shows the loading view, Success hides it
 * and calls viewModel.requestOrderMaster, and Error hides it and toasts the error message.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.NetResource
import os.basic.tools.toast.showGeneral

/**
 * 送货任务 取消
 */
internal class OrderCancelCollector(private val fragment: RegionInfoFragment) {
    suspend fun collect() {
        with(fragment) {
            // Suspends while the flow emits, and a newer value cancels handling of the previous
            // one.
            viewModel.orderCancel.collectLatest {
                when (it) {
                    is NetResource.Loading -> showLoading()
                    is NetResource.Success -> {
                        dismissLoading()
                        viewModel.requestOrderMaster()
                    }
                    is NetResource.Error -> {
                        dismissLoading()
                        showGeneral(it.message)
                    }
                }
            }
        }
    }
}
