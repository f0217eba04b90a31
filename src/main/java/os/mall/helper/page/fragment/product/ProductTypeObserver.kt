/*
 * Shows or hides form sections by viewModel.productType: price, code, weight and volume appear
 * only for NEW_PRODUCT, and specs only for EDIT_PRODUCT, so each type hides the other's fields.
 */
package os.mall.helper.page.fragment.product

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductEditFragment.observeProductType() {
    viewModel.productType.collectLatest { type ->
        viewBinding.priceLayout.isVisible = type == EditType.NEW_PRODUCT
        viewBinding.productCodeLayout.isVisible = (type == EditType.NEW_PRODUCT)
        viewBinding.productWeightLayout.isVisible = (type == EditType.NEW_PRODUCT)
        viewBinding.productVolumeLayout.isVisible = (type == EditType.NEW_PRODUCT)
        viewBinding.productSpecsLayout.isVisible = (type == EditType.EDIT_PRODUCT)
    }
}
