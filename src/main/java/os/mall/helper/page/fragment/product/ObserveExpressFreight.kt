/*
 * Shows the name of the first selected express freight entry; if none is selected, the text is set
 * to null.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.flow.collectLatest

private suspend fun ProductEditFragment.observeExpressFreight() {
    viewModel.expressFreight.collectLatest { list ->
        viewBinding.expressFreightTxt.text = list.firstOrNull { it.isSelected }?.freightName
    }
}
