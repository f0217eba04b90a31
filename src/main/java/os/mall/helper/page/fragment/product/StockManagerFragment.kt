/*
 * Shows a store's goods and their spec rules in a paged list, lets the user select specs and open
 * a stock adjustment dialog, and lets them switch stores. The view model supplies the store list,
 * the selected store and the paged goods; the fragment passes the paged data to the adapter and
 * refreshes it when the store list emits, when a store-switch result arrives, or when the adjust
 * dialog reports back. Store data goes to other screens as JSON strings, and a chosen store comes
 * back as a store id in a fragment result. The adapter is assigned in initView, so the collectors
 * in requestApiObserve depend on initView having run first.
 */
package os.mall.helper.page.fragment.product

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.StockGoodsAdapter
import os.basic.components.adapter.StockGoodsEvent
import os.basic.components.bubble.ArrowDirection
import os.basic.components.bubble.BubblePopupHelper
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.collect.GoodsStockRespList
import os.basic.model.resp.collect.SpecsPriceRule
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.BubbleLayoutBinding
import os.mall.helper.databinding.FragmentStockManagerBinding
import os.mall.helper.page.dialog.StockAdjustDialog
import os.mall.helper.page.fragment.product.viewmodel.StockManagerVm

class StockManagerFragment :
    BaseFragment<FragmentStockManagerBinding, StockManagerVm>(R.layout.fragment_stock_manager),
    StockGoodsEvent {
    override val viewBinding: FragmentStockManagerBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: StockManagerVm by viewModels()

    /**
     * Assigned in initView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var stockGoodsAdapter: StockGoodsAdapter

    override fun initView() {
        stockGoodsAdapter = StockGoodsAdapter(this)

        viewBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer adapter is joined to the list adapter, so the loading state of further
            // pages shows as a row below the goods.
            adapter = stockGoodsAdapter.withLoadStateFooter(FootLoadStateAdapter())
            itemAnimator = null
        }

        viewBinding.swiperRefresh.setOnRefreshListener {
            // Reloads the paging source from its first page; the spinner is cleared later by the
            // isEmpty collector, not here.
            stockGoodsAdapter.refresh()
        }

        viewBinding.remindFreezeImg.setOnClickListener {
            val bubbleViewBinding = BubbleLayoutBinding.inflate(layoutInflater)
            val window = BubblePopupHelper.create(requireContext(), bubbleViewBinding.bubbleLayout)
            bubbleViewBinding.bubbleLayout.setArrowDirection(ArrowDirection.TOP)
            bubbleViewBinding.bubbleLayout.setArrowPosition(20F)
            window.showAsDropDown(it)
        }

        viewBinding.selectAllLayout.setOnClickListener {
            // The select-all button's selected state holds the select-all toggle and is passed to
            // the adapter.
            val selectAll = !viewBinding.selectAllBtn.isSelected
            it.isSelected = selectAll
            viewBinding.selectAllBtn.isSelected = selectAll
            stockGoodsAdapter.selectAllSpecs(selectAll)
        }

        viewBinding.submitBtn.setOnClickListener {
            // Gathers every spec rule of the loaded goods whose goodsItemId is among the adapter's
            // selected ids. For example, goods A with specs a1 and a2 plus goods B with spec b1,
            // with ids {a2, b1} selected, yields [a2, b1].
            val selectList = mutableListOf<SpecsPriceRule>()
            stockGoodsAdapter.requestCurrentList().forEach {
                it.specsTypeList.forEach { rule ->
                    if (stockGoodsAdapter.selectedItemIdList.contains(rule.goodsItemId)) {
                        selectList.add(rule)
                    }
                }
            }

            if (selectList.isNotEmpty()) {
                val dialog = StockAdjustDialog()
                // Passes no single product and a select-all flag of false, unlike onEditStockType,
                // which passes the item the user tapped.
                dialog.setCurrentProduct(null, selectList, false, viewModel.currentStoreId)
                val parent = childFragmentManager
                dialog.show(parent, "STOCK_ADJUST_DIALOG")
            } else {
                toStringRes(os.basic.components.R.string.select_rules_tip).showGeneral()
            }

        }

        viewBinding.storeSelectLayout.setOnClickListener {
            val dataList = viewModel.storeList.value.toJson()
            // Falls back to an empty string when no store has been selected yet.
            val currentStore = viewModel.currentSelectStore.value?.toJson() ?: ""
            val action =
                StockManagerFragmentDirections.actionStockManagerFragmentToSwitchStoreFragment(
                    dataList,
                    currentStore
                )
            findNavController().navigate(action)
        }

        viewBinding.backBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        viewBinding.bindBtn.setOnClickListener {
            val storeListDataJson = viewModel.storeList.value.toJson()
            val currentSelectStore = viewModel.currentSelectStore.value?.toJson() ?: ""
            val action =
                StockManagerFragmentDirections.actionStockManagerFragmentToProductBindFragment()
            // Publishes the store list and current store as JSON under STORE_MANAGER_KEY before
            // navigating to the bind screen.
            setFragmentResult(
                STORE_MANAGER_KEY, bundleOf(
                    STORE_LIST_KEY to storeListDataJson,
                    CURRENT_STORE_KEY to currentSelectStore
                )
            )
            findNavController().navigate(action)
        }

        viewModel.requestStoreList()
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // Each store-list emission reloads the goods list; the store values themselves are
                // not read here.
                viewModel.storeList.collectLatest {
                    stockGoodsAdapter.refresh()
                }
            }

            launch {
                viewModel.storeGoodsList.collectLatest {
                    stockGoodsAdapter.submitData(it)
                }
            }

            // 加载前状态和加载后状态监听
            launch {
                stockGoodsAdapter.loadStateFlow.collectLatest {

                }
            }

            launch {
                viewModel.currentSelectStore.collectLatest {
                    it?.let {
                        viewBinding.storeName.text = it.storeName
                    }
                }
            }

            launch {
                // This flow is where loading ends: it hides the loading indicator, stops the
                // pull-to-refresh spinner and shows the empty view when the flag is true.
                viewModel.isEmpty.collectLatest {
                    dismissLoading()
                    viewBinding.swiperRefresh.isRefreshing = false
                    viewBinding.productsEmpty.visibility = if (it) View.VISIBLE else View.GONE
                }
            }

            launch {
                viewModel.storeListLoading.collectLatest { result ->
                    when (result) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        else -> {
                            dismissLoading()
                        }
                    }
                }
            }
        }

        // Results under either switch key go through switchStoreEvent, which ignores a blank store
        // id.
        setFragmentResultListener("SWITCH_STORE") { _, bundle ->
            val storeId = (bundle.getString("STORE_ID")).safely()
            switchStoreEvent(storeId)
        }

        setFragmentResultListener("BIND_SWITCH_STORE") { _, bundle ->
            val storeId = (bundle.getString("STORE_ID")).safely()
            switchStoreEvent(storeId)
        }

        // The adjust dialog's result carries nothing that is read here; it only triggers a reload
        // of the goods list.
        setFragmentResultListener("STOCK_ADJUST_KEY") { _, _ ->
            stockGoodsAdapter.refresh()
        }
    }

    override fun onEditStockType(
        data: GoodsStockRespList,
        goodsItemList: List<SpecsPriceRule>,
        isSelectAll: Boolean
    ) {
        val dialog = StockAdjustDialog()
        dialog.setCurrentProduct(data, goodsItemList, isSelectAll, viewModel.currentStoreId)
        val parent = childFragmentManager
        dialog.show(parent, "STOCK_ADJUST_DIALOG")
    }

    override fun onSelectedStockItem(selectedSize: Int) {
        // Select-all shows as selected only when the reported count equals the number of loaded
        // items. For example, 5 loaded and 5 selected turns it on, while 5 loaded and 4 selected
        // turns it off.
        viewBinding.selectAllBtn.isSelected = stockGoodsAdapter.snapshot().items.size == selectedSize
    }

    /**
     * Stores the new id on the view model, then looks it up by dataId in the current store list.
     * If no store matches, the id still changes but the shown store name does not. The list reload
     * starts 100 ms later on the main thread.
     */
    private fun switchStoreEvent(storeId: String) {
        if (storeId.isNotBlank()) {
            viewModel.currentStoreId = storeId
            val currentStore = viewModel.storeList.value.firstOrNull { it.dataId ==  storeId }
            currentStore?.let {
                viewModel.emitDataToCurrentStore(it)
            }
            lifecycleScope.launch(Dispatchers.Main) {
                delay(100L)
                stockGoodsAdapter.refresh()
            }
        }
    }

    /**
     * Clears any loading indicator and the pull-to-refresh spinner left over when the view is torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        viewBinding.swiperRefresh.isRefreshing = false
    }

    /**
     * Keys of the fragment result bundle sent to the bind screen.
     */
    companion object {
        const val CURRENT_STORE_KEY = "CURRENT_STORE_KEY"
        const val STORE_LIST_KEY = "STORE_LIST_KEY"
        const val STORE_MANAGER_KEY = "STORE_MANAGER_KEY"
    }
}
