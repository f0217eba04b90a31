/*
 * Shows a bottom sheet where the user picks a delivery method for one order, then runs the
 * shipping requests for that order. The sheet loads the available channels from the view model and
 * shows them in the adapter. On submit, the selected item's value chooses the "voluntarily" or
 * "dada" freight request. Each freight success then starts requestDeliverRegionGoods, and the
 * success of that call signals the parent fragment and closes the sheet. Callers set orderId and
 * productList before the view is created, because initView reads productList to decide whether
 * order details must be fetched.
 */
package os.mall.helper.page.dialog.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.SelectDeliveryTypeAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.toDimenRes
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.SelectDeliveryTypeSheetBinding
import os.mall.helper.page.dialog.sheet.viewmodel.SelectDeliveryTypeVM

class SelectDeliveryTypeSheet : BaseDialogFragmentSheet() {
    private val binding by viewBinding<SelectDeliveryTypeSheetBinding>(CreateMethod.BIND)
    private val selectDeliveryTypeAdapter by lazy { SelectDeliveryTypeAdapter() }
    private lateinit var viewModel : SelectDeliveryTypeVM
    /**
     * Sent with every request the view model makes; it stays empty unless the caller sets it.
     */
    var orderId = ""
    var productList = mutableListOf<OrderDetailResp>()
        set(data) {
            field.clear()
            field.addAll(data)
        }
    override fun getDialogHeight(): Int = os.basic.tools.R.dimen.dp_266.toDimenRes()
    override fun layoutId() = R.layout.select_delivery_type_sheet

    override fun initView() {
        // Scoped to this sheet, so the view model and its flows last only as long as this sheet.
        viewModel = ViewModelProvider(this)[SelectDeliveryTypeVM::class.java]
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectDeliveryTypeAdapter
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.submitBtn.setOnClickListener {
            // Expects the adapter to hold exactly one selected item. If none is selected, the
            // user is asked to choose one.
            val selectItem = selectDeliveryTypeAdapter.currentList.firstOrNull { it.isSelected }
            if (selectItem == null) {
                showToast(R.string.select_delivery_tip)
                return@setOnClickListener
            }
            // Only the exact value "voluntarily" picks self delivery; every other value, including
            // unknown ones, goes to the "dada" request.
            when(selectItem.value) {
                "voluntarily" -> {
                    viewModel.requestFreightSelf(orderId)
                }
                else -> { //dada
                    viewModel.requestFreightDaDa(orderId)
                }
            }
        }
        // With no products passed in, the order details are loaded here, and the freight success
        // handlers later read them from viewModel.orderDetail.value.
        when(productList.isEmpty()) {
            true -> viewModel.requestDetailList(orderId)
            false -> {}
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // Loading is not dismissed on Success, because the spinner stays up through
                // requestDeliverRegionGoods, whose own flow dismisses it.
                viewModel.freightSelf.collectLatest {
                    when(it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            // Products passed in by the caller win; otherwise the fetched order
                            // details are sent, so an empty productList depends on
                            // requestDetailList having finished.
                            val list = if(productList.isEmpty()) {
                                viewModel.orderDetail.value
                            } else {
                                productList
                            }
                            viewModel.requestDeliverRegionGoods("voluntarily", orderId, list)
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(it.message)
                        }
                        else -> {}
                    }
                }
            }
            launch {
                viewModel.freightDaDa.collectLatest {
                    when(it) {
                        is NetResource.Loading -> {}
                        is NetResource.Success -> {
                            val list = if(productList.isEmpty()) {
                                viewModel.orderDetail.value
                            } else {
                                productList
                            }
                            viewModel.requestDeliverRegionGoods("dada", orderId, list)
                            // Tells the parent that "dada" was chosen as soon as the freight call
                            // succeeds, before the delivery result comes back;
                            // requireParentFragment throws if this sheet has no parent fragment.
                            val bundle = bundleOf(DELIVERY_TYPE_KEY to "dada")
                            requireParentFragment().setFragmentResult(DELIVERY_TYPE_KEY, bundle)
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(it.message)
                        }
                        else -> {}
                    }
                }
            }
            launch {
                viewModel.isDeliverRegionGoods.collectLatest {
                    when(it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            dismissLoading()
                            // An empty bundle is enough, because the parent only needs the key to
                            // know it should reload.
                            requireParentFragment().setFragmentResult(SELECT_DELIVERY_TYPE_REFRESH_KEY, bundleOf())
                            showToast(R.string.send_goods_success)
                            dismiss()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(it.message)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // Each Success replaces the whole list through submitList, which also drops any
            // earlier selection held in the items.
            viewModel.settingsChannelsList.collectLatest {
                when(it) {
                    is NetResource.Loading -> showLoading()
                    is NetResource.Success -> {
                        dismissLoading()
                        selectDeliveryTypeAdapter.submitList(it.data)
                    }
                    is NetResource.Error -> {
                        dismissLoading()
                        showToast(it.message)
                    }
                    else -> {}
                }
            }
        }
        // Asked once the list is collected: the list flow keeps nothing for a later collector.
        viewModel.requestStoreSettingsChannels()
    }

    /**
     * Result keys the parent fragment listens on: one to refresh after shipping, one carrying the
     * chosen delivery type.
     */
    companion object {
        const val SELECT_DELIVERY_TYPE_REFRESH_KEY = "SELECT_DELIVERY_TYPE_REFRESH_KEY"
        const val DELIVERY_TYPE_KEY = "DELIVERY_TYPE_KEY"
    }
}
