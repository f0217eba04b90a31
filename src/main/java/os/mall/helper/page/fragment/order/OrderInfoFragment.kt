/*
 * Shows the detail screen for one order, which arrives as a JSON string in the navigation
 * arguments, and offers the shipping, dispatch and logistics actions that fit its status. initView
 * parses the order, wires three lists, gives the order id to the view model and two sheets, then
 * requests either the master order or the order mapping. requestApiObserve collects the view
 * model's flows: each detail emission works out an effective status and uses it to reset the top
 * bar, submit button, cancel button and tip card. The master-order flow fills the store, price,
 * description and address views, and the sheets report choices back through the two listener
 * interfaces.
 */
package os.mall.helper.page.fragment.order

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.OrderInfoDescAdapter
import os.basic.components.adapter.OrderInfoProductAdapter
import os.basic.components.adapter.OrderInfoProductDescAdapter
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.OrderStatusLevel
import os.basic.model.bean.DeliveryAddress
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.tools.componentsext.mobileMask
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.componentsext.toFormattedDate
import os.basic.tools.toStringRes
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOrderInfoBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.CancelDispatchReasonSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsProductsSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsTypeSheet
import os.mall.helper.page.dialog.sheet.DeliveryInfoSheet
import os.mall.helper.page.dialog.sheet.InputLogisticsSheet
import os.mall.helper.page.dialog.sheet.LogisticsInfoSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet
import os.mall.helper.page.fragment.order.viewmodel.OrderInfoViewModel

/**
 * Implements both listener interfaces because deliverGoodsTypeSheet and inputLogisticsSheet are
 * built with this fragment as their listener, so their results arrive in onDeliverGoodsTypeClick
 * and onDeliverySuccess.
 */
class OrderInfoFragment : BaseFragment<FragmentOrderInfoBinding, OrderInfoViewModel>(R.layout.fragment_order_info), DeliverGoodsTypeEvent, InputLogisticsEvent {

    override val viewBinding: FragmentOrderInfoBinding by viewBinding(CreateMethod.BIND)
    override val viewModel by viewModels<OrderInfoViewModel>()
    /**
     * Set once in initView from navArgs.orderData and stays null when parsing fails, in which case
     * no order id is set and no request is made.
     */
    private var orderData: ManagerOrderResp.ManagerOrderData? = null
    private val navArgs: OrderInfoFragmentArgs by navArgs()
    private val orderInfoProductAdapter by lazy { OrderInfoProductAdapter(false) }
    private val orderInfoDescAdapter by lazy { OrderInfoDescAdapter() }
    /**
     * Each sheet is lazy, so one instance per fragment is created on first use and reused by later
     * clicks; initView forces inputLogisticsSheet and selectDeliveryTypeSheet into existence early
     * by passing them the order id.
     */
    private val cancelDispatchReasonSheet by lazy { CancelDispatchReasonSheet() }
    private val orderInfoProductDescAdapter by lazy { OrderInfoProductDescAdapter() }
    private val deliverGoodsTypeSheet by lazy { DeliverGoodsTypeSheet(this) }
    private val inputLogisticsSheet by lazy { InputLogisticsSheet(this) }
    private val deliverGoodsProductsSheet by lazy { DeliverGoodsProductsSheet() }
    private val selectDeliveryTypeSheet by lazy { SelectDeliveryTypeSheet() }
    private val deliveryInfoSheet by lazy { DeliveryInfoSheet() }
    private val logisticsInfoSheet by lazy { LogisticsInfoSheet() }

    override fun initView() {
        try {
            // Any exception from Gson is caught and only printed, leaving orderData null, so the
            // screen keeps its empty lists instead of crashing.
            orderData = Gson().fromJson(navArgs.orderData, ManagerOrderResp.ManagerOrderData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.productRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderInfoProductAdapter
        }

        viewBinding.orderDescRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderInfoDescAdapter
        }

        viewBinding.productDescRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderInfoProductDescAdapter
        }

        // viewModel.orderId is assigned before either request runs; keep this order if the request
        // calls are moved.
        orderData?.run {
            viewModel.orderId = dataId
            inputLogisticsSheet.setOrderId(dataId)
            selectDeliveryTypeSheet.orderId = dataId
            // Only a status equal to the PART_DELIVERY code goes through requestOrderMapping;
            // every other status, including unknown ones, goes through requestOrderMaster.
            if (orderStatus != OrderMasterStatusType.PART_DELIVERY.statusCode) {
                viewModel.requestOrderMaster()
            } else {
                viewModel.requestOrderMapping()
            }
        }

        viewBinding.remainderTime.apply {
            // The countdown view is visible only when pageType is "ORDER_PAY_PAGE";
            // orderTipCardSetting may later fill it or, for status 32, hide it again.
            isVisible = navArgs.pageType == "ORDER_PAY_PAGE"
        }

    }

    override fun requestApiObserve() {
        super.requestApiObserve()

        // Three collectors run side by side in the registered scope; collectLatest cancels a block
        // still running when a newer value arrives.
        registerFlow {
            launch {
                viewModel.orderDetail.collectLatest {
                    // Effective status: primary level uses the master status; secondary level uses
                    // it too unless the channel is "dada", where the first packet's regionStatus
                    // is used, or -1 with no packets. Example: secondary, dada, empty packets
                    // gives -1, so both buttons hide, frameLayout shows and the shipping list
                    // hides.
                    val orderStatus = when (viewModel.orderStatusLevel) {
                        OrderStatusLevel.LEVEL_PRIMARY -> {
                            viewBinding.shippingListTxt.text = getString(R.string.shipping_list)
                            viewModel.orderMasterStatus
                        }
                        OrderStatusLevel.LEVEL_SECONDARY -> {
                            viewBinding.shippingListTxt.text = getString(R.string.shipping_tip)
                            if (viewModel.orderDeliveryChannel == "dada") {
                                // orderPacket is read only when a detail value arrives; since the
                                // packet collector below does nothing, a packet change alone does
                                // not redraw these views.
                                viewModel.orderPacket.value.takeIf { it.isNotEmpty() }?.get(0)?.regionStatus ?: -1
                            } else {
                                viewModel.orderMasterStatus
                            }
                        }
                    }
                    viewBinding.orderProductsLayout.isVisible = it.isNotEmpty()
                    // At primary level the shipping list always shows; at secondary level only for
                    // status 30 or 31.
                    viewBinding.shippingListLayout.isVisible =
                        viewModel.orderStatusLevel == OrderStatusLevel.LEVEL_PRIMARY || orderStatus == 30 || orderStatus == 31
                    orderInfoProductAdapter.submitList(it)
                    // frameLayout hides only for status 40, and the waybill tracking section shows
                    // only for 32.
                    viewBinding.frameLayout.isVisible = orderStatus != 40
                    viewBinding.waybillTrackingLayout.isVisible = orderStatus == 32
                    // The top bar title comes from the master status name, not from the effective
                    // status computed above.
                    orderInfoTopBarSetting(viewModel.orderMasterStatusName)
                    submitBtnSetting(orderStatus)
                    cancelBtnSetting(orderStatus)
                    // The tip card is driven by the master status and the first detail item, not
                    // the effective status; with an empty list it is skipped and keeps its earlier
                    // text.
                    if (it.isNotEmpty()) orderTipCardSetting(viewModel.orderMasterStatus, it[0])
                }
            }

            launch {
                viewModel.orderPacket.collectLatest {
                }
            }

            launch {
                viewModel.orderMaster.collectLatest {
                    // Loading shows the spinner, Success and Error both dismiss it, and any other
                    // state leaves the screen as it is.
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            dismissLoading()
                            viewBinding.storeName.text = it.data?.storeName
                            orderInfoProductDescAdapter.submitList(it.data?.orderPriceDesc ?: emptyList())
                            orderInfoDescAdapter.submitList(it.data?.orderDescList ?: emptyList())
                            // The adapter still receives an empty list when the descriptions are
                            // null, while the section itself hides.
                            viewBinding.orderDescLayout.isVisible = !it.data?.orderDescList.isNullOrEmpty()
                            // deliveryAddress is a JSON string; the section shows whenever the
                            // string is non-null, and the text is filled from the parsed
                            // DeliveryAddress.
                            viewBinding.addressLayout.isVisible = it.data?.deliveryAddress != null
                            it.data?.deliveryAddress?.let { json ->
                                val deliveryAddress = Gson().fromJson(json, DeliveryAddress::class.java)
                                viewBinding.userAddress.text = deliveryAddress.addressSimplify
                                // The contact mobile is passed through mobileMask before display,
                                // with the name first and a space between.
                                viewBinding.userName.text = "${deliveryAddress.contactName} ${deliveryAddress.contactMobile.mobileMask()}"
                            }
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun orderInfoTopBarSetting(orderStatusName: String?) {
        val orderStatusLevel = viewModel.orderStatusLevel
        val orderDeliveryChannel = viewModel.orderDeliveryChannel

        // A fresh builder configures the bar on every detail emission, so title and icon always
        // follow the latest view model state.
        viewBinding.topBar.Builder().run {
            setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            setOnBackEvent {
                findNavController().navigateUp()
            }

            // Primary level picks the icon by master status: 20, 33, 51 wait; 30, 31 send; 40
            // success; anything else no icon. Secondary level sets title and icon only for the
            // "dada" channel, using the first dada record's deliveryLabel or, with no records, the
            // status name.
            when (orderStatusLevel) {
                OrderStatusLevel.LEVEL_PRIMARY -> {
                    setTitle(orderStatusName.safely())
                    when (viewModel.orderMasterStatus) {
                        20, 33, 51 -> {
                            setMiddleTitleIcon(R.drawable.icon_order_wait)
                        }
                        30, 31 -> {
                            setMiddleTitleIcon(R.drawable.icon_order_send)
                        }
                        40 -> {
                            setMiddleTitleIcon(R.drawable.icon_order_success)
                        }
                        else -> {
                            setMiddleTitleIcon(null)
                        }
                    }
                }
                OrderStatusLevel.LEVEL_SECONDARY -> {
                    if (orderDeliveryChannel == "dada") {
                        if (viewModel.recordDaDaList.value.isNotEmpty()) {
                            setTitle(viewModel.recordDaDaList.value[0].deliveryLabel)
                        } else {
                            setTitle(orderStatusName.safely())
                        }
                        setMiddleTitleIcon(R.drawable.icon_order_send)
                    }
                }
            }
        }
    }

    /**
     * Visibility is decided from the status alone, then text and click action are chosen by level
     * and status; a visible status with no matching branch keeps its previous text and a click
     * does nothing.
     */
    private fun submitBtnSetting(orderStatus: Int?) {
        // Stays null unless a branch assigns it; the listener below uses a safe call, so a null
        // action makes the click a no-op.
        var onBtnClick: (() -> Unit)? = null
        val orderStatusLevel = viewModel.orderStatusLevel
        val orderDeliveryChannel = viewModel.orderDeliveryChannel

        // orderStatus is either the master order status or the delivery region status
        when (orderStatus) {
            1, 2, 3, 9, 10, 30, 31, 32, 11, 100, 1000 -> {
                viewBinding.submitBtn.isVisible = true
            }
            else -> {
                viewBinding.submitBtn.isVisible = false
            }
        }

        when (orderStatusLevel) {
            OrderStatusLevel.LEVEL_PRIMARY -> {
                when (orderStatus) {
                    10 -> {
                        viewBinding.submitBtn.text = os.basic.components.R.string.edit_price.toStringRes()
                        // Passes the original JSON string from the navigation arguments on to the
                        // edit price screen, not a re-serialized orderData.
                        onBtnClick = {
                            val action = MainNavDirections.actionGlobalEditPriceFragment(navArgs.orderData)
                            findNavController().navigate(action)
                        }
                    }
                    30 -> {
                        viewBinding.submitBtn.text = os.basic.components.R.string.immediate_delivery.toStringRes()
                        // The chosen shipment type comes back through onDeliverGoodsTypeClick.
                        onBtnClick = {
                            deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
                        }
                    }
                    // Status 31 gets a label but no action.
                    31 -> {
                        viewBinding.submitBtn.text = os.basic.components.R.string.continue_delivery.toStringRes()
                    }
                    32 -> {
                        viewBinding.submitBtn.text = os.basic.components.R.string.view_logistics.toStringRes()
                        // The packet list is read when clicked, so the sheet gets the current
                        // value rather than the one at setup time.
                        onBtnClick = {
                            logisticsInfoSheet.setPacketList(viewModel.orderPacket.value)
                            logisticsInfoSheet.show(childFragmentManager, "LOGISTICS_INFO_SHEET")
                        }
                    }
                }
            }
            OrderStatusLevel.LEVEL_SECONDARY -> {
                if (orderDeliveryChannel == "dada") {
                    // For dada orders the label is set only for the listed statuses, otherwise
                    // empty, while the click always opens the delivery info sheet. Example: status
                    // 32 makes the button visible with empty text.
                    viewBinding.submitBtn.text = if (orderStatus in listOf(1, 2, 3, 100, 9, 10, 11, 1000)) {
                        R.string.waybill_details.toStringRes()
                    } else ""
                    onBtnClick = {
                        deliveryInfoSheet.show(childFragmentManager, "DELIVERY_INFO_SHEET")
                    }
                } else {
                    // show select delivery type sheet
                    viewBinding.submitBtn.text = os.basic.components.R.string.immediate_delivery.toStringRes()
                    onBtnClick = {
                        selectDeliveryTypeSheet.show(childFragmentManager, "SELECT_DELIVERY_TYPE_SHEET")
                    }
                }
            }
        }

        viewBinding.submitBtn.setOnClickListener { onBtnClick?.invoke() }
    }

    /**
     * Same pattern as submitBtnSetting: visibility from the status list, then text and action from
     * the status; unmatched statuses keep their old text.
     */
    private fun cancelBtnSetting(orderStatus: Int?) {
        var onBtnClick: (() -> Unit)? = null

        viewBinding.cancelBtn.apply {
            isVisible = when (orderStatus) {
                1, 2, 3, 9, 10, 11, 31, 100, 1000 -> true
                else -> false
            }
        }


        when (orderStatus) {
            1, 2, 3, 100 -> {
                viewBinding.cancelBtn.text = R.string.cancel_dispatch.toStringRes()
                onBtnClick = {
                    cancelDispatchReasonSheet.show(childFragmentManager, "CANCEL_DISPATCH_REASON_SHEET")
                }
            }
            // These statuses get a label but no click action.
            9, 10, 11, 1000 -> {
                viewBinding.cancelBtn.text = R.string.redispatch_dispatch_orders.toStringRes()
            }
            31 -> {
                viewBinding.cancelBtn.text = R.string.view_logistics.toStringRes()
                // An empty lambda, so the click is accepted and does nothing.
                onBtnClick = {}
            }
        }

        viewBinding.cancelBtn.setOnClickListener { onBtnClick?.invoke() }
    }

    @SuppressLint("SetTextI18n")
    private fun orderTipCardSetting(orderStatus: Int?, orderDetail: OrderDetailResp) {
        // The card shows only at primary level, but the texts below are written whatever the
        // level.
        viewBinding.orderTipCardLayout.isVisible = viewModel.orderStatusLevel == OrderStatusLevel.LEVEL_PRIMARY

        when (orderStatus) {
            23 -> {
                viewBinding.orderTipTitle.text = R.string.balance_payment_amount.toStringRes()
                // Missing amounts fall back through safely; missing dates become null and
                // String.format prints them as "null".
                val price = orderDetail.earnestTailAmount.safely()
                val start = orderDetail.earnestBalanceStartTime?.toFormattedDate()
                val end = orderDetail.earnestBalanceCloseTime?.toFormattedDate()
                // The price goes into the countdown view with the "¥ " prefix and the sizes 14, 18
                // and 14 passed to setRichTextWithPrefixAndSizes.
                viewBinding.remainderTime.setRichTextWithPrefixAndSizes("¥ ", price, 14, 18, 14)
                viewBinding.orderTipInfo.text = R.string.balance_payment_time.toStringRes() + String.format(R.string.earnest_balance_time.toStringRes(), start, end)
            }
            31 -> {
                // The title takes residueProductNum and the info line takes shippedProductNum from
                // the view model.
                viewBinding.orderTipTitle.text = String.format(R.string.partial_shipment_title.toStringRes(), viewModel.residueProductNum)
                viewBinding.orderTipInfo.text = String.format(os.basic.components.R.string.shipped_num.toStringRes(), viewModel.shippedProductNum)
            }
            30 -> {
                viewBinding.orderTipTitle.text = getString(R.string.unshipped_tip)
                viewBinding.orderTipInfo.text = getString(R.string.unshipped_tip)
            }
            32 -> {
                val packetNum = viewModel.orderPacket.value.size.toString()
                // Status 32 hides the info line and the countdown; no other branch makes them
                // visible again, so they stay hidden for the life of the view.
                viewBinding.orderTipInfo.isVisible = false
                viewBinding.remainderTime.isVisible = false
                viewBinding.orderTipTitle.text = String.format(R.string.packet_num_txt.toStringRes(), packetNum)
            }
        }
    }

    /**
     * Part shipment opens the product selection sheet; full shipment asks the view model for the
     * company list before opening the logistics input sheet; any other type is ignored.
     */
    override fun onDeliverGoodsTypeClick(type: DeliverGoodsTypeEvent.Type) {
        when (type) {
            DeliverGoodsTypeEvent.Type.PART_SHIPMENT -> {
                deliverGoodsProductsSheet.show(childFragmentManager, "DELIVER_GOODS_PRODUCTS_SHEET")
            }
            DeliverGoodsTypeEvent.Type.FULL_SHIPMENT -> {
                viewModel.requestCompanyList()
                inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
            }
            else -> {}
        }
    }

    /**
     * Called by the logistics input sheet when delivery succeeds, and leaves this screen by
     * navigating up.
     */
    override fun onDeliverySuccess() {
        findNavController().navigateUp()
    }

}
