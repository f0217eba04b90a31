/*
 * Shows a store's products on three non-swipeable tabs (bound, unbound, partially bound) and adds
 * controls for bulk bind, bulk unbind, select-all and store switching. Tab changes, the
 * selection-mode toggle and the current store all go through ProductBindVm flows, and
 * requestApiObserve collects those flows to update the buttons and the store name. The store list
 * and the current store arrive as the "STORE_MANAGER_KEY" fragment result and are kept in
 * storeList, which feeds store switching; a "SWITCH_STORE" result then picks a store by id.
 * Leaving by either back path publishes the current store id and name under BIND_SWITCH_STORE
 * before navigating up.
 */
package os.mall.helper.page.fragment.product

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loper7.tab_expand.ext.toPx
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.pageinstace.productPageEvent
import os.basic.components.view.BaseFragment
import os.basic.model.resp.StoreListResp
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.FragmentProductBindBinding
import os.mall.helper.page.fragment.product.viewmodel.ProductBindVm

class ProductBindFragment :
    BaseFragment<FragmentProductBindBinding, ProductBindVm>(R.layout.fragment_product_bind) {

    override val viewBinding: FragmentProductBindBinding by viewBinding(CreateMethod.BIND)   //View绑定对象
    override val viewModel: ProductBindVm by viewModels()  //ViewModel对象
    /**
     * Each page is created once and kept, so the adapter below always hands back these same
     * instances.
     */
    private val bindFragment by lazy { BindFragment() }
    private val unBindFragment by lazy { UnBindFragment() }
    private val partBindFragment by lazy { PartBindFragment() }
    private val fragmentList by lazy {
        listOf<Fragment>(
            bindFragment,
            unBindFragment,
            partBindFragment
        )
    }

    /**
     * Prefers the PartBindFragment actually attached to childFragmentManager and falls back to the
     * lazy field, since after state restoration the attached page can be a different instance from
     * the field.
     */
    private fun shownPartBindFragment(): PartBindFragment =
        childFragmentManager.fragments.filterIsInstance<PartBindFragment>().firstOrNull()
            ?: partBindFragment
    /**
     * Empty until the "STORE_MANAGER_KEY" result arrives, then replaced as a whole; it is passed
     * to the switch-store screen and searched by dataId when a switch result comes back.
     */
    private var storeList = listOf<StoreListResp>()
    /**
     * Mirrors currentPageListSizeFlow; while it is 0 the select-all button only shows a toast.
     */
    var currentPageListSize = 0

    override fun initView() {
        // With no transformer and user input disabled, pages change only through tab taps.
        viewBinding.viewPager2.setPageTransformer(null)
        viewBinding.viewPager2.isUserInputEnabled = false
        // The indicator and text styles are instantiated reflectively and bound to the tab layout;
        // the 16 by 3 indicator size is converted with toPx.
        val indicator = LinearIndicator::class.java.newInstance()
        indicator.bindTabLayout(viewBinding.tabLayout)
        indicator.setWidth_2(16.toPx()).setHeight_2(3.toPx()).bind()
        val text = BaseText::class.java.newInstance()
        text.bindTabLayout(viewBinding.tabLayout)
        text.setSelectTextBold_2(true)
            .setNormalTextBold_2(false)
            .setNormalTextSize_2(16f)
            .setSelectTextSize_2(18f)
            .bind()
        // createFragment hands back the lazily kept instances rather than new ones. The bulk
        // buttons read currentSelectedSpecs from the part-bind page attached to this fragment.
        // The order of fragmentList must match the tab labels and the position 2 checks.
        viewBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }

        viewBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position drives the bulk button visibility collector in requestApiObserve.
                viewModel.emitDataToProductBindTabPosition(position)
            }
        })

        viewBinding.bulkOperationBtn.setOnClickListener {
            // Toggles selection mode by negating the flow's current value.
            val value = viewModel.productBindIsShowSelectBtn.value
            viewModel.emitDataToProductBindIsShowSelectBtn(!value)
        }
        viewBinding.selectAllBtn.setOnClickListener {
            if (currentPageListSize == 0) {
                showToast(R.string.product_list_empty_toast)
                return@setOnClickListener
            }
            // Flips the local selected state first and emits the new value; the per-page all-bind
            // flows can later overwrite it.
            viewBinding.selectAllBtn.isSelected = !viewBinding.selectAllBtn.isSelected
            viewModel.emitDataToProductBindIsSelectedAll(viewBinding.selectAllBtn.isSelected)
        }

        viewBinding.backBtn.setOnClickListener {
            // Returns the current store's id and name to the previous screen, with null values
            // when no store is selected.
            setFragmentResult(
                BIND_SWITCH_STORE,
                bundleOf(
                    STORE_ID to viewModel.currentSelectStore.value?.dataId,
                    STORE_NAME to viewModel.currentSelectStore.value?.storeName
                )
            )
            findNavController().navigateUp()
        }

        viewBinding.storeSelectLayout.setOnClickListener {
            val currentStoreListRespTwo = viewModel.currentSelectStore.value
            // An empty string stands for no current store; the store list is serialized even if it
            // is still empty.
            val tempStoreList = if (currentStoreListRespTwo == null) {
                ""
            } else {
                currentStoreListRespTwo.toJson()
            }
            val directions = ProductBindFragmentDirections
                .actionProductBindFragmentToSwitchStoreFragment(
                    storeList.toJson(),
                    tempStoreList
                )
            findNavController().navigate(directions)
        }

        // Labels follow positions 0, 1 and 2; any other position would get no text.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager2) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = R.string.already_bind.toStringRes()
                }

                1 -> {
                    tab.text = R.string.un_bind.toStringRes()
                }

                2 -> {
                    tab.text = R.string.part_bind.toStringRes()
                }
            }
        }.attach()

        viewBinding.bulkBindBtn.setOnClickListener {
            // Outside the part-bind tab the button only emits true to the batch-edit flow and does
            // no navigation.
            if (viewBinding.viewPager2.currentItem != 2) {
                viewModel.emitDataToProductBindBatchEdit(true)
                return@setOnClickListener
            }
            val currentSelectedSpecs = shownPartBindFragment().currentSelectedSpecs
            if (currentSelectedSpecs.isEmpty()) {
                R.string.product_list_select_empty_toast.toStringRes().showGeneral()
                return@setOnClickListener
            }
            // Mode argument 1 marks a bind batch; the unbind button passes 2 with the same spec
            // JSON.
            val directions = ProductBindFragmentDirections
                .actionProductBindFragmentToPartBindInfoFragment(
                    currentSelectedSpecs.toJson(),
                    1
                )
            findNavController().navigate(directions)
        }

        viewBinding.bulkUnbindBtn.setOnClickListener {
            // Mirrors the bind button, but emits false on the other tabs and passes mode 2 on the
            // part-bind tab.
            if (viewBinding.viewPager2.currentItem != 2) {
                viewModel.emitDataToProductBindBatchEdit(false)
            } else {
                val currentSelectedSpecs = shownPartBindFragment().currentSelectedSpecs
                if (currentSelectedSpecs.isEmpty()) {
                    R.string.product_list_select_empty_toast.toStringRes().showGeneral()
                    return@setOnClickListener
                }
                val directions = ProductBindFragmentDirections
                    .actionProductBindFragmentToPartBindInfoFragment(
                        currentSelectedSpecs.toJson(),
                        2
                    )
                findNavController().navigate(directions)
            }
        }

        // System back sends the same BIND_SWITCH_STORE result as backBtn, so the two blocks must
        // be changed together.
        onBackPress {
            setFragmentResult(
                BIND_SWITCH_STORE,
                bundleOf(
                    STORE_ID to viewModel.currentSelectStore.value?.dataId,
                    STORE_NAME to viewModel.currentSelectStore.value?.storeName
                )
            )
            findNavController().navigateUp()
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // A null store leaves the displayed name unchanged.
                viewModel.currentSelectStore.collectLatest {
                    if (it != null) {
                        viewBinding.storeName.text = it.storeName
                    }
                }
            }
            launch {
                // Tab 0: bound, 1: unbound, 2: partially bound
                viewModel.productBindTabPosition.collectLatest {
                    // Example: tab 0 shows only unbind, tab 1 shows only bind, and tab 2 shows
                    // both.
                    viewBinding.bulkBindBtn.visibility =
                        if (it == 1 || it == 2) View.VISIBLE else View.GONE
                    viewBinding.bulkUnbindBtn.visibility =
                        if (it == 0 || it == 2) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.productBindIsShowSelectBtn.collectLatest {
                    // In selection mode the button reads quit_operation, is marked selected and
                    // reveals the select-all row; otherwise it reads bulk_operation and the row is
                    // hidden.
                    val bulkOperationBtnText =
                        (if (it) R.string.quit_operation else R.string.bulk_operation).toStringRes()
                    viewBinding.bulkOperationBtn.isSelected = it
                    viewBinding.bulkOperationBtn.text = bulkOperationBtnText
                    viewBinding.selectAllLayout.visibility =
                        if (it) View.VISIBLE else View.GONE
                    viewModel.emitDataToProductBindIsShowSelectBtn(it)
                }
            }
            // All three page flows write the same select-all button, so whichever emits last sets
            // its state.
            launch {
                viewModel.productBindPageAllBind.collectLatest {
                    viewBinding.selectAllBtn.isSelected = it
                }
            }
            launch {
                viewModel.productUnBindPageAllBind.collectLatest {
                    viewBinding.selectAllBtn.isSelected = it
                }
            }
            launch {
                viewModel.productPartBindPageAllBind.collectLatest {
                    viewBinding.selectAllBtn.isSelected = it
                }
            }
            launch {
                // Cached here so the select-all click handler can check it synchronously.
                viewModel.currentPageListSizeFlow.collectLatest {
                    currentPageListSize = it
                }
            }
            launch {
                // Both this and currentSelectStore set the store name, so the later emission
                // decides the text.
                viewModel.storeDetail.collectLatest {
                    if (it != null) {
                        viewBinding.storeName.text = it.storeName
                    }
                }
            }
            launch {
                // Each new store id triggers a detail request; collectLatest abandons the handling
                // of an older id once a newer one arrives.
                viewModel.currentStoreId.collectLatest {
                    viewModel.requestStoreDetail()
                }
            }
        }

        // A blank id is ignored. Otherwise the id is always emitted, but the selected store object
        // changes only when the id is found in storeList.
        setFragmentResultListener("SWITCH_STORE") { _, bundle ->
            val newStoreId = bundle.getString(STORE_ID).safely()
            if (newStoreId.isNotBlank()) {
                viewModel.emitDataToCurrentStoreId(newStoreId)
                val storeFindOne = storeList.find { it.dataId == newStoreId }
                if (storeFindOne != null) {
                    viewModel.emitDataToCurrentSelectStore(storeFindOne)
                }
            }
        }

        // Receives the current store and the full list as JSON strings and parses both with Gson.
        setFragmentResultListener("STORE_MANAGER_KEY") { _, bundle ->
            val currentStoreListRespString =
                bundle.getString("CURRENT_STORE_KEY").safely()
            val currentStoreListResp = Gson().fromJson(
                currentStoreListRespString,
                StoreListResp::class.java
            )
            val storeListString =
                bundle.getString("STORE_LIST_KEY").safely()
            val type = object : TypeToken<List<StoreListResp>>() {}.type
            val storeList = Gson().fromJson<List<StoreListResp>>(storeListString, type)
            // Marks every entry whose dataId matches the current store as selected and clears all
            // others.
            storeList.forEach {
                it.isSelected = it.dataId == currentStoreListResp.dataId
            }
            // The local val shadows the field, so the assignment needs this.
            this.storeList = storeList
            viewModel.emitDataToCurrentSelectStore(currentStoreListResp)
            viewModel.emitDataToCurrentStoreId(currentStoreListResp.dataId)
            // The batch screen reads the store from here, as after a switch.
            productPageEvent["CURRENT_SELECTED_STORE"] = currentStoreListResp.dataId
            productPageEvent["CURRENT_SELECTED_STORE_NAME"] = currentStoreListResp.storeName
        }
    }

    companion object {
        /**
         * Result key and bundle keys for the store returned to the previous screen.
         */
        const val BIND_SWITCH_STORE = "BIND_SWITCH_STORE"
        const val STORE_ID = "STORE_ID"
        const val STORE_NAME = "STORE_NAME"
    }
}
