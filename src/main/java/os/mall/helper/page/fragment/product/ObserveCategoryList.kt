/*
 * Collects category lists, showing the expand control only past two items and trimming to two
 * while collapsed.
 */
package os.mall.helper.page.fragment.product

import android.view.View
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductEditFragment.observeCategoryList() {
    viewModel.categoryList.collectLatest { list ->
        viewBinding.dropLayout.visibility =
            if (list.size > 2) View.VISIBLE else View.GONE
        // While collapsed, only the first two categories are shown
        if (list.size > 2 && !viewModel.isDrop.value) {
            // isDrop is read only when the list emits, so toggling it alone does not resubmit
            // anything.
            productCategoryListAdapter.submitList(list.subList(0, 2))
        } else {
            productCategoryListAdapter.submitList(list)
        }
    }
}
