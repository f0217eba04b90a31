/*
 * Bottom sheet that walks the user down an address hierarchy one level at a time. Each picked
 * address is appended to a path kept in the activity-scoped view model, and its children are then
 * requested by code. Each successful response rebuilds the row of title tabs from that path and
 * fills the list with the returned children. A "please select" placeholder trails the path while
 * deeper levels exist. When a response returns no children, the placeholder is dropped, the sheet
 * closes and the constructor callback receives a copy of the path.
 */
package os.mall.helper.page.dialog.sheet

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.AddressSelectAdapter
import os.basic.components.adapter.CommonTxtAdapter
import os.basic.components.adapter.SelectAddressEvent
import os.basic.components.adapter.SelectAddressTitleEvent
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.components.view.NetResource
import os.basic.model.resp.setting.AddressListResp
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.AddressSelectSheetBinding
import os.mall.helper.page.activity.LoginVm

/**
 * 选择地址
 */
class AddressSelectSheet(private val onAddressSelect: ((List<AddressListResp>) -> Unit)? = null) :
    BaseDialogFragmentSheet(),
    SelectAddressEvent,
    SelectAddressTitleEvent {

    companion object {
        /**
         * 选择地址key
         */
        const val SELECT_ADDRESS_KEY = "SELECT_ADDRESS_KEY"
    }

    /**
     * 是否拖拽关闭弹窗
     */
    override fun isDraggable(): Boolean = draggable
    /**
     * Nothing here reassigns it, so the sheet cannot be dragged closed.
     */
    private var draggable = false

    /**
     * 弹窗高度，比例缩放
     */
    override fun getDialogHeight(): Int = sheetHeight
    /**
     * Computed once when the sheet is built, as 70% of the screen height; for example, 1600 px
     * gives 1120.
     */
    private val sheetHeight = (SCREEN_HEIGHT() * 0.7).toInt()

    /**
     * viewBinding ktx委托
     */
    private val binding: AddressSelectSheetBinding by viewBinding(CreateMethod.BIND)

    /**
     * 地址列表
     */
    private val addressSelectAdapter: AddressSelectAdapter by lazy { AddressSelectAdapter(this) }

    /**
     * 地址title列表
     */
    private val commonTxtAdapter: CommonTxtAdapter by lazy { CommonTxtAdapter(this) }

    /**
     * viewModel ktx委托
     */
    private val viewModel by activityViewModels<LoginVm>()

    /**
     * 布局id
     */
    override fun layoutId(): Int = R.layout.address_select_sheet

    /**
     * 初始化布局相关
     */
    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (onAddressSelect == null) dismiss()
        // The view model is activity-scoped, so a path left by an earlier sheet is cleared.
        viewModel.currentSelectAddress.clear()
        binding.apply {
            titleRv.apply {
                // The titles scroll horizontally as a row of tabs.
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = commonTxtAdapter
            }
            addressNameRv.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = addressSelectAdapter
                itemAnimator = null
            }
            closeBtn.setOnClickListener { dismiss() }
        }
    }

    /**
     * Loading shows a spinner, Success rebuilds the path and both lists, and Error hides the
     * spinner and shows the message.
     */
    override fun requestApiObserve() {
        // addressList keeps no value, so the collector subscribes at once, before "0" requests the top level.
        registerSharedFlow {
            run {
                viewModel.addressList.collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            dismissLoading()
                            // This is the index of the marked tab, or -1 when no tab is marked, as
                            // on the first response.
                            val selected = viewModel.currentSelectAddress.indexOfFirst { item -> item.isTitleSelected }
                            // When no tab is marked, a marked placeholder is appended; for
                            // example, [] becomes [please select], and [A, D] after a re-pick
                            // becomes [A, D, please select].
                            if (viewModel.currentSelectAddress.isEmpty() || selected == -1) viewModel.currentSelectAddress.add(
                                AddressListResp("0", 0, toStringRes(R.string.please_select), "", isTitleSelected = true)
                            )
                            // After a pick made behind the placeholder, the placeholder moves to
                            // the end, so [A, please select, B] becomes [A, B, please select] when
                            // B has children.
                            if (!it.data.isNullOrEmpty() && selected != -1 && viewModel.currentSelectAddress[selected].name == toStringRes(R.string.please_select) && viewModel.currentSelectAddress.size > 1) {
                                viewModel.currentSelectAddress.removeAt(selected)
                                viewModel.currentSelectAddress.add(
                                    AddressListResp("0", 0, toStringRes(R.string.please_select), "", isTitleSelected = true)
                                )
                            }
                            // An empty response means the last picked address has no children, so
                            // its tab becomes the marked one.
                            if (viewModel.currentSelectAddress.isNotEmpty() && it.data?.isEmpty() == true) {
                                viewModel.currentSelectAddress.last().isTitleSelected = true
                            }
                            // With no deeper level the placeholder is dropped, so [A, B, please
                            // select, C] ends as [A, B, C].
                            if (it.data?.isEmpty() == true) {
                                viewModel.currentSelectAddress.firstOrNull { item -> item.name == toStringRes(R.string.please_select) }
                                    ?.let { it1 -> viewModel.currentSelectAddress.remove(it1) }
                            }
                            // Clearing first makes every title row rebind, even when its item
                            // objects were only changed in place.
                            commonTxtAdapter.submitList(listOf())
                            // This copy keeps the submitted and reported path fixed while the view
                            // model's list changes later.
                            val list = arrayListOf<AddressListResp>().apply { addAll(viewModel.currentSelectAddress) }
                            commonTxtAdapter.submitList(list) {
                                // 无下级地址时关闭弹窗并回调已选地址
                                if (it.data?.isEmpty() == true) {
                                    dismiss()
                                    onAddressSelect?.invoke(list)
                                }
                            }
                            // A null response body is shown as an empty list, and the rows are
                            // marked clickable only once the new list is committed.
                            addressSelectAdapter.submitList(it.data ?: listOf()) {
                                addressSelectAdapter.isClickable = true
                            }
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                    }

                }
            }
        }
        // Code "0" requests the top level.
        viewModel.requestAddressList("0")
    }

    override fun onSelectAddress(address: AddressListResp) {
        // The pick is appended at once; when the placeholder is the marked tab, the pick sits
        // after it until the response moves the placeholder to the end.
        viewModel.currentSelectAddress.add(address)
        val selected = viewModel.currentSelectAddress.indexOfFirst { it.isTitleSelected }
        // When a real address tab is marked, the path is cut from that tab on and the pick
        // appended; for example, [A, B, C] with B marked and D picked gives [A, B, C, D], then
        // [A], then [A, D].
        if (selected != -1 && (viewModel.currentSelectAddress[selected].name != toStringRes(R.string.please_select))) {
            viewModel.currentSelectAddress.subList(selected, viewModel.currentSelectAddress.size).clear()
            viewModel.currentSelectAddress.add(address)
        }
        viewModel.requestAddressList(address.code)
    }

    override fun onSelectAddressForTitle(address: AddressListResp, index: Int) {
        // Tab 0 reloads the top level, while any other tab requests the children of that tab's
        // code, leaving the path unchanged here.
        viewModel.requestAddressList(if (index == 0) "0" else address.code)
    }

}
