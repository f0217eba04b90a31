/*
 * Shows the listed-products tab as a paged list and lets the user select, unshelve or edit
 * products. Paging data flows from ListedVm into ProductAdapter. The adapter's load states and
 * selection changes are reported to the activity-scoped MainViewModel as refresh, selected-count
 * and select-all values. MainViewModel's signals drive scrolling, refresh, edit mode, select-all
 * and batch unshelving in the other direction. The shared productPageEvent map and the parent
 * fragment's result key "EDIT_SUCCESS_KEY" trigger reloads when products change elsewhere.
 */
package os.mall.helper.page.fragment.product

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.ProductAdapter
import os.basic.components.adapter.listener.ProductListListener
import os.basic.components.pageinstace.productPageEvent
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.tools.toast.showToast
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentListedBinding
import os.mall.helper.page.fragment.product.viewmodel.ListedVm
import os.mall.helper.page.viewmodel.MainViewModel

class ListedFragment : BaseFragment<FragmentListedBinding, ListedVm>(
    R.layout.fragment_listed
), ProductListListener {
    /**
     * Passes this fragment as the ProductListListener, so the adapter's selection, unshelve and
     * edit callbacks land in the overrides at the bottom.
     */
    private val productAdapter by lazy { ProductAdapter(this) }
    override val viewBinding: FragmentListedBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: ListedVm by viewModels()

    private val mainViewModel: MainViewModel by activityViewModels()

    override fun initView() {
        productAdapter.isSearchResPage = false

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The footer adapter renders the append load state below the items.
        viewBinding.recyclerView.adapter =
            productAdapter.withLoadStateFooter(FootLoadStateAdapter())

        // The listener is registered on the parent fragment, so only results set on the parent
        // under this exact key reach it; the bundle is ignored and a full refresh reloads from the
        // first page.
        requireParentFragment().setFragmentResultListener("EDIT_SUCCESS_KEY") { _, bundle ->
            productAdapter.refresh()
        }

        // The spinner is dismissed once the refresh state reaches Error or NotLoading, or when
        // productTotal emits.
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so each set of the flag causes exactly one reload
        // on the next resume.
        if (productPageEvent["PRODUCT_ON_SHELVE"] == "PRODUCT_ON_SHELVE") {
            productPageEvent["PRODUCT_ON_SHELVE"] = ""
            productAdapter.refresh()
        }

        registerFlow {
            launch {
                // collectLatest drops the previous handler when a newer load state arrives; a
                // Loading refresh only reaches the unconditional emissions below.
                productAdapter.loadStateFlow.collectLatest { loadStates ->
                    when (loadStates.refresh) {
                        is LoadState.Loading -> {
                        }

                        is LoadState.Error -> {
                            dismissLoading()
                            mainViewModel.emitDataToListedProductListRefresh(false)
                        }

                        is LoadState.NotLoading -> {
                            dismissLoading()
                            mainViewModel.emitDataToListedProductListRefresh(false)
                            // For example, 5 loaded items with 2 selected emits 2 and then false.
                            mainViewModel.emitDataToListedProductSelected(productAdapter.snapshot().items.filter { it.isSelected }.size)
                            mainViewModel.emitDataToListedProductIsSelectAll(productAdapter.snapshot().items.all { it.isSelected })
                        }
                    }
                    // Runs after every refresh state, including Loading. With an empty snapshot,
                    // all returns true, so select-all is reported as true with 0 selected.
                    mainViewModel.emitDataToListedProductSelected(productAdapter.snapshot().items.filter { it.isSelected }.size)
                    mainViewModel.emitDataToListedProductIsSelectAll(productAdapter.snapshot().items.all { it.isSelected })
                }
            }
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // Each new PagingData replaces the adapter's current data.
                viewModel.productList.collectLatest {
                    productAdapter.submitData(it)
                }
            }

            launch {
                viewModel.isUnShelve.collectLatest { netResource ->
                    when (netResource) {
                        is NetResource.Error -> {
                            dismissLoading()
                        }

                        is NetResource.Loading -> {
                            showLoading()
                        }

                        is NetResource.Success -> {
                            showToast(R.string.pulled)
                            dismissLoading()
                            // Records the unshelve in the shared productPageEvent map before
                            // reloading this list.
                            productPageEvent["PRODUCT_UN_SHELVE"] = "PRODUCT_UN_SHELVE"
                            productAdapter.refresh()
                        }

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
                    // Only an emitted value of 0 scrolls; any other value is ignored.
                    if (it == 0) {
                        viewBinding.recyclerView.scrollToPosition(0)
                    }
                }
            }

            launch {
                mainViewModel.productPageRefresh.collectLatest {
                    if (it == 0)
                        productAdapter.refresh()
                }
            }

            launch {
                mainViewModel.batchProductList.collectLatest {
                    // The ids are read from the snapshot at the moment of emission. The request is
                    // skipped when nothing is selected, even if the value is 0.
                    val productIdList = productAdapter.snapshot().items.filter { it.isSelected }.map { it.dataId }
                    if (it == 0 && productIdList.isNotEmpty()) {
                        viewModel.requestUnShelveProduct(productIdList)
                    }
                }
            }

            launch {
                mainViewModel.isSelectedAll.collectLatest {
                    // Only the listed tab (position 0) reacts to select-all
                    if (mainViewModel.currentTabPosition.value == 0) {
                        productAdapter.selectAllProduct(it)
                    }
                }
            }

            launch {
                viewModel.productTotal.collectLatest {
                    dismissLoading()
                    // The empty view is visible for a total of 0 or below and hidden for any
                    // positive total.
                    viewBinding.productsEmpty.isVisible = it <= 0
                }
            }
        }
    }

    override fun onSelectedProductEvent(selectedNum: Int) {
        // The comparison uses the adapter's current item count. For example, 3 selected out of 3
        // gives true, and 2 out of 3 gives false.
        mainViewModel.emitDataToListedProductIsSelectAll(selectedNum == productAdapter.itemCount)
        mainViewModel.emitDataToListedProductSelected(selectedNum)
    }

    override fun onProductUnShelveEvent(productId: String) {
        // A single unshelve goes through the same batch request, so its result is handled by the
        // isUnShelve collector above.
        viewModel.requestUnShelveProduct(listOf(productId))
    }

    override fun onProductEditEvent(productId: String) {
        // Opens the edit screen in EDIT_PRODUCT mode for this id.
        findNavController().navigate(
            MainNavDirections.actionGlobalProductEditFragment(
                productId,
                EditType.EDIT_PRODUCT
            )
        )
    }
}
