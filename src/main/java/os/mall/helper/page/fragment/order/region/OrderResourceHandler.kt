/*
 * Handles one NetResource<Boolean> result of a package action. Loading shows the loading view,
 * Success hides it and calls requestOrderMaster, and Error hides it and toasts the message.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource
import os.basic.tools.toast.showGeneral

/**
 * 包裹相关操作
 */
internal class OrderResourceHandler(private val fragment: RegionInfoFragment) {
    suspend operator fun invoke(resource: NetResource<Boolean>) {
        with(fragment) {
            when (resource) {
                is NetResource.Loading -> showLoading()
                is NetResource.Success -> {
                    // The Boolean payload is never read, so any Success leads to
                    // requestOrderMaster.
                    dismissLoading()
                    viewModel.requestOrderMaster()
                }
                is NetResource.Error -> {
                    dismissLoading()
                    showGeneral(resource.message)
                }
            }
        }
    }
}
