/*
 * Shows a paged list of bound products for the store picked in the parent, and lets the user
 * unbind one product, one spec of a combination product, or a batch of selected products. Pages
 * flow from BindVm.goodsList into productBindAdapter. The parent-scoped ProductBindVm holds the
 * shared state: store id, tab, select-all, edit mode, batch trigger and unbind results. This
 * fragment reads that state and sends unbind requests back through it. The adapter and the specs
 * dialog report clicks back through the ProductBindEvent and CombinationSpecsListEvent callbacks,
 * and each successful unbind ends in an adapter refresh.
 */
package os.mall.helper.page.fragment.product

import android.view.View
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.BindType
import os.basic.components.adapter.CombinationSpecsListEvent
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.ProductBindAdapter
import os.basic.components.adapter.ProductBindEvent
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.req.product.ProductBindReq
import os.basic.model.resp.product.BindPageData
import os.basic.model.resp.product.CombinationSpecs
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.FragmentBindBinding
import os.mall.helper.page.dialog.CombinationSpecsDialog
import os.mall.helper.page.fragment.product.viewmodel.BindVm
import os.mall.helper.page.fragment.product.viewmodel.ProductBindVm

class BindFragment :
    BaseFragment<FragmentBindBinding, BindVm>(R.layout.fragment_bind),
    ProductBindEvent, CombinationSpecsListEvent {

    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.fragment_bind instead of
     * inflating a second one.
     */
    override val viewBinding: FragmentBindBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: BindVm by viewModels()
    /**
     * Owned by the parent fragment, so the parent and any sibling asking with the same owner see
     * this same instance and its state.
     */
    private val parentViewModel: ProductBindVm by viewModels({ requireParentFragment() })
    override fun initView() {
        // Must run before any unbind click reaches onProductUnBindListener or onSpecsUnBindClick,
        // because combinationSpecsDialog is lateinit and reading it earlier throws.
        combinationSpecsDialog = CombinationSpecsDialog(this)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The returned adapter appends a footer row that reflects the append load state.
            adapter = productBindAdapter.withLoadStateFooter(FootLoadStateAdapter())
        }
        viewBinding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh only reloads the pages; the spinner is turned off later, when
            // productTotal emits.
            productBindAdapter.refresh()
        }
        // Stays visible until productTotal emits or an unbind result dismisses it.
        showLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        viewBinding.swipeRefresh.isRefreshing = false
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // collectLatest drops a pending submission when newer PagingData arrives.
                viewModel.goodsList.collectLatest { data ->
                    productBindAdapter.submitData(data)
                }
            }
            launch {
                parentViewModel.productBindIsSelectedAll.collectLatest {
                    // The parent's select-all is applied to this list only while the parent's tab
                    // position is 0.
                    if (parentViewModel.productBindTabPosition.value.toInt() == 0) {
                        productBindAdapter.selectAllProduct(it)
                    }
                }
            }
            launch {
                parentViewModel.productBindIsShowSelectBtn.collectLatest {
                    productBindAdapter.setIsShowEdit(it)
                }
            }
            launch {
                parentViewModel.currentStoreId.collectLatest {
                    // The id is copied before refreshing, so the reloaded pages and any later
                    // unbind request use the new store.
                    viewModel.currentStoreId = it
                    productBindAdapter.refresh()
                }
            }
            launch {
                // Result of a single unbind started from onProductUnBindListener or
                // onSpecsUnBindClick.
                parentViewModel.isUnBindSuccess().collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }

                        is NetResource.Success -> {
                            dismissLoading()
                            showToast(R.string.un_bind_success)
                            productBindAdapter.refresh()
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                        }
                    }
                }
            }
            launch {
                parentViewModel.productBatchEdit.collectLatest {
                    // Only a false emission starts the batch unbind; true emissions do nothing
                    // here.
                    if (!it) {
                        // The snapshot holds only pages loaded so far, so selected items on pages
                        // not yet loaded are not sent.
                        val checkProduct = productBindAdapter.snapshot().items.filter {
                            it.isSelected
                        }
                        if (checkProduct.isEmpty()) {
                            showGeneral(
                                R.string.product_list_select_empty_toast.toStringRes()
                            )
                        } else {
                            parentViewModel.requestProductBatchUnBind(
                                checkProduct.map {
                                    // One request per selected product, carrying all of its goods
                                    // ids and the current store.
                                    ProductBindReq(it.dataId, it.goodsIdList, viewModel.currentStoreId)
                                }
                            )
                        }
                    }
                }
            }
            launch {
                parentViewModel.productBatchUnBindRes.collectLatest {
                    if(it is NetResource.Loading) {
                        showLoading()
                    }
                    if(it is NetResource.Success) {
                        dismissLoading()
                        it.data?.apply {
                            // entries equal to "ERROR" are the failed unbinds
                            val errorCount = count { it == "ERROR" }
                            val successCount = (size - errorCount).toString()
                            if (errorCount == 0) {
                                showToast(R.string.un_bind_success)
                            } else {
                                showToast(
                                    String.format(
                                        R.string.un_bind_fail_num.toStringRes(),
                                        errorCount.toString(),
                                        successCount
                                    )
                                )
                            }
                        }
                        // The list reloads 500 ms after the toast; it reloads even when data is
                        // null.
                        delay(500)
                        productBindAdapter.refresh()
                    }
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // Each emitted total ends the loading overlay and the swipe spinner; the empty layout
            // shows only when the total is 0.
            viewModel.productTotal.collectLatest {
                dismissLoading()
                viewBinding.swipeRefresh.isRefreshing = false
                viewBinding.productEmptyLayout.visibility = if (it == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onProductUnBindListener(data: BindPageData) {
        val list = data.specsTypeList
        // specsType 1 unbinds every goods id of the product at once. Any other value opens the
        // dialog in UNBIND mode so the user can pick a single spec.
        if (data.specsType == 1) {
            parentViewModel.requestProductUnBind(data.dataId, data.goodsIdList, viewModel.currentStoreId)
        } else {
            combinationSpecsDialog.setBindType(BindType.UNBIND)
            combinationSpecsDialog.setSpecsList(list)
            combinationSpecsDialog.show(childFragmentManager, "COMBINATION_SPECS_DIALOG")
        }
    }

    override fun onSpecsUnBindClick(item: CombinationSpecs) {
        // Only this spec's goodsItemId is unbound, and the dialog closes right after the request
        // is made.
        parentViewModel.requestProductUnBind(item.dataId, listOf(item.goodsItemId), viewModel.currentStoreId)
        combinationSpecsDialog.dismiss()
    }

    override fun onProductSelectListener(data: BindPageData, selectedSize: Int) {
        // Reports select-all when the selected count equals the adapter's item count, e.g. 5 of 5.
        parentViewModel.emitDataToProductBindPageAllBind(selectedSize == productBindAdapter.itemCount)
    }

    override fun onResume() {
        super.onResume()
        registerFlow {
            launch {
                // Each time a refresh finishes loading, the select-all flag and the list size are
                // recomputed for the parent.
                productBindAdapter.loadStateFlow.collectLatest { loadStates ->
                    when (loadStates.refresh) {
                        is LoadState.Loading -> {

                        }

                        is LoadState.Error -> {

                        }

                        is LoadState.NotLoading -> {
                            val snap = productBindAdapter.snapshot().items
                            val checkSize = snap.count { it.isSelected }
                            // The non-zero check keeps an empty list from being reported as all
                            // selected (0 == 0).
                            val isAllSelcet =
                                (checkSize == productBindAdapter.itemCount) && productBindAdapter.itemCount != 0


                            parentViewModel.emitDataToProductBindPageAllBind(isAllSelcet)
                            parentViewModel.emitDataToCurrentPageListSize(productBindAdapter.itemCount)
                        }
                    }
                }
            }
        }
        // The same values are pushed at once on resume, so the parent reflects the current list
        // without waiting for a new load.
        val snap = productBindAdapter.snapshot().items
        val checkSize = snap.count { it.isSelected }
        val isAllSelcet =
            (checkSize == productBindAdapter.itemCount) && productBindAdapter.itemCount != 0


        parentViewModel.emitDataToProductBindPageAllBind(isAllSelcet)
        parentViewModel.emitDataToCurrentPageListSize(productBindAdapter.itemCount)
    }

    private lateinit var combinationSpecsDialog: CombinationSpecsDialog
    /**
     * Created on first use in initView; the fragment is passed as its event listener.
     */
    internal val productBindAdapter: ProductBindAdapter by lazy {
        ProductBindAdapter(this)
    }
}
