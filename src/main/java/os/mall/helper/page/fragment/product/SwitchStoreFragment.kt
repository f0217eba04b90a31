/*
 * Shows the stores passed in as JSON navigation arguments and marks the current one. When the
 * adapter reports a pick, the choice is stored in productPageEvent and posted as a fragment result
 * under SWITCH_STORE_KEY. It then shows a tip and navigates back. The adapter calls back into this
 * fragment through OnSelectedStoreEvent.
 */
package os.mall.helper.page.fragment.product

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.basic.components.adapter.OnSelectedStoreEvent
import os.basic.components.adapter.SelectStoreAdapter
import os.basic.components.pageinstace.productPageEvent
import os.basic.components.view.BaseFragment
import os.basic.model.resp.StoreListResp
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.FragmentSwitchStoreBinding

class SwitchStoreFragment :
    BaseFragment<FragmentSwitchStoreBinding, SwitchStoreViewModel>(R.layout.fragment_switch_store),
    OnSelectedStoreEvent {

  private val navArgs: SwitchStoreFragmentArgs by navArgs()

  private val selectStoreAdapter: SelectStoreAdapter by lazy { SelectStoreAdapter(this) }

  override val viewBinding: FragmentSwitchStoreBinding by viewBinding(CreateMethod.BIND)

  override val viewModel: SwitchStoreViewModel by viewModels()

  override fun initView() {
    var list: List<StoreListResp> = emptyList()
    // If no current store is given, the store list is not parsed at all, so the screen shows an
    // empty list and no current store name.
    if (navArgs.currentStore.isNotBlank()) {
      val selectedStore = Gson().fromJson(navArgs.currentStore, StoreListResp::class.java)
      val json = navArgs.storeList
      val type = object : TypeToken<List<StoreListResp>>() {}.type
      list = Gson().fromJson(json, type)
      // Selection is matched by dataId alone. With stores whose dataIds are 3 and 5 and a current
      // dataId of 5, only the second store is flagged.
      list.forEach { it.isSelected = it.dataId == selectedStore.dataId }
      viewBinding.currentStoreName.text = selectedStore.storeName
    }
    viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    viewBinding.recyclerView.adapter = selectStoreAdapter

    viewBinding.backBtn.setOnClickListener { findNavController().navigateUp() }

    selectStoreAdapter.submitList(list)
  }

  /**
   * Invoked by selectStoreAdapter, which was given this fragment as its listener.
   */
  override fun onSelectedStore(store: StoreListResp) {
    // 记录当前选中的店铺
    productPageEvent["CURRENT_SELECTED_STORE"] = store.dataId
    productPageEvent["CURRENT_SELECTED_STORE_NAME"] = store.storeName

    // The screen that opened this one reads the new store's id and name from this result using the
    // STORE_ID and STORE_NAME keys.
    setFragmentResult(
        SWITCH_STORE_KEY,
        bundleOf(STORE_ID to store.dataId, STORE_NAME to store.storeName)
    )

    // Runs in lifecycleScope, so the delayed navigateUp is cancelled if the fragment's lifecycle
    // is destroyed first.
    lifecycleScope.launch {
      val switchText = R.string.switch_store_tip.toStringRes()
      // The switch tip string is formatted with the chosen store's name.
      val tip = String.format(switchText, store.storeName)
      showGeneral(tip)
      // The tip is shown first, and the screen returns 400 ms later.
      delay(400)
      findNavController().navigateUp()
    }
  }

  companion object {
    /**
     * The result key and bundle keys shared with whoever listens for the switch result.
     */
    const val SWITCH_STORE_KEY = "SWITCH_STORE"
    const val STORE_ID = "STORE_ID"
    const val STORE_NAME = "STORE_NAME"
  }
}
