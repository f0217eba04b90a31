/*
 * Passes each confirmReceipt emission to one OrderResourceHandler; collectLatest cancels
 * unfinished handling when a newer value arrives.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest

internal suspend fun RegionInfoFragment.observeConfirmReceipt() {
    viewModel.confirmReceipt.collectLatest(OrderResourceHandler(this)::invoke)
}
