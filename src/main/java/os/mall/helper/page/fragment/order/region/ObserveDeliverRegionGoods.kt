/*
 * Reflects the deliver-goods request state in the UI: a loading indicator while pending, then a
 * toast on either outcome. The call suspends for as long as the flow is collected.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.NetResource
import os.basic.tools.toast.showToast
import os.mall.helper.R

internal suspend fun RegionInfoFragment.observeDeliverRegionGoods() {
    viewModel.isDeliverRegionGoods.collectLatest { deliverState ->
        when (deliverState) {
            is NetResource.Loading -> showLoading()

            is NetResource.Success -> {
                dismissLoading()
                showToast(R.string.send_goods_success)
                // After a successful delivery, the order master data is requested again.
                viewModel.requestOrderMaster()
            }

            is NetResource.Error -> {
                dismissLoading()
                showToast(deliverState.message)
            }
        }
    }
}
