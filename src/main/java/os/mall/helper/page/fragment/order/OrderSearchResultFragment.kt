/*
 * Shows a paged list of order search results and turns each order action (edit price, deliver,
 * print, verify pickup, view info) into a navigation, a bottom sheet or a view-model request.
 * Search fields arrive through the "ORDER_SEARCH_KEY" fragment result and are written onto the
 * view model, whose pager feeds the adapter. The adapter's load states drive the pull-to-refresh
 * spinner, the empty layout and the loading overlay. Express shipping chains sheets: the
 * goods-type sheet picks full or partial shipment, and both paths end in the logistics-input
 * sheet, which must already hold the order id.
 */
package os.mall.helper.page.fragment.order

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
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
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.componentsext.safely
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOrderSearchResultBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.DeliverGoodsProductsSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsTypeSheet
import os.mall.helper.page.dialog.sheet.DeliveryInfoSheet
import os.mall.helper.page.dialog.sheet.InputLogisticsSheet
import os.mall.helper.page.dialog.sheet.LogisticsInfoSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet
import os.mall.helper.page.fragment.order.viewmodel.OrderSearchResultVm

/**
 * Passed as `this` to the order adapter and to the goods-type and logistics-input sheets, so their
 * callbacks land in the override methods below.
 */
class OrderSearchResultFragment : BaseFragment<FragmentOrderSearchResultBinding, OrderSearchResultVm>(R.layout.fragment_order_search_result),
    OrderAdapterEvent,
    DeliverGoodsTypeEvent,
    InputLogisticsEvent {

    companion object {}

    override val viewBinding: FragmentOrderSearchResultBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: OrderSearchResultVm by viewModels()

    /**
     * Each lazy sheet is built once and reused, so setters called before `show` configure the same
     * instance that is later displayed.
     */
    private val allOrderAdapter: AllOrderAdapter by lazy { AllOrderAdapter(this) }
    private val deliverGoodsTypeSheet: DeliverGoodsTypeSheet by lazy { DeliverGoodsTypeSheet(this) }
    /**
     * Shared by the full-shipment path, the partial-shipment result listener and the delivery
     * callbacks; it keeps whatever order id and delivery list were last set.
     */
    private val inputLogisticsSheet: InputLogisticsSheet by lazy { InputLogisticsSheet(this) }
    private val deliverGoodsProductsSheet: DeliverGoodsProductsSheet by lazy { DeliverGoodsProductsSheet() }

    private val selectDeliveryTypeSheet: SelectDeliveryTypeSheet by lazy { SelectDeliveryTypeSheet() }
    private val deliveryInfoSheet: DeliveryInfoSheet by lazy { DeliveryInfoSheet() }
    private val logisticsInfoSheet: LogisticsInfoSheet by lazy { LogisticsInfoSheet() }

    override fun initView() {
        with(viewBinding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The footer adapter follows the adapter's append load state below the last item.
            recyclerView.adapter = allOrderAdapter.withLoadStateFooter(FootLoadStateAdapter())
            backBtn.setOnClickListener { findNavController().navigateUp() }
            // A manual refresh reloads the pager from its first page; the spinner is stopped by
            // the load-state collector, not here.
            swiperRefresh.setOnRefreshListener { allOrderAdapter.refresh() }
        }

        // Each bundle string goes through `safely()` before it is assigned, so the view model's
        // search fields always hold the result of that call.
        setFragmentResultListener("ORDER_SEARCH_KEY") { _, bundle ->
            viewModel.apply {
                orderId = bundle.getString("ORDER_ID").safely()
                orderChannelId = bundle.getString("ORDER_CHANNEL_ID").safely()
                orderStatusId = bundle.getString("ORDER_STATUS_ID").safely()
                mobile = bundle.getString("MOBILE_PHONE").safely()
                currentPage = bundle.getString("CURRENT_PAGE").safely()
            }
        }
        // The overlay stays up until the first refresh reports NotLoading in the load-state
        // collector.
        showLoading()
    }

    override fun requestApiObserve() {
        registerFlow {
            // `collectLatest` cancels a pending `submitData` when newer paging data arrives.
            launch { viewModel.allOrderPager.collectLatest { allOrderAdapter.submitData(it) } }

            launch {
                allOrderAdapter.loadStateFlow.collectLatest {
                    // A pageIndex of -1 always stops the spinner.
                    if (viewModel.pageIndex == -1) viewBinding.swiperRefresh.isRefreshing = false
                    // Off page 1 and with items already shown, the spinner mirrors the refresh
                    // state; on page 1 or with an empty list it is not switched on here.
                    if (viewModel.pageIndex != 1 && !allOrderAdapter.snapshot().items.isEmpty()) {
                        viewBinding.swiperRefresh.isRefreshing = it.refresh == LoadState.Loading
                    }
                    // Runs after the checks above, so any finished or failed refresh ends with the
                    // spinner off.
                    if (it.refresh !is LoadState.Loading) viewBinding.swiperRefresh.isRefreshing = false
                    // The empty layout changes only after a successful refresh; a refresh error
                    // keeps the previous visibility.
                    if (it.refresh is LoadState.NotLoading) {
                        viewBinding.listEmptyLayout.visibility =
                            if (!allOrderAdapter.snapshot().items.isEmpty()) View.GONE else View.VISIBLE
                    }
                    if(it.refresh is LoadState.NotLoading) dismissLoading()
                }
            }

            launch {
                viewModel.isVerifySuccess.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            R.string.verification_success.showToast()
                            dismissLoading()
                            // Reloads the list so the verified order shows its new state.
                            allOrderAdapter.refresh()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            it.message.showToast()
                        }
                    }
                }
            }

            launch {
                viewModel.isPrintSuccess.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            // The print-success message appears only when the result is exactly
                            // true; a false or null result just clears the overlay.
                            if(it.data == true) showGeneral(R.string.print_success.toStringRes())
                            dismissLoading()
                            dismissLoading()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                    }
                }
            }
        }

        // Receives the products chosen on the partial-shipment sheet as a JSON string and parses
        // it into a list before opening the logistics-input sheet; the order id was set earlier by
        // `immediateDelivery` or `partDelivery`.
        setFragmentResultListener("DELIVER_GOODS_PRODUCTS_KEY") { _, bundle ->
            val deliveryList: List<OrderDetailResp> = Gson().fromJson(
                bundle.getString("DELIVER_GOODS_PRODUCTS_KEY").safely(),
                object : TypeToken<List<OrderDetailResp>>() {}.type
            )
            inputLogisticsSheet.setDeliveryList(deliveryList)
            inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
        }
    }

    /** 進入編輯金額頁面. */
    override fun onEditPriceEvent(data: ManagerOrderResp.ManagerOrderData) {
        findNavController().navigate(MainNavDirections.actionGlobalEditPriceFragment(data.toJson()))
    }

    /** 商家即時配送. */
    override fun immediateDelivery(data: ManagerOrderResp.ManagerOrderData) {
        // Branches on the raw delivery-type string: "region" asks for a delivery type, "express"
        // starts the shipment-type chain, and any other value does nothing.
        when (data.deliveryType) {
            "region" -> {
                selectDeliveryTypeSheet.orderId = data.dataId
                selectDeliveryTypeSheet.show(
                    childFragmentManager,
                    "SELECT_DELIVERY_TYPE_SHEET"
                )
            }
            "express" -> {
                // Both downstream sheets get the id before the type sheet opens, because either of
                // them may be shown next.
                inputLogisticsSheet.setOrderId(data.dataId)
                deliverGoodsProductsSheet.setOrderId(data.dataId)
                deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
            }
        }
    }

    /** 印小單. */
    override fun printSmallTicket(data: ManagerOrderResp.ManagerOrderData) { viewModel.requestTenantPrintCheck(data.dataId) }

    /** 印出貨單. */
    override fun printShippingList(data: ManagerOrderResp.ManagerOrderData) {}

    /** 前往訂單資訊 page. */
    override fun jumpOrderInfoPage(data: ManagerOrderResp.ManagerOrderData) {
        // All three directions are built up front; express passes id and status, while region and
        // pickup get the whole order as JSON with the "ORDER_PAY_PAGE" tag.
        val toExpressInfoPage = MainNavDirections.actionGlobalExpressInfoFragment(data.dataId, data.orderStatus)

        val toRegionInfoPage = MainNavDirections.actionGlobalRegionInfoFragment(
            data.toJson(), "ORDER_PAY_PAGE"
        )
        val toPickUpInfoPage = MainNavDirections.actionGlobalPickUpInfoFragment(
            data.toJson(), "ORDER_PAY_PAGE"
        )

        // Only REGION, EXPRESS and PICKUP navigate; any other type leaves the page unchanged.
        when (data.requestDeliveryType()) {
            DeliveryType.REGION -> findNavController().navigate(toRegionInfoPage)
            DeliveryType.EXPRESS -> findNavController().navigate(toExpressInfoPage)
            DeliveryType.PICKUP -> findNavController().navigate(toPickUpInfoPage)
            else -> {}
        }
    }

    /** 出貨方式的選擇. */
    override fun onDeliverGoodsTypeClick(type: DeliverGoodsTypeEvent.Type) {
        when (type) {
            DeliverGoodsTypeEvent.Type.FULL_SHIPMENT -> {
                // An empty list marks a full shipment and replaces any product list left on the
                // reused sheet by an earlier partial shipment.
                inputLogisticsSheet.setDeliveryList(emptyList())
                inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
            }
            DeliverGoodsTypeEvent.Type.PART_SHIPMENT -> {
                // The chosen products come back through the "DELIVER_GOODS_PRODUCTS_KEY" listener,
                // which then opens the logistics-input sheet.
                deliverGoodsProductsSheet.show(childFragmentManager, "DELIVER_GOODS_PRODUCTS_SHEET")
            }
            else -> {}
        }
    }

    /** 核銷的卡片. */
    override fun onVerifyEvent(data: ManagerOrderResp.ManagerOrderData) {
        // Removes every occurrence of "01" from the id, not only a prefix; for example "A0102"
        // becomes "A02".
        val verifyOrderId = if (data.dataId.contains("01")) data.dataId.replace("01", "") else data.dataId

        CommonTipDialog(requireContext()).apply {
            setTitle(R.string.verify_txt.toStringRes())
            setContentText(R.string.verify_dialog_tip.toStringRes())

            setCancelBtn(R.string.cancel_txt.toStringRes()) { dismiss() }
            // The dialog closes first, and the outcome of the request is shown by the
            // `isVerifySuccess` collector, which refreshes the list on success.
            setConfirmBtn(R.string.confirm_verify.toStringRes()) {
                dismiss()
                viewModel.requestPickupVerifyByCode(verifyOrderId)
            }
        }.show()

    }

    /** 物流回調配送成功刷新頁面. */
    override fun onDeliverySuccess() = allOrderAdapter.refresh()

    /** 開啟配送或物流訊息. */
    override fun openDeliveryInfoSheet(data: ManagerOrderResp.ManagerOrderData) {
        super.openDeliveryInfoSheet(data)

        // Express orders open the logistics sheet and region orders open the delivery sheet; other
        // types show nothing after the super call.
        when (data.deliveryType) {
            "express" -> {
                logisticsInfoSheet.setOrderId(data.dataId)
                logisticsInfoSheet.show(childFragmentManager, "LOGISTICS_INFO_SHEET")
            }
            "region" -> {
                deliveryInfoSheet.setOrderId(data.dataId)
                deliveryInfoSheet.show(childFragmentManager, "DELIVERY_INFO_SHEET" )
            }
        }
    }

    /** 部分出貨. */
    override fun partDelivery(data: ManagerOrderResp.ManagerOrderData) {
        super.partDelivery(data)

        // Sets up the same sheets as the "express" branch of `immediateDelivery`, whatever the
        // order's delivery type.
        inputLogisticsSheet.setOrderId(data.dataId)
        deliverGoodsProductsSheet.setOrderId(data.dataId)
        deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
    }

}
