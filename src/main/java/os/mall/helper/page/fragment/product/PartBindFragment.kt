/*
 * Shows a paged, swipe-refreshable list of products for part binding and relays bind and unbind
 * actions to a view model shared with the parent fragment. Paging data flows from
 * PartBindVm.goodsList into ProductBindAdapter, while the parent ProductBindVm supplies the store
 * id, the select-all and edit-mode signals, and runs the bind and unbind requests, whose results
 * show a toast and refresh the list. After each finished refresh, and on resume, the fragment
 * reports the all-selected flag and the item count back to the parent. Products with specsType 1
 * are bound or unbound at once; the rest open CombinationSpecsDialog, whose per-spec callbacks
 * send the request and close it.
 */
package os.mall.helper.page.fragment.product

import android.view.View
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
import os.basic.model.resp.product.BindPageData
import os.basic.model.resp.product.CombinationSpecs
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.FragmentPartBindBinding
import os.mall.helper.page.dialog.CombinationSpecsDialog
import os.mall.helper.page.fragment.product.viewmodel.PartBindVm
import os.mall.helper.page.fragment.product.viewmodel.ProductBindVm

class PartBindFragment :
    BaseFragment<FragmentPartBindBinding, PartBindVm>(
        R.layout.fragment_part_bind,
    ), ProductBindEvent, CombinationSpecsListEvent {

    /**
     * Scoped to the parent fragment, so this tab and its siblings share one instance;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val parentViewModel by viewModels<ProductBindVm>(ownerProducer = { requireParentFragment() })

    private val productBindAdapter by lazy { ProductBindAdapter(this) }

    /**
     * Assigned in initView; a bind or unbind callback that ran before initView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var combinationSpecsDialog: CombinationSpecsDialog

    private var dialogTag = "COMBINATION_SPECS_DIALOG"

    override val viewBinding: FragmentPartBindBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: PartBindVm by viewModels()

    override fun initView() {

        combinationSpecsDialog = CombinationSpecsDialog(this)

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer adapter renders the append load state below the product rows.
            adapter = productBindAdapter.withLoadStateFooter(FootLoadStateAdapter())
        }

        viewBinding.swipeRefresh.setOnRefreshListener {
            // The spinner is not cleared here; it is reset when productTotal emits in
            // sharedFlowObserve.
            productBindAdapter.refresh()
        }
        // Hidden again by the productTotal collector or by a bind/unbind result.
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        registerFlow {
            launch { productBindAdapter.loadStateFlow.collectLatest { loadState ->
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {
                        val snapshot = productBindAdapter.snapshot()
                        val currentSelectedListSize = snapshot.items.count { it.isSelected }
                        // True only when every item is selected and the list is non-empty: 3 of 3
                        // selected gives true, 2 of 3 gives false, and an empty list gives false
                        // even though 0 equals 0.
                        parentViewModel.emitDataToProductBindPageAllBind(((currentSelectedListSize == productBindAdapter.itemCount) && productBindAdapter.itemCount != 0))
                        parentViewModel.emitDataToCurrentPageListSize(productBindAdapter.itemCount)
                    }
                    else -> {}
                }
            }}
        }
        // Repeats the same check at once, so the parent gets the current state when the tab
        // resumes without waiting for a new load.
        val snapshot = productBindAdapter.snapshot()
        val currentSelectedListSize = snapshot.items.count { it.isSelected }
        parentViewModel.emitDataToProductBindPageAllBind(((currentSelectedListSize == productBindAdapter.itemCount) && productBindAdapter.itemCount != 0))
        parentViewModel.emitDataToCurrentPageListSize(productBindAdapter.itemCount)
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                viewModel.goodsList.collectLatest {
                    productBindAdapter.submitData(it)
                }
            }

            launch {
                parentViewModel.productBindIsSelectedAll.collectLatest {
                    // The select-all signal is shared by every tab, so it is applied only while
                    // the parent's tab position is 2.
                    if (parentViewModel.productBindTabPosition.value == 2) {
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
                    // The store id is stored before the refresh so that the reload and later bind
                    // requests use the new store.
                    viewModel.currentStoreId = it
                    productBindAdapter.refresh()
                }
            }

            launch {
                // Loading stays visible while the request runs; success shows a toast and reloads
                // the list to show the new bind state, and an error only hides the loading.
                parentViewModel.isBindSuccess().collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }

                        is NetResource.Success -> {
                            dismissLoading()
                            R.string.bind_success.showToast()
                            productBindAdapter.refresh()
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                        }
                    }
                }
            }

            launch {
                parentViewModel.isUnBindSuccess().collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }

                        is NetResource.Success -> {
                            dismissLoading()
                            R.string.un_bind_success.showToast()
                            productBindAdapter.refresh()
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                        }
                    }
                }
            }
        }

    }

    override fun sharedFlowObserve() {

        registerSharedFlow {
            // Each total ends the first-load overlay and the swipe spinner; a total of 0 shows the
            // empty layout.
            viewModel.productTotal.collectLatest {
                dismissLoading()
                viewBinding.swipeRefresh.isRefreshing = false
                viewBinding.productEmptyLayout.visibility =
                    if (it == 0) View.VISIBLE else View.GONE
            }
        }

    }

    override fun onProductSelectListener(data: BindPageData, selectedSize: Int) {
        // Unlike the check in onResume, this has no non-empty guard: 5 selected of 5 items gives
        // true, and so does 0 of 0.
        parentViewModel.emitDataToProductPartBindPageAllBind(selectedSize == productBindAdapter.itemCount)
    }

    override fun onProductBindListener(data: BindPageData) {
        val productBindSpecsTypeList = data.specsTypeList
        // specsType 1 sends one request for all of the product's goodsIdList; any other value lets
        // the user choose single specs in the dialog.
        if (data.specsType == 1) {
            parentViewModel.requestProductBind(
                data.dataId,
                data.goodsIdList,
                viewModel.currentStoreId
            )
        } else {
            combinationSpecsDialog.setBindType(BindType.PART_BIND)
            combinationSpecsDialog.setSpecsList(productBindSpecsTypeList)
            // A timestamp tag gives each show its own tag within childFragmentManager.
            combinationSpecsDialog.show(
                childFragmentManager,
                System.currentTimeMillis().toString()
            )
        }
    }

    override fun onProductUnBindListener(data: BindPageData) {
        val productBindSpecsTypeList = data.specsTypeList
        dialogTag = if (dialogTag == "COMBINATION_SPECS_DIALOG") "CAPTCHA_DIALOG" else dialogTag
        if (data.specsType == 1) {
            parentViewModel.requestProductUnBind(
                data.dataId,
                data.goodsIdList,
                viewModel.currentStoreId
            )
        } else {
            // The same dialog instance is reused and switched to unbind mode before it is shown.
            combinationSpecsDialog.setBindType(BindType.PART_UNBIND)
            combinationSpecsDialog.setSpecsList(productBindSpecsTypeList)
            combinationSpecsDialog.show(
                childFragmentManager,
                System.currentTimeMillis().toString()
            )
        }
    }

    override fun onSpecsBindClick(item: CombinationSpecs) {
        // Binds one spec by wrapping its goodsItemId in a one-element list; the result arrives
        // through the isBindSuccess collector after the dialog has closed.
        parentViewModel.requestProductBind(
            item.dataId,
            listOf(item.goodsItemId),
            viewModel.currentStoreId
        )
        combinationSpecsDialog.dismiss()
    }

    override fun onSpecsUnBindClick(item: CombinationSpecs) {
        parentViewModel.requestProductUnBind(
            item.dataId,
            listOf(item.goodsItemId),
            viewModel.currentStoreId
        )
        combinationSpecsDialog.dismiss()
    }

    /**
     * Flattens the specs of all selected products into one list and rewrites productName on the
     * spec objects held by the adapter each time it is read. For example, a product with three
     * specs yields names of title, empty, empty.
     */
    val currentSelectedSpecs: List<CombinationSpecs> get() {
        return productBindAdapter.snapshot().items.filter { it.isSelected }
            .flatMap {
                // only the first spec of each product carries the product name
                it.specsTypeList.forEachIndexed { index, specs ->
                    specs.productName = if (index == 0) it.spuTitle else ""
                }
                it.specsTypeList
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the loading overlay and the spinner so neither outlives the destroyed view.
        dismissLoading()
        viewBinding.swipeRefresh.isRefreshing = false
    }
}
