/*
 * Shows the paged list of products not yet bound to the current store and lets the user bind them
 * one at a time or in a batch. Pages flow from UnBindVm.goodsList into ProductBindAdapter. The
 * parent fragment's ProductBindVm is shared state: it supplies the store id and the select-all,
 * edit-mode and batch-edit signals, and it receives this list's select-all state and size back.
 * Bind requests go through the parent view model, and each success shows a toast and refreshes the
 * adapter. Products with specsType 1 bind directly, while others open CombinationSpecsDialog,
 * whose click callback binds a single spec item.
 */
package os.mall.helper.page.fragment.product

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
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
import os.mall.helper.databinding.FragmentUnBindBinding
import os.mall.helper.page.dialog.CombinationSpecsDialog
import os.mall.helper.page.fragment.product.viewmodel.ProductBindVm
import os.mall.helper.page.fragment.product.viewmodel.UnBindVm

/**
 * 未关联的商品界面
 * */
class UnBindFragment : BaseFragment<FragmentUnBindBinding, UnBindVm>(R.layout.fragment_un_bind),
    ProductBindEvent, CombinationSpecsListEvent {

    // Shared with the parent fragment
    private val parentViewModel: ProductBindVm by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * 适配器
     * */
    private val productBindAdapter by lazy {
        // The adapter gets this fragment as its ProductBindEvent, so select and bind taps come
        // back through onProductSelectListener and onProductBindListener.
        ProductBindAdapter(this)
    }

    /**
     * 弹窗
     * */
    private val combinationSpecsDialog by lazy {
        // Created once per fragment instance and reused. It gets this fragment as its
        // CombinationSpecsListEvent, so a spec click returns through onSpecsBindClick.
        CombinationSpecsDialog(this)
    }

    override val viewBinding: FragmentUnBindBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: UnBindVm by viewModels()

    override fun initView() = viewBinding.run {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView holds the footer-wrapped adapter, but refresh, snapshot and selection
        // calls go to productBindAdapter directly.
        recyclerView.adapter = productBindAdapter.withLoadStateFooter(FootLoadStateAdapter())
        swipeRefresh.setOnRefreshListener {
            productBindAdapter.refresh()
        }
        // The loader stays up until productTotal emits in sharedFlowObserve, which dismisses it.
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        // On every resume this collects load states again. After each finished refresh it counts
        // the selected loaded items and reports the all-selected state and the item count to the
        // parent.
        registerFlow {
            launch {
                productBindAdapter.loadStateFlow.collectLatest {
                    if (it.refresh is LoadState.NotLoading) {
                        val selectSize = productBindAdapter.snapshot().items.count { element ->
                            element.isSelected
                        }
                        // A non-zero count is required, so an empty list gives 0 == 0 but still
                        // reports false.
                        val isAll =
                            selectSize == productBindAdapter.itemCount && productBindAdapter.itemCount != 0
                        parentViewModel.emitDataToProductBindPageAllBind(isAll)
                        parentViewModel.emitDataToCurrentPageListSize(productBindAdapter.itemCount)
                    }
                }
            }
        }

        // The same calculation runs once right away, so the parent gets current values without
        // waiting for a new load state.
        val selectSize = productBindAdapter.snapshot().items.count { element ->
            element.isSelected
        }
        val isAll =
            selectSize == productBindAdapter.itemCount && productBindAdapter.itemCount != 0
        parentViewModel.emitDataToProductBindPageAllBind(isAll)
        parentViewModel.emitDataToCurrentPageListSize(productBindAdapter.itemCount)
    }

    override fun requestApiObserve() = registerFlow {
        launch {
            viewModel.goodsList.collectLatest { data ->
                productBindAdapter.submitData(data)
            }
        }
        launch {
            // Select-all is applied only while the parent's tab position is 1. At any other
            // position this fragment ignores it.
            parentViewModel.productBindIsSelectedAll.collectLatest { isSelected ->
                if (parentViewModel.productBindTabPosition.value == 1) {
                    productBindAdapter.selectAllProduct(isSelected)
                }
            }
        }
        launch {
            parentViewModel.productBindIsShowSelectBtn.collectLatest {
                productBindAdapter.setIsShowEdit(it)
            }
        }
        launch {
            // The id is stored before refreshing, so later bind requests, which read
            // viewModel.currentStoreId, use the new store.
            parentViewModel.currentStoreId.collectLatest { id ->
                viewModel.currentStoreId = id
                productBindAdapter.refresh()
            }
        }
        launch {
            parentViewModel.isBindSuccess().collectLatest { result ->
                when (result) {
                    is NetResource.Success -> {
                        dismissLoading()
                        showToast(R.string.bind_success)
                        productBindAdapter.refresh()
                    }
                    is NetResource.Loading -> showLoading()
                    is NetResource.Error -> dismissLoading()
                }
            }
        }
        launch {
            parentViewModel.productBatchEdit.collectLatest {
                if (it) {
                    // Only items in the loaded snapshot are seen, so pages not yet loaded add
                    // nothing. Each selected item becomes one ProductBindReq for the current
                    // store. An empty selection only shows a toast and sends no request.
                    val itemList =
                        productBindAdapter.snapshot().items.filter { element ->
                            element.isSelected
                        }
                    if (itemList.isNotEmpty()) {
                        parentViewModel.requestProductBatchBind(itemList.map { data ->
                            ProductBindReq(
                                data.dataId,
                                data.goodsIdList,
                                viewModel.currentStoreId
                            )
                        })

                    } else {
                        showGeneral(R.string.product_list_select_empty_toast.toStringRes())
                    }
                }
            }
        }
        launch {
            parentViewModel.productBatchBindRes.collectLatest { result ->
                if (result is NetResource.Loading) showLoading()
                if (result is NetResource.Success) {
                    dismissLoading()
                    result.data?.let {
                        // The data holds one string per item, and entries equal to "ERROR" count
                        // as failures. For example, 5 entries with 2 "ERROR" give errorSize 2 and
                        // successSize "3", which fill bind_fail_num. If the data is null, no toast
                        // is shown, but the list still refreshes.
                        val errorSize = it.filter { element ->
                            element == "ERROR"
                        }.size
                        val successSize = it.size.minus(errorSize).toString()
                        if (errorSize == 0) {
                            showToast(R.string.bind_success)
                        } else {
                            val message = String.format(
                                R.string.bind_fail_num.toStringRes(),
                                errorSize.toString(),
                                successSize
                            )
                            showToast(message)
                        }
                    }
                    productBindAdapter.refresh()
                }
            }
        }
    }

    override fun sharedFlowObserve() = registerSharedFlow {
        viewModel.productTotal.collectLatest { listSize ->
            dismissLoading()
            viewBinding.swipeRefresh.isRefreshing = false
            // The same emission also ends the pull-to-refresh spinner. The empty layout shows when
            // the total is zero or negative.
            viewBinding.productEmptyLayout.isVisible = listSize <= 0
        }
    }

    override fun onProductSelectListener(data: BindPageData, selectSize: Int) {
        // Reports true when the selected count equals the number of loaded items in the adapter.
        parentViewModel.emitDataToProductUnBindPageAllBind(selectSize == productBindAdapter.itemCount)
    }

    override fun onProductBindListener(data: BindPageData) {
        val specsTypeList = data.specsTypeList
        // specsType 1 binds the whole goodsIdList at once. Any other value opens the dialog in
        // BIND mode with specsTypeList.
        if (data.specsType == 1) {
            parentViewModel.requestProductBind(
                data.dataId,
                data.goodsIdList,
                viewModel.currentStoreId
            )
        } else {
            combinationSpecsDialog.setBindType(BindType.BIND)
            combinationSpecsDialog.setSpecsList(specsTypeList)
            combinationSpecsDialog.show(childFragmentManager, "COMBINATION_SPECS_DIALOG")
        }
    }

    override fun onSpecsBindClick(item: CombinationSpecs) {
        // Binds just this spec's goodsItemId as a one-element list, then closes the dialog. The
        // result arrives through isBindSuccess.
        parentViewModel.requestProductBind(
            item.dataId,
            listOf(item.goodsItemId),
            viewModel.currentStoreId
        )
        combinationSpecsDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the loader and the refresh spinner so neither stays on screen after the view is
        // gone.
        dismissLoading()
        viewBinding.swipeRefresh.isRefreshing = false
    }
}
