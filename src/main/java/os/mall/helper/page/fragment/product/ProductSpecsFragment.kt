/*
 * Shows a list of product specs received as a JSON string argument, lets the user edit each spec,
 * and returns the updated JSON to the previous screen. initView parses specsList into adapter
 * items and binds them to a vertical list. On submit, focus is cleared in each visible row first.
 * The original JSON is then re-read, each adapter item's priceUnify is written onto the element at
 * the same index, and the result is posted under PRODUCT_SPECS_KEY before navigating up.
 */
package os.mall.helper.page.fragment.product

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonObject
import os.basic.components.adapter.ProductSpecsAdapter
import os.basic.components.view.BaseFragment
import os.basic.model.req.product.requestProductSpecs
import os.basic.tools.toJson
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductSpecsBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductSpecsVm

class ProductSpecsFragment :
    BaseFragment<FragmentProductSpecsBinding, ProductSpecsVm>(R.layout.fragment_product_specs) {

    /**
     * Built from this fragment's arguments through ProductSpecsFragmentArgs, so opening the screen
     * without "specs_list" fails when first read.
     */
    private val navArgs by navArgs<ProductSpecsFragmentArgs>()

    /**
     * Created once per fragment instance, so the same adapter and its list are reused if the view
     * is rebuilt.
     */
    private val productSpecsAdapter by lazy { ProductSpecsAdapter() }

    override val viewBinding: FragmentProductSpecsBinding by viewBinding()

    override val viewModel: ProductSpecsVm by viewModels()

    override fun initView() {
        // Each call parses the argument string again, so a rebuilt view shows the passed-in
        // values, not earlier unsubmitted edits.
        val productSpecsList = navArgs.specsList.requestProductSpecs()
        val linearLayoutManager = LinearLayoutManager(requireContext())
        with(viewBinding) {
            recyclerView.apply {
                layoutManager = linearLayoutManager
                adapter = productSpecsAdapter
            }
            productSpecsAdapter.submitList(productSpecsList)
            backBtn.setOnClickListener {
                findNavController().navigateUp()
            }
            submitBtn.setOnClickListener {
                /* 先关闭焦点再确认结果, 因为可见区域外的对象View会被回收 */
                (viewBinding.recyclerView.layoutManager as LinearLayoutManager).apply {
                    //当前第一个可见的item位置
                    val firstVisibleItem = findFirstVisibleItemPosition()
                    //当前最后一个可见的item位置
                    val lastVisibleItem = findLastVisibleItemPosition()
                    // Rows outside the visible range have no bound ViewHolder, so only visible
                    // positions are visited.
                    for (item in firstVisibleItem..lastVisibleItem) {
                        with(viewBinding.recyclerView.findViewHolderForAdapterPosition(item)) {
                            // The type check also skips null, which is returned for a position
                            // that has no attached holder.
                            if (this is ProductSpecsAdapter.ViewHolder) clearEditTxtFocus()
                        }
                    }
                }
                // Parsing the original string again keeps every field of each spec and changes
                // only priceUnify, which addProperty adds or overwrites.
                val jsonArray =
                    Gson().fromJson(navArgs.specsList, Array<JsonObject>::class.java).toList()
                // Matching by index relies on the adapter list holding the same number of
                // elements, in the same order, as the JSON array.
                productSpecsAdapter.currentList.forEachIndexed { index, item ->
                    item.run { jsonArray[index].addProperty("priceUnify", priceUnify) }
                }
                // The same constant serves as the request key and as the bundle key, so a listener
                // registered for PRODUCT_SPECS_KEY reads the JSON string from that key.
                setFragmentResult(
                    PRODUCT_SPECS_KEY, bundleOf(PRODUCT_SPECS_KEY to toJson(jsonArray))
                )
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        const val PRODUCT_SPECS_KEY = "PRODUCT_SPECS_KEY"
    }
}
