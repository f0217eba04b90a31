/*
 * Shows a paged list of off-shelf products and lets the user put one product, or a selected batch,
 * back on shelf. Pages from the view model's productList go into ProductAdapter, and the adapter's
 * load states and selection changes are reported to the activity-scoped MainViewModel as a
 * selected count and a select-all flag. Flows from MainViewModel drive scroll-to-top, refresh,
 * batch on-shelf, select-all and showing the edit controls here. A successful on-shelf request
 * writes "PRODUCT_ON_SHELVE" into the shared productPageEvent map and reloads the list; on resume,
 * a "PRODUCT_UN_SHELVE" mark in that map triggers a reload and is cleared.
 */
package os.mall.helper.page.fragment.product

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.ProductAdapter
import os.basic.components.adapter.listener.ProductListListener
import os.basic.components.pageinstace.productPageEvent
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.tools.toast.showToast
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOffShelfBinding
import os.mall.helper.page.fragment.product.viewmodel.OffShelfViewModel
import os.mall.helper.page.viewmodel.MainViewModel

class OffShelfFragment :
    BaseFragment<FragmentOffShelfBinding, OffShelfViewModel>(R.layout.fragment_off_shelf),
    ProductListListener {
    /**
     * The adapter is built on first use with this fragment as its ProductListListener, so
     * selection, on-shelf and edit callbacks come back to the overrides at the end of the class.
     */
    private val productAdapter by lazy {
        ProductAdapter(this)
    }
    override val viewBinding: FragmentOffShelfBinding by viewBinding()
    override val viewModel: OffShelfViewModel by viewModels()
    /**
     * Activity scope lets every fragment under the same activity read the selection and refresh
     * state emitted here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun initView() {
        productAdapter.isSearchResPage = false

        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = productAdapter.withLoadStateFooter(FootLoadStateAdapter())

        // The listener is registered on the parent fragment, so an "EDIT_SUCCESS_KEY" result sent
        // to the parent reloads this list.
        requireParentFragment().setFragmentResultListener("EDIT_SUCCESS_KEY") { _, _ ->
            productAdapter.refresh()
        }
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        if (productPageEvent["PRODUCT_UN_SHELVE"] == "PRODUCT_UN_SHELVE") {
            // Clearing the mark before the refresh means a later resume reloads only if the mark
            // is set again.
            productPageEvent["PRODUCT_UN_SHELVE"] = ""
            productAdapter.refresh()
        }
        registerFlow {
            launch {
                productAdapter.loadStateFlow.collectLatest {
                    when (val loadState = it.refresh) {
                        is LoadState.Error -> {
                            dismissLoading()
                            // Error and NotLoading both report that the refresh has finished by
                            // emitting false.
                            mainViewModel.emitDataToOffShelfProductListRefresh(false)
                        }
                        is LoadState.NotLoading -> {
                            dismissLoading()
                            mainViewModel.emitDataToOffShelfProductListRefresh(false)
                            val size =
                                productAdapter.snapshot().items.filter { item -> item.isSelected }
                                    .size
                            mainViewModel.emitDataToOffShelfProductSelected(size)
                            mainViewModel.emitDataToOffShelfProductIsSelectAll(
                                productAdapter.snapshot().items.all { item -> item.isSelected }
                            )
                        }
                        is LoadState.Loading -> {}
                    }
                    // Selection state is sent again after every load state, Loading included. On
                    // an empty snapshot the count is 0 and all() returns true, so select-all is
                    // reported as true.
                    val size =
                        productAdapter.snapshot().items.filter { item -> item.isSelected }.size
                    mainViewModel.emitDataToOffShelfProductSelected(size)
                    mainViewModel.emitDataToOffShelfProductIsSelectAll(
                        productAdapter.snapshot().items.all { item -> item.isSelected }
                    )
                }
            }
        }
    }

    override fun requestApiObserve() {
        registerFlow {

            launch {
                viewModel.productList.collectLatest {
                    productAdapter.submitData(it)
                }
            }
            launch {
                viewModel.isOnShelve.collectLatest {
                    when (it) {
                        is NetResource.Error -> {
                            dismissLoading()
                        }
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            showToast(R.string.listed)
                            dismissLoading()
                            // The mark lets another page that reads productPageEvent see that
                            // products went on shelf.
                            productPageEvent["PRODUCT_ON_SHELVE"] = "PRODUCT_ON_SHELVE"
                            productAdapter.refresh()
                        }
                        else -> {}
                    }
                }
            }
            launch {
                mainViewModel.isShowSelectBtn.collectLatest {
                    productAdapter.setIsShowEdit(it)
                }
            }
            launch {
                mainViewModel.productPageScrollToTop.collectLatest {
                    // Only a value of 1 scrolls; any other value, such as 0, is ignored.
                    if (it == 1) {
                        viewBinding.recyclerView.scrollToPosition(0)
                    }
                }
            }

            launch {
                mainViewModel.productPageRefresh.collectLatest {
                    if (it == 1) {
                        productAdapter.refresh()
                    }
                }
            }

            launch {
                mainViewModel.batchProductList.collectLatest {
                    // IDs come only from the items already loaded. For example, 3 loaded items
                    // with 2 selected send 2 IDs, and with none selected no request is made.
                    val listIds = productAdapter.snapshot().items
                        .filter { item -> item.isSelected }.map { item -> item.dataId }
                    if (it == 1 && listIds.isNotEmpty()) {
                        viewModel.requestOnShelveProduct(listIds)
                    }
                }
            }
            launch {
                mainViewModel.isSelectedAll.collectLatest {
                    // Select-all is applied only while currentTabPosition is 1; at any other
                    // position the event is ignored here.
                    if (mainViewModel.currentTabPosition.value == 1) {
                        productAdapter.selectAllProduct(it)
                    }
                }
            }
            launch {
                viewModel.productTotal.collectLatest {
                    dismissLoading()
                    // The empty view shows when the total is zero or negative.
                    viewBinding.productsEmpty.isVisible = it <= 0
                }
            }
        }
    }

    override fun onSelectedProductEvent(selectedNum: Int) {
        // Select-all is true when every adapter item is selected. For example, 5 of 5 gives true
        // and 4 of 5 gives false, and an empty list with 0 selected also gives true.
        mainViewModel.emitDataToOffShelfProductIsSelectAll(selectedNum == productAdapter.itemCount)
        mainViewModel.emitDataToOffShelfProductSelected(selectedNum)
    }

    override fun onProductOnShelveEvent(productId: String) {
        // A single product reuses the batch request as a one-element list.
        viewModel.requestOnShelveProduct(listOf(productId))
    }

    override fun onProductEditEvent(productId: String) {
        // Opens the edit screen for this product in EDIT_PRODUCT mode.
        val directions =
            MainNavDirections.actionGlobalProductEditFragment(
                productId,
                EditType.EDIT_PRODUCT
            )
        findNavController().navigate(directions)
    }
}
