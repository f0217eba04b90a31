/*
 * Shows the view model's delivery support flags on the edit screen. Each flag sets its selector's
 * selected state. The express and region flags also show or hide their delivery layouts and
 * required markers.
 */
package os.mall.helper.page.fragment.product

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest

private suspend fun ProductEditFragment.observeDeliveryTypeSupport() {
    viewModel.deliveryTypeSupport.collectLatest { support ->
        viewBinding.expressSelect.isSelected = support.isExpressSupport
        viewBinding.regionSelect.isSelected = support.isRegionSupport
        // Pick-up changes only its selector; it has no layout or marker here.
        viewBinding.pickUpSelect.isSelected = support.isPickupSupport
        viewBinding.expressDeliveryLayout.isVisible = support.isExpressSupport
        viewBinding.regionDeliveryLayout.isVisible = support.isRegionSupport
        viewBinding.expressDeliveryMust.isVisible = support.isExpressSupport
        viewBinding.reginDeliveryMust.isVisible = support.isRegionSupport
    }
}
