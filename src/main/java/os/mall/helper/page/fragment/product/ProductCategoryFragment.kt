/*
 * Lets the user pick a product category from a three-level tree and returns the choice to the
 * previous screen. The view model loads the tree and emits it as a NetResource on categoryList. On
 * success, the first top-level entry and its first child are marked selected, and the second and
 * third lists are filled from them. The first-level adapter feeds both a horizontal strip and a
 * grid inside a drop-down popup, and its callbacks refill the lower lists. Submit checks that
 * every level with entries has a selection, then posts the first-level item as JSON under
 * PRODUCT_CATEGORY_RESULT and navigates up.
 */
package os.mall.helper.page.fragment.product

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.FirstCategoryAdapter
import os.basic.components.adapter.FirstCategoryEvent
import os.basic.components.adapter.SecondCategoryAdapter
import os.basic.components.adapter.SecondCategoryEvent
import os.basic.components.adapter.ThirdCategoryAdapter
import os.basic.components.databinding.FirstCategotyPopBinding
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.tools.toDrawableRes
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductCategoryBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductCategoryVm

class ProductCategoryFragment : BaseFragment<FragmentProductCategoryBinding, ProductCategoryVm>(
    R.layout.fragment_product_category
), FirstCategoryEvent, SecondCategoryEvent {

    companion object {
        /**
         * This string is both the fragment-result request key and the bundle key of the JSON
         * payload, so a listener must use the same value for both.
         */
        const val PRODUCT_CATEGORY_RESULT = "PRODUCT_CATEGORY_RESULT"
    }

    override val viewBinding: FragmentProductCategoryBinding by viewBinding()

    override val viewModel: ProductCategoryVm by viewModels()

    /**
     * Both popup fields are created in initView; touching them from a callback before initView
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var firstCategoryPopBinding: FirstCategotyPopBinding
    private lateinit var firstCategoryPopUpWindow: PopupWindow

    /**
     * This one adapter instance backs two RecyclerViews, the strip and the popup grid, so both
     * show the same items and the same isSelect flags.
     */
    private val firstCategoryAdapter: FirstCategoryAdapter = FirstCategoryAdapter(this)
    private val secondCategoryAdapter: SecondCategoryAdapter = SecondCategoryAdapter(this)
    private val thirdCategoryAdapter: ThirdCategoryAdapter = ThirdCategoryAdapter()

    override fun initView() {
        firstCategoryPopBinding = FirstCategotyPopBinding.inflate(layoutInflater)
        firstCategoryPopUpWindow = PopupWindow(
            firstCategoryPopBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // This overrides the focusable flag passed to the constructor. With focus and outside
        // touches both off, a tap outside does not dismiss the popup, so the toggle button and the
        // masked view have to close it.
        firstCategoryPopUpWindow.isFocusable = false
        firstCategoryPopUpWindow.isOutsideTouchable = false
        firstCategoryPopUpWindow.isTouchable = true
        viewBinding.firstCategoryRv.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = firstCategoryAdapter
        }
        firstCategoryPopBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = firstCategoryAdapter
        }
        viewBinding.secondCategoryRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = secondCategoryAdapter
        }
        viewBinding.thirdCategoryRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = thirdCategoryAdapter
        }
        // The arrow icon is swapped on each toggle. The mask's visibility is read from isShowing
        // after the toggle, so it follows the popup's real state.
        viewBinding.showPopUpWindow.setOnClickListener {
            if (firstCategoryPopUpWindow.isShowing) {
                firstCategoryPopUpWindow.dismiss()
                viewBinding.showPopUpWindowDrop.setImageDrawable(
                    R.drawable.icon_order_arrows.toDrawableRes()
                )
            } else {
                viewBinding.showPopUpWindowDrop.setImageDrawable(
                    R.drawable.icon_order_arrows_up.toDrawableRes()
                )
                firstCategoryPopUpWindow.showAsDropDown(viewBinding.firstCategoryRv)
            }
            viewBinding.masked.visibility = if (firstCategoryPopUpWindow.isShowing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The mask covers the rest of the screen while the popup is open, and tapping it closes
        // both. It hides itself even if the popup is already gone.
        viewBinding.masked.setOnClickListener {
            if (firstCategoryPopUpWindow.isShowing) {
                viewBinding.showPopUpWindowDrop.setImageDrawable(
                    R.drawable.icon_order_arrows.toDrawableRes()
                )
                firstCategoryPopUpWindow.dismiss()
            }
            it.visibility = View.GONE
        }
        viewBinding.submitBtn.setOnClickListener {
            // The selection is read from the isSelect flags on the items, not from adapter
            // positions.
            val firstCategory = firstCategoryAdapter.currentList.firstOrNull { it.isSelect }
            if (firstCategory == null) {
                R.string.select_category_tip.toStringRes().showGeneral()
                return@setOnClickListener
            }
            // The result is always the selected first-level category, which carries the selection flags of its children
            val firstCategoryJson = firstCategory.toJson()
            val secondCategory = firstCategory.children?.firstOrNull { it.isSelect }
            val thirdCategory = secondCategory?.children?.firstOrNull { it.isSelect }
            // Levels are checked from the top down, and an empty adapter list means that level has
            // no entries, so the choice so far is complete. For example, if the second list has
            // items but the third is empty, a selected second-level child is required, and then
            // the result is posted. The check uses the adapter lists, while secondCategory and
            // thirdCategory come from firstCategory.children.
            if (secondCategoryAdapter.currentList.isEmpty()) {
                setFragmentResult(
                    PRODUCT_CATEGORY_RESULT,
                    bundleOf(PRODUCT_CATEGORY_RESULT to firstCategoryJson)
                )
                findNavController().navigateUp()
                return@setOnClickListener
            }
            if (secondCategory == null) {
                R.string.select_category_tip.toStringRes().showGeneral()
                return@setOnClickListener
            }
            if (thirdCategoryAdapter.currentList.isEmpty()) {
                setFragmentResult(
                    PRODUCT_CATEGORY_RESULT,
                    bundleOf(PRODUCT_CATEGORY_RESULT to firstCategoryJson)
                )
                findNavController().navigateUp()
                return@setOnClickListener
            }
            if (thirdCategory == null) {
                R.string.select_category_tip.toStringRes().showGeneral()
                return@setOnClickListener
            }
            setFragmentResult(
                PRODUCT_CATEGORY_RESULT,
                bundleOf(PRODUCT_CATEGORY_RESULT to firstCategoryJson)
            )
            findNavController().navigateUp()
        }
        viewBinding.cancelBtn.setOnClickListener { findNavController().navigateUp() }
        viewBinding.backBtn.setOnClickListener {
            if (firstCategoryPopUpWindow.isShowing) {
                firstCategoryPopUpWindow.dismiss()
            }
            findNavController().navigateUp()
        }
        // A back press dismisses the popup before leaving, so the popup is not left attached to a
        // screen that is closing.
        onBackPress {
            firstCategoryPopUpWindow.dismiss()
            findNavController().navigateUp()
        }
    }

    override fun onFirstIn() {
        super.onFirstIn()
        // Starts the tree request. Its results are handled in sharedFlowObserve.
        viewModel.requestProductCategoryTree()
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // collectLatest cancels the handling of an older emission when a new one arrives.
            viewModel.categoryList.collectLatest { item ->
                when (item) {
                    is NetResource.Loading -> {
                        showLoading()
                    }

                    is NetResource.Success -> {
                        dismissLoading()
                        // Only the element at index 0 is changed; the loop leaves every other item
                        // untouched. If data is null, the loop is skipped and the strip below is
                        // cleared by submitList(null).
                        item.data?.forEachIndexed { index, data ->
                            if (index == 0) {
                                data.isSelect = true
                                val secondCategories = data.children.safely()
                                if (secondCategories.isNotEmpty()) {
                                    secondCategories[0].isSelect = true
                                }
                                // The third list is submitted in the commit callback, so it is
                                // filled only after the second list has been applied.
                                secondCategoryAdapter.submitList(secondCategories) {
                                    if (secondCategories.isNotEmpty()) {
                                        thirdCategoryAdapter.submitList(secondCategories[0].children.safely())
                                    }
                                }
                            }
                        }
                        firstCategoryAdapter.submitList(item.data)
                    }

                    is NetResource.Error -> {
                        dismissLoading()
                        item.message.showGeneral()
                    }
                }
            }
        }
    }

    override fun onSelectFirstCategory(index: Int) {
    }

    override fun onSelectFirstCategoryOnPop(index: Int) {
        firstCategoryPopUpWindow.dismiss()
    }

    override fun onSelectFirstCategoryList(
        data: List<ProductCategoryResp>,
        index: Int
    ) {
        // Marks the first second-level item selected and clears the flag on all the others. The
        // index parameter is the tapped first-level position and is used here only to scroll the
        // strip.
        data.forEachIndexed { listIndex, dataResp ->
            dataResp.isSelect = 0 == listIndex
        }
        secondCategoryAdapter.submitList(data) {
            if (data.isNotEmpty()) {
                thirdCategoryAdapter.submitList(data[0].children.safely())
            } else {
                // An empty second level also clears the third, so submit treats both levels as
                // absent.
                thirdCategoryAdapter.submitList(emptyList())
            }
        }
        viewBinding.firstCategoryRv.scrollToPosition(index)
    }

    override fun onSelectSecondCategory(data: List<ProductCategoryResp>) {
        // Same rule one level down: data holds the children of the tapped second-level item, and
        // only its first entry ends up selected.
        data.forEachIndexed { listIndex, dataResp -> dataResp.isSelect = 0 == listIndex }
        thirdCategoryAdapter.submitList(data)
    }

    /**
     * Closes the popup and hides its mask together.
     */
    override fun closeMask() {
        firstCategoryPopUpWindow.dismiss()
        viewBinding.masked.visibility = View.GONE
    }
}
