/*
 * Mirrors the selected unit's text into its TextView, and a null selection clears it; this
 * suspends while collecting.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductEditFragment.observeCurrentSelectUnit() {
    viewModel.currentSelectUnit.collectLatest { unitTxtResp ->
        viewBinding.productUnitTv.text = unitTxtResp?.unit
    }
}
