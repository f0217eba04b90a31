/*
 * Shows the name of the first selected region freight entry; if none is selected, the text is set
 * to null.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.flow.collectLatest

private suspend fun ProductEditFragment.observeRegionFreight() {
    viewModel.regionFreight.collectLatest { list ->
        viewBinding.regionFreightTxt.text = list.firstOrNull { it.isSelected }?.freightName
    }
}
