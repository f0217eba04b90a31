/*
 * Runs the product search screen: it takes a keyword from the search bar or from a tapped history
 * chip, records typed keywords in a comma-separated history string in DataStoreInstance, and then
 * opens the search results screen. Before each navigation it publishes the keyword, with empty
 * classify and category ids, as a fragment result under PRODUCT_SEARCH_KEY. The flowLayout chips
 * are redrawn from a flow over that same stored string, so saving or clearing history is what
 * refreshes them. It also listens for classify and category picks from other screens and forwards
 * them to ProductSearchVm.
 */
package os.mall.helper.page.fragment.product

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.view.BaseFragment
import os.basic.model.req.product.SpuCategoryResult
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.model.resp.product.parseCategoryList
import os.basic.tools.toast.showGeneral
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.safely
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductSearchBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductSearchVm

class ProductSearchFragment :
    BaseFragment<FragmentProductSearchBinding, ProductSearchVm>(R.layout.fragment_product_search) {
    override val viewBinding: FragmentProductSearchBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: ProductSearchVm by viewModels()

    /**
     * Loads the product class tree in the view model so the category data is ready for this
     * screen.
     */
    override fun onFirstIn() {
        viewModel.requestProductClassTree()
    }

    override fun initView() {
        viewBinding.searchTxt.setOnClickListener {
            searchProduct(viewBinding.searchBar.text.toString())
        }
        // Tapping anywhere outside the input drops focus and hides the keyboard, which also
        // switches the bar back to its unfocused background.
        viewBinding.root.setOnClickListener {
            viewBinding.searchBar.clearFocus()
            closeKeyboard()
        }
        viewBinding.searchBar.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                viewBinding.searchBar.background =
                    (if (hasFocus) R.drawable.search_et_bgc_focus else R.drawable.search_et_bgc_un_focus).toDrawableRes()
            }
        viewBinding.backBtn.setOnClickListener { findNavController().navigateUp() }
        viewBinding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // A whitespace-only entry counts as blank, so the clear button stays hidden for it as
            // well as for empty text.
            override fun afterTextChanged(s: Editable?) {
                val currentWordStr = s.toString()
                viewBinding.clearEtBtn.visibility =
                    if (currentWordStr.isNotBlank()) View.VISIBLE
                    else View.GONE
            }
        })
        // Only the keyboard's search action is consumed; returning false for other actions leaves
        // their default handling in place.
        viewBinding.searchBar.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchProduct(viewBinding.searchBar.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        viewBinding.clearEtBtn.setOnClickListener {
            viewBinding.searchBar.setText("")
        }
        // Saves an empty history string; the flow collector below sees it as blank and removes
        // every chip.
        viewBinding.clearBtn.setOnClickListener {
            DataStoreInstance.saveSyncStringData("HISTORY_PRODUCT_KEY", "")
        }
    }

    override fun requestApiObserve() {
        //监听商品分类的选择
        setFragmentResultListener("CLASSIFY_DATA_KEY") { requestKey, result ->
            val strJson =
                result.getString("CLASSIFY_DATA_KEY").safely()
            // A blank payload is skipped, so no classify value is emitted for it.
            if (strJson.isNotBlank()) {
                val productClassifyData =
                    Gson().fromJson(strJson, ProductClassTreeResp::class.java)
                viewModel.emitDataToCurrentSelectClassify(productClassifyData)
            }
        }

        //监听子分类的选择结果
        setFragmentResultListener("PRODUCT_CATEGORY_RESULT") { requestKey, result ->
            val strJson =
                result.getString("PRODUCT_CATEGORY_RESULT").safely()
            // Malformed JSON is caught and becomes null, so a bad payload emits nothing instead of
            // crashing the listener.
            val currentCategory: ProductCategoryResp? = try {
                Gson().fromJson(strJson, ProductCategoryResp::class.java)
            } catch (ex: JsonSyntaxException) {
                ex.printStackTrace()
                null
            }
            // The list always starts with the parent category, followed by each child whose
            // isSelect is true, in child order; with no selected children it holds only the
            // parent.
            currentCategory?.let { current ->
                val list: MutableList<SpuCategoryResult> =
                    mutableListOf(SpuCategoryResult(current.dataId, current.categoryName))
                val allChildren = current.children?.parseCategoryList()
                allChildren?.filter { it.isSelect }?.let {
                    it.forEach { resp ->
                        list.add(SpuCategoryResult(resp.dataId, resp.categoryName))
                    }
                }
                viewModel.emitDataToSpuCategoryResult(list)
            }
        }

        // collectLatest drops work for an older history value when a newer one arrives, so the
        // chips always match the latest stored string.
        registerFlow {
            launch {
                DataStoreInstance.readStringFlow("HISTORY_PRODUCT_KEY").collectLatest { historyKeyword ->
                    if (historyKeyword.isNotBlank() && historyKeyword.contains(",")) {
                        // For example, "shoe,bag," splits into "shoe", "bag" and a trailing empty
                        // piece, and the blank filter leaves two chips.
                        viewBinding.flowLayout.setTextList(
                            historyKeyword
                                .split(",")
                                .filter { it.isNotBlank() }
                                .toList()
                        ) {
                            viewBinding.searchBar.setText(it)
                            // The result is set before navigating so the results screen can read
                            // the keyword under PRODUCT_SEARCH_KEY; the empty ids mean no classify
                            // or category filter.
                            setFragmentResult(
                                PRODUCT_SEARCH_KEY,
                                bundleOf(
                                    PRODUCT_SEARCH_TITLE to it,
                                    PRODUCT_SEARCH_CLASSIFY_ID to "",
                                    PRODUCT_CATEGORY_ID to ""
                                )
                            )
                            val directions =
                                MainNavDirections.actionGlobalProductSearchResFragment()
                            findNavController().navigate(directions)
                        }
                    } else {
                        viewBinding.flowLayout.removeAllViews()
                    }
                }
            }
        }
    }

    private fun searchProduct(currentWordStr: String) {
        viewBinding.searchBar.clearFocus()
        closeKeyboard()
        // The keyword is read again from the bar instead of being taken from the parameter, and a
        // blank keyword shows a tip instead of searching.
        val keyword = viewBinding.searchBar.text.toString().safely()
        if (keyword.isBlank()) {
            showGeneral(R.string.spu_title_tip.toStringRes())
        } else {
            val historyKeyword = DataStoreInstance.readStringData("HISTORY_PRODUCT_KEY")
            // Appends without checking for duplicates, so searching "bag" twice after "shoe"
            // stores "shoe,bag,bag," and shows two "bag" chips.
            DataStoreInstance.saveSyncStringData("HISTORY_PRODUCT_KEY", historyKeyword + currentWordStr + ",")
            setFragmentResult(
                PRODUCT_SEARCH_KEY,
                bundleOf(
                    PRODUCT_SEARCH_TITLE to keyword,
                    PRODUCT_SEARCH_CLASSIFY_ID to "",
                    PRODUCT_CATEGORY_ID to ""
                )
            )
            val directions = MainNavDirections.actionGlobalProductSearchResFragment()
            findNavController().navigate(directions)
        }
    }

    /**
     * Bundle keys shared with the screen that receives the search result, which reads the title,
     * classify id and category id under these names.
     */
    companion object {
        const val PRODUCT_SEARCH_KEY = "PRODUCT_SEARCH_KEY"
        const val PRODUCT_SEARCH_TITLE = "PRODUCT_SEARCH_TITLE"
        const val PRODUCT_SEARCH_CLASSIFY_ID = "PRODUCT_SEARCH_CLASSIFY_ID"
        const val PRODUCT_CATEGORY_ID = "PRODUCT_CATEGORY_ID"
    }
}
