/*
 * Shows the paged list of every order inside a parent order screen and turns each row action into
 * a bottom sheet, a dialog or a navigation. Paging data comes from the parent fragment's
 * OrderViewModel and is fed into the adapter, while verify and print requests go through this
 * fragment's own AllOrdersViewModel. The NetResource states from those requests drive the loading
 * indicator and the toasts. Shipping runs as a chain of sheets: the type sheet picks full or
 * partial shipment, the products sheet sends the chosen items back as JSON through a fragment
 * result, and the logistics sheet ends by reporting success, which refreshes the list. Several
 * fragment results from the parent level also trigger a refresh or a scroll to the top.
 */
package os.mall.helper.page.fragment.order

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.AllOrderAdapter
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.listener.OrderAdapterEvent
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.DeliveryType
import os.basic.model.resp.order.ManagerOrderResp.ManagerOrderData
import os.basic.model.resp.order.OrderCheckDetail
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentAllOrdersBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.DeliverGoodsProductsSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsTypeSheet
import os.mall.helper.page.dialog.sheet.DeliveryInfoSheet
import os.mall.helper.page.dialog.sheet.InputLogisticsSheet
import os.mall.helper.page.dialog.sheet.LogisticsInfoSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet
import os.mall.helper.page.fragment.order.viewmodel.AllOrdersViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

/**
 * Implements the adapter's row callbacks and the two sheet listener interfaces, so the adapter and
 * sheets below call back into this fragment.
 */
class AllOrdersFragment : BaseFragment<FragmentAllOrdersBinding, AllOrdersViewModel>(R.layout.fragment_all_orders), OrderAdapterEvent,
        DeliverGoodsTypeEvent, InputLogisticsEvent {
    private val allOrderAdapter: AllOrderAdapter by lazy { AllOrderAdapter(this) }
    /**
     * Each sheet is created once and reused for every order, so each opening path sets the order
     * id or delivery list before calling show.
     */
    private val deliverGoodsTypeSheet: DeliverGoodsTypeSheet by lazy { DeliverGoodsTypeSheet(this) }
    private val inputLogisticsSheet: InputLogisticsSheet by lazy { InputLogisticsSheet(this) }
    private val deliverGoodsProductsSheet: DeliverGoodsProductsSheet by lazy { DeliverGoodsProductsSheet() }
    private val selectDeliveryTypeSheet: SelectDeliveryTypeSheet by lazy { SelectDeliveryTypeSheet() }
    private val logisticsInfoSheet: LogisticsInfoSheet by lazy { LogisticsInfoSheet() }
    override val viewModel: AllOrdersViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so the pager and current page number are shared with the
     * parent rather than owned here.
     */
    private val parentViewModel: OrderViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override val viewBinding: FragmentAllOrdersBinding by viewBinding(CreateMethod.BIND)

    override fun initView() {
        viewBinding.swiperRefresh.isRefreshing = false
        // A one-column grid lays the rows out as a plain vertical list; the footer adapter shows
        // the append load state below the last row.
        val layoutManager = GridLayoutManager(requireContext(), 1)
        viewBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = allOrderAdapter.withLoadStateFooter(FootLoadStateAdapter())
            // Item animations are off, so rows that change after a refresh are redrawn in place
            // without animating.
            itemAnimator = null
        }
        viewBinding.swiperRefresh.setOnRefreshListener {
            allOrderAdapter.refresh()
        }
        // Registered on the parent's own fragment manager with this view's lifecycle, so the
        // listener goes away when this view is destroyed; any result under this key scrolls the
        // list to the top.
        requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, _ ->
            scrollToTop()
        }
        // The loading indicator stays up until the first refresh reaches NotLoading in the load
        // state collector.
        showLoading()
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                allOrderAdapter.loadStateFlow.collect { loadState ->
                    if (parentViewModel.allOrderCurrentPage.value.toInt() != 1 && allOrderAdapter.snapshot().items.isNotEmpty()) {
                        viewBinding.swiperRefresh.isRefreshing = loadState.refresh == LoadState.Loading
                    }
                    // Any refresh state other than Loading, whether NotLoading or Error, clears
                    // the swipe indicator.
                    if (loadState.refresh !is LoadState.Loading) viewBinding.swiperRefresh.isRefreshing = false
                    if (loadState.refresh is LoadState.NotLoading) {
                        // The empty placeholder is decided only once a refresh has finished, based
                        // on the rows the adapter holds at that point.
                        viewBinding.listEmptyLayout.visibility = if (allOrderAdapter.snapshot().items.isEmpty()) View.VISIBLE else View.GONE
                        dismissLoading()
                    }
                }
            }
            launch {
                // collectLatest cancels a pending submitData when newer paging data arrives, so
                // only the latest pager feeds the adapter.
                parentViewModel.allOrderPager.collectLatest { pagingData ->
                    allOrderAdapter.submitData(pagingData)
                }
            }
            launch {
                parentViewModel.isAllOrderListEmpty.collectLatest {}
            }
            launch {
                // A successful verify refreshes the list so the verified order shows its new
                // state; on an error, the message is shown and the list is kept as it is.
                viewModel.isVerifySuccess.collectLatest { state ->
                    when (state) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            showToast(R.string.verification_success)
                            dismissLoading()
                            allOrderAdapter.refresh()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(state.message)
                        }
                    }
                }
            }
            launch {
                viewModel.isPrintSuccess.collectLatest { state ->
                    when (state) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            // The success toast appears only when the result is exactly true;
                            // false or null just closes the loading indicator.
                            if (state.data == true) {
                                showGeneral(R.string.print_success.toStringRes())
                            }
                            dismissLoading()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(state.message)
                        }
                    }
                }
            }
        }
        // The selected products arrive as a JSON string. The TypeToken keeps the generic List type
        // so Gson builds OrderDetailResp items, and these become the logistics sheet's delivery
        // list before it opens.
        setFragmentResultListener("DELIVER_GOODS_PRODUCTS_KEY") { _, bundle ->
            val json = bundle.getString("DELIVER_GOODS_PRODUCTS_KEY").safely()
            val dataBeanList = Gson().fromJson<List<OrderDetailResp>>(json, object : TypeToken<List<OrderDetailResp>>() {}.type)
            inputLogisticsSheet.setDeliveryList(dataBeanList)
            inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")

        }
        // This extension registers on the parent's fragment manager with the parent as lifecycle
        // owner; a price edit there or an arriving socket message both reload the list.
        requireParentFragment().setFragmentResultListener("EDIT_PRICE_KEY") { _, _ ->
            allOrderAdapter.refresh()
        }
        requireParentFragment().setFragmentResultListener("SOCKET_ARRIVED") { _, _ ->
            allOrderAdapter.refresh()
        }
    }

    override fun onCheckRejectClick(detail: OrderCheckDetail) {
        super.onCheckRejectClick(detail)
    }

    override fun onCheckPassClick(detail: OrderCheckDetail) {
        super.onCheckPassClick(detail)
    }

    override fun onEditPriceEvent(data: ManagerOrderData) {
        // The whole order is serialized to JSON and passed as the navigation argument.
        findNavController().navigate(MainNavDirections.actionGlobalEditPriceFragment(data.toJson()))
    }

    /**
     * "region" orders open the delivery type selection, and "express" orders go to logistics
     * entry; any other type does nothing. For express orders, a list of one item opens logistics
     * entry directly with an empty delivery list, while two or more items go through the full or
     * partial choice first. The products sheet also gets the order id because the partial path
     * reaches it.
     */
    override fun immediateDelivery(data: ManagerOrderData) {
        when (data.deliveryType) {
            "region" -> {
                selectDeliveryTypeSheet.apply {
                    orderId = data.dataId
                    show(this@AllOrdersFragment.childFragmentManager, "SELECT_DELIVERY_TYPE_SHEET")
                }
            }
            "express" -> {
                inputLogisticsSheet.apply {
                    setOrderId(data.dataId)
                    if (data.list.safely().size == 1) {
                        setDeliveryList(listOf())
                        show(this@AllOrdersFragment.childFragmentManager, "INPUT_LOGISTICS_SHEET")
                    } else {
                        deliverGoodsProductsSheet.setOrderId(data.dataId)
                        deliverGoodsTypeSheet.show(this@AllOrdersFragment.childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
                    }
                }
            }
        }
    }

    /**
     * Unlike immediateDelivery, this skips the item count check and always asks for full or
     * partial shipment.
     */
    override fun partDelivery(data: ManagerOrderData) {
        super.partDelivery(data)
        inputLogisticsSheet.setOrderId(data.dataId)
        deliverGoodsProductsSheet.setOrderId(data.dataId)
        deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
    }


    override fun printSmallTicket(data: ManagerOrderData) {
        viewModel.requestTenantPrintCheck(data.dataId)
    }


    override fun jumpOrderInfoPage(data: ManagerOrderData) {
        // All three directions are built up front, but only the one matching requestDeliveryType
        // is navigated; any other type stays on this page.
        val toExpressOrderInfo = MainNavDirections.actionGlobalExpressInfoFragment(data.dataId, data.orderStatus)
        val toRegionInfoPage = MainNavDirections.actionGlobalRegionInfoFragment(data.toJson(), "ORDER_PAY_PAGE")
        val toPickupInfoPage = MainNavDirections.actionGlobalPickUpInfoFragment(data.toJson(), "ORDER_PAY_PAGE")
        when (data.requestDeliveryType()) {
            DeliveryType.EXPRESS -> findNavController().navigate(toExpressOrderInfo)
            DeliveryType.REGION -> findNavController().navigate(toRegionInfoPage)
            DeliveryType.PICKUP -> findNavController().navigate(toPickupInfoPage)
            else -> {}
        }
    }

    override fun onDeliverGoodsTypeClick(type: DeliverGoodsTypeEvent.Type) {
        when (type) {
            DeliverGoodsTypeEvent.Type.FULL_SHIPMENT -> {
                // Full shipment passes an empty delivery list, the same as the single-item express
                // path.
                inputLogisticsSheet.setDeliveryList(listOf())
                inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
            }
            DeliverGoodsTypeEvent.Type.PART_SHIPMENT -> {
                // The products sheet's choice comes back through the DELIVER_GOODS_PRODUCTS_KEY
                // listener, which opens logistics entry.
                deliverGoodsProductsSheet.show(childFragmentManager, "DELIVER_GOODS_PRODUCTS_SHEET")
            }
            else -> {}
        }
    }

    override fun onVerifyEvent(data: ManagerOrderData) {
        // Every "01" in the id is removed, for example "A01B01" becomes "AB"; ids without it are
        // used unchanged.
        val verifyCode = if (data.dataId.contains("01")) {
            data.dataId.replace("01", "")
        } else {
            data.dataId
        }
        CommonTipDialog(requireContext()).also { dialog ->
            dialog.setTitle(R.string.verify_txt.toStringRes())
            dialog.setContentText(R.string.verify_dialog_tip.toStringRes())
            dialog.setCancelBtn(R.string.cancel_txt.toStringRes(), onClick = {
                dialog.dismiss()
            })
            // The verify request is sent only after confirmation, and its outcome arrives through
            // isVerifySuccess.
            dialog.setConfirmBtn(R.string.confirm_verify.toStringRes(), onClick = {
                dialog.dismiss()
                viewModel.requestPickupVerifyByCode(verifyCode)
            })
            dialog.show()
        }
    }

    override fun openDeliveryInfoSheet(data: ManagerOrderData) {
        super.openDeliveryInfoSheet(data)
        when (data.deliveryType) {
            "region" -> {
                // Region orders get a new DeliveryInfoSheet on each call, while express orders
                // reuse the single logistics sheet with a fresh order id.
                val deliveryInfoSheet = DeliveryInfoSheet().apply {
                    setOrderId(data.dataId)
                }
                deliveryInfoSheet.show(childFragmentManager, "DELIVERY_INFO_SHEET")
            }
            "express" -> {
                logisticsInfoSheet.setOrderId(data.dataId)
                logisticsInfoSheet.show(childFragmentManager, "LOGISTICS_INFO_SHEET")
            }
        }
    }


    fun scrollToTop() {
        // Jumps straight to the first row without a smooth scroll.
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun onDeliverySuccess() {
        // Called when logistics entry reports success, so the shipped order reloads with its new
        // status.
        allOrderAdapter.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Closes the loading indicator so it is not left showing while the fragment is paused.
        dismissLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears both indicators as the view goes away, since neither is reset by the collectors
        // once their view is gone.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
        allOrderAdapter.removeLoadStateListener {  }
    }


    override fun printShippingList(data: ManagerOrderData) {

    }
}
