/*
 * Keeps the expand/collapse control in step with viewModel.isDrop. Each emission swaps the label
 * and the arrow icon, then resubmits the category list: the full list when expanded, or its first
 * two entries when collapsed. The list is read from viewModel.categoryList.value at emission time,
 * so a change to that list alone does not re-trim it.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.flow.collectLatest

import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes

internal suspend fun ProductEditFragment.observeDrop() {
    viewModel.isDrop.collectLatest { isDrop ->
        val text = if (isDrop) {
            toStringRes(os.basic.components.R.string.un_drop)
        } else {
            toStringRes(os.basic.components.R.string.drop)
        }
        val icon = if (isDrop) {
            toDrawableRes(os.mall.helper.R.drawable.icon_order_arrows_up)
        } else {
            toDrawableRes(os.mall.helper.R.drawable.icon_order_arrows_down)
        }
        viewBinding.dropTxt.text = text
        viewBinding.dropImg.setImageDrawable(icon)
        // Label and icon are set first so they flip even when no categories are loaded; an empty
        // list skips resubmission.
        if (viewModel.categoryList.value.isEmpty()) {
            return@collectLatest
        }
        // Expanded shows every category, collapsed only the first two
        if (isDrop) {
            productCategoryListAdapter.submitList(viewModel.categoryList.value)
        } else if (viewModel.categoryList.value.size > 2) {
            productCategoryListAdapter.submitList(
                viewModel.categoryList.value.subList(0, 2)
            )
        }
    }
}
