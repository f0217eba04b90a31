/*
 * Copies each value emitted by the view model's classify name flow into the product classify
 * label.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.flow.collectLatest

private suspend fun ProductEditFragment.observeClassifyName() {
    viewModel.classifyName.collectLatest { s ->
        viewBinding.productClassifyNameTxt.text = s
    }
}
