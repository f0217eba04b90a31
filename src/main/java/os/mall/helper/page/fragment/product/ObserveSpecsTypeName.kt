/*
 * Mirrors each emitted specs type name into its TextView, dropping stale updates through
 * collectLatest.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductEditFragment.observeSpecsTypeName() {
    viewModel.specsTypeName.collectLatest {
        viewBinding.productSpecsType.text = it
    }
}
