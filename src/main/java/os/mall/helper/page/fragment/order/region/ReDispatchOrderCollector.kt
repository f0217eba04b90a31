/*
 * Maps each reDispatchOrder result to UI feedback the same way cancelling does. Loading shows the
 * loading view, Success hides it and calls requestOrderMaster, and Error hides it and shows the
 * message as a toast.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.NetResource
import os.basic.tools.toast.showGeneral

/**
 * 送货任务 重新发配
 */
internal class ReDispatchOrderCollector(private val fragment: RegionInfoFragment) {
    suspend fun collect() {
        with(fragment) {
            viewModel.reDispatchOrder.collectLatest {
                when (it) {
                    is NetResource.Loading -> showLoading()
                    is NetResource.Success -> {
                        // dismissLoading runs first in both end states, so the loading view from
                        // the Loading emission does not stay up.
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
