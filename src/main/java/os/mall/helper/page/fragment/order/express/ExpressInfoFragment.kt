/*
 * Shows one express order's detail and lets the seller act on it by status. The order id from the
 * navigation arguments goes to the view model and to the delivery sheets, and the view model is
 * asked for the order master. requestApiObserve collects two view-model flows: orderMaster fills
 * the store name, price and description lists and the receiver line, and orderDetail fills the
 * product list and then rebuilds the top bar, both bottom buttons and the tip card from
 * viewModel.orderMasterStatus. Shipping runs through bottom sheets that call back into this
 * fragment, and results under EDIT_PRICE_KEY reload the order.
 */
package os.mall.helper.page.fragment.order.express

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.OrderInfoDescAdapter
import os.basic.components.adapter.OrderInfoProductAdapter
import os.basic.components.adapter.OrderInfoProductDescAdapter
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderType
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.extractTextInParentheses
import os.basic.tools.componentsext.mobileMask
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.componentsext.toFormattedDate
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentExpressInfoBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.DeliverGoodsProductsSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsTypeSheet
import os.mall.helper.page.dialog.sheet.InputLogisticsSheet
import os.mall.helper.page.dialog.sheet.LogisticsInfoSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet

/**
 * Implements both sheet callback interfaces because DeliverGoodsTypeSheet and InputLogisticsSheet
 * are built with this fragment as their listener, so a choice in one sheet comes back here to open
 * the next step or to leave the screen.
 */
class ExpressInfoFragment :
    BaseFragment<FragmentExpressInfoBinding, ExpressInfoViewModel>(R.layout.fragment_express_info),
    DeliverGoodsTypeEvent,
    InputLogisticsEvent {

    private val navArgs: ExpressInfoFragmentArgs by navArgs()
    /**
     * Copied from the navigation arguments in initView; while it is null, initOrder does nothing,
     * so no request is made and the edit-price navigation gets whatever safely() returns for null.
     */
    private var orderId: String? = null

    /**
     * The adapters are lazy, so each is built on first use when initView attaches it to its
     * RecyclerView, and the same instance then receives every submitList from the flows.
     */
    private val orderInfoProductAdapter: OrderInfoProductAdapter by lazy {
        OrderInfoProductAdapter(
            false
        )
    }

    private val orderInfoDescAdapter: OrderInfoDescAdapter by lazy {
        OrderInfoDescAdapter()
    }

    private val orderInfoProductDescAdapter: OrderInfoProductDescAdapter by lazy {
        OrderInfoProductDescAdapter()
    }

    // 发货方式
    private val deliverGoodsTypeSheet: DeliverGoodsTypeSheet by lazy {
        DeliverGoodsTypeSheet(this)
    }

    /**
     * Shown for both full and partial shipment; before each show its delivery list is set to empty
     * for full shipment or to the chosen items for partial shipment, and the instance keeps the
     * order id from initOrder between openings.
     */
    private val inputLogisticsSheet: InputLogisticsSheet by lazy {
        InputLogisticsSheet(this)
    }

    // 部分发货
    private val deliverGoodsProductsSheet: DeliverGoodsProductsSheet by lazy {
        DeliverGoodsProductsSheet()
    }

    private val selectDeliveryTypeSheet: SelectDeliveryTypeSheet by lazy {
        SelectDeliveryTypeSheet()
    }

    // 订单物流单
    private val logisticsInfoSheet: LogisticsInfoSheet by lazy {
        LogisticsInfoSheet()
    }

    override val viewBinding: FragmentExpressInfoBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: ExpressInfoViewModel by viewModels()

    /**
     * Each of the three lists gets its own vertical LinearLayoutManager and adapter, and only then
     * does initOrder start the order request.
     */
    override fun initView() {
        if ("os.mall.helper".contains("test") ||
            "os.mall.helper".contains("dev")
        ) {
            showGeneral("快递单详情")
        }
        // orderData is the order id used for every request, for the sheets and for the edit-price
        // screen.
        orderId = navArgs.orderData
        viewBinding.productRv.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = orderInfoProductAdapter
        }
        viewBinding.orderDescRv.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = orderInfoDescAdapter
        }
        viewBinding.productDescRv.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = orderInfoProductDescAdapter
        }
        initOrder()
    }

    /**
     * Two coroutines run side by side inside registerFlow; collectLatest drops the handling of an
     * older value when a newer one arrives, so the views always show the latest emission.
     */
    override fun requestApiObserve() {
        registerFlow {
            launch {
                viewModel.orderMaster.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()

                        is NetResource.Success -> {
                            dismissLoading()
                            // Null data leaves the store name empty and, through the elvis
                            // fallbacks, gives both adapters empty lists instead of failing.
                            viewBinding.storeName.text = it.data?.storeName
                            orderInfoProductDescAdapter.submitList(it.data?.orderPriceDesc ?: emptyList())
                            orderInfoDescAdapter.submitList(it.data?.orderDescList ?: emptyList())
                            // The description section is hidden when the list is null or empty;
                            // the address section depends on deliveryAddress, while its text below
                            // comes from userDeliveryAddress.
                            viewBinding.orderDescLayout.isVisible = !it.data?.orderDescList.isNullOrEmpty()
                            viewBinding.addressLayout.isVisible = it.data?.deliveryAddress != null
                            // 填写收货人信息
                            it.data?.userDeliveryAddress?.let { address ->
                                viewBinding.userAddress.text = address.addressSimplify.replace(",", "")
                                // The receiver line is the contact name, one space, then the
                                // mobile passed through mobileMask; the address above has every
                                // comma removed, so "A,B" is shown as "AB".
                                viewBinding.userName.text =
                                    address.contactName + " " + address.contactMobile.mobileMask()
                            }
                        }

                        is NetResource.Error -> dismissLoading()
                        else -> {}
                    }
                }
            }
            launch {
                // 订单对应的所有商品
                viewModel.orderDetail.collectLatest { list ->
                    val status = viewModel.orderMasterStatus

                    // An empty list hides the products section; the shipping list section is
                    // hidden on every emission.
                    viewBinding.orderProductsLayout.isVisible = list.isNotEmpty()
                    viewBinding.shippingListLayout.isVisible = false
                    orderInfoProductAdapter.submitList(list)
                    // The sheet gets the order's id, so it loads the items with their shipped
                    // counts (this list has none while the order waits for shipment) and lists
                    // the latest ones, as from the order lists.
                    deliverGoodsProductsSheet.setOrderId(viewModel.orderId)
                    deliverGoodsProductsSheet.setProductsList(list)

                    // Finished, closed and payment-stage statuses hide frameLayout; every other
                    // status shows it, e.g. WAIT_DELIVERY falls to the else branch and shows it.
                    when (status) {
                        OrderMasterStatusType.FINISH,
                        OrderMasterStatusType.PAYING,
                        OrderMasterStatusType.EARNEST_TAIL_PAYING,
                        OrderMasterStatusType.EARNEST_TAIL_PAY,
                        OrderMasterStatusType.CLOSED,
                        OrderMasterStatusType.EARNEST_HEAD_PAID,
                        OrderMasterStatusType.CLOSED_AFTER_SALES,
                        OrderMasterStatusType.CLOSED_PAY_TIME_OUT,
                        OrderMasterStatusType.CLOSED_PRESALE_EARNEST_TAIL_PAY,
                        OrderMasterStatusType.CLOSED_USER_CANCEL,
                        -> {
                            viewBinding.frameLayout.isGone = true
                        }

                        else -> {
                            viewBinding.frameLayout.isVisible = true
                        }
                    }
                    // These three read viewModel.orderMasterStatus, so they run again on each
                    // product list emission and show whatever status the view model holds at that
                    // moment.
                    orderInfoTopBarSetting()
                    submitBtnSetting()
                    cancelBtnSetting()

                    // Only the first item feeds the tip card, and the guard stops list[0] from
                    // throwing; on an empty list the card keeps its earlier state.
                    if (list.isNotEmpty()) {
                        orderTipCardSetting(list[0])
                    }
                }
            }
        }
        // Partial shipment ends here: the result carries the chosen items as JSON, which Gson
        // parses through a TypeToken because List<OrderDetailResp> loses its element type at
        // runtime, and the items become the logistics sheet's delivery list before it opens.
        setFragmentResultListener("DELIVER_GOODS_PRODUCTS_KEY") { _, bundle ->
            val jsonData = bundle.getString("DELIVER_GOODS_PRODUCTS_KEY").safely()
            val typeOfList = object : TypeToken<List<OrderDetailResp>>() {}.type
            val list: List<OrderDetailResp> = Gson().fromJson(jsonData, typeOfList)
            inputLogisticsSheet.setDeliveryList(list)
            inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
        }
        // A price change reloads the order, so the master and product flows emit again and every
        // view is rebuilt.
        setFragmentResultListener("EDIT_PRICE_KEY") { _, _ ->
            initOrder()
        }
    }

    /**
     * 发货类型选择
     */
    override fun onDeliverGoodsTypeClick(type: DeliverGoodsTypeEvent.Type) {
        // Full shipment opens the logistics input at once with an empty list; partial shipment
        // first gives the logistics sheet the order id and opens the product picker, and the
        // logistics sheet opens later from the DELIVER_GOODS_PRODUCTS_KEY result. Other types are
        // ignored.
        when (type) {
            DeliverGoodsTypeEvent.Type.FULL_SHIPMENT -> {
                inputLogisticsSheet.setDeliveryList(emptyList())
                inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
            }

            // 部分发货
            DeliverGoodsTypeEvent.Type.PART_SHIPMENT -> {
                inputLogisticsSheet.setOrderId(viewModel.orderId)
                deliverGoodsProductsSheet.show(childFragmentManager, "DELIVER_GOODS_PRODUCTS_SHEET")
            }

            else -> {}
        }
    }

    /**
     * 发货成功
     */
    override fun onDeliverySuccess() {
        // After a delivery is recorded, the screen pops back to the previous destination instead
        // of refreshing itself.
        findNavController().navigateUp()
    }

    /**
     * #############################################################################################
     * VIEW PRIVATE SETTING
     */
    private fun orderInfoTopBarSetting() {
        // The title is the view model's status name; the icon is picked by status group, and any
        // status not listed, e.g. CLOSED, gets null so no icon is shown.
        viewBinding.topBar.Builder()
            .setTitle(viewModel.orderMasterStatusName)
            .setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            .setOnBackEvent { findNavController().navigateUp() }
            .apply {
                when (viewModel.orderMasterStatus) {
                    // 配货中
                    OrderMasterStatusType.WAIT_DELIVERY,
                    OrderMasterStatusType.PART_DELIVERY,
                    -> setMiddleTitleIcon(R.drawable.icon_order_send)

                    // 配送中
                    OrderMasterStatusType.DELIVERED,
                    -> setMiddleTitleIcon(os.basic.components.R.drawable.icon_order_take)

                    // 已完成(绿色勾勾)
                    OrderMasterStatusType.FINISH,
                    -> setMiddleTitleIcon(R.drawable.icon_order_success)

                    // 等待中
                    OrderMasterStatusType.VERIFY_WAITING,
                    OrderMasterStatusType.WAIT_CHECK,
                    OrderMasterStatusType.REFUNDING,
                    OrderMasterStatusType.UN_PAY,
                    OrderMasterStatusType.EARNEST_TAIL_PAY,
                    OrderMasterStatusType.EARNEST_TAIL_PAYING,
                    -> setMiddleTitleIcon(R.drawable.icon_order_wait)

                    else -> setMiddleTitleIcon(null)
                }
            }
    }

    /**
     * 提交按钮展现设置
     */
    private fun submitBtnSetting() {
        // Visibility and the label/action are set in two separate whens over the same status; the
        // six statuses shown here are the only ones that get a non-null action below.
        when (viewModel.orderMasterStatus) {
            // 提交按钮显示
            OrderMasterStatusType.WAIT_DELIVERY,
            OrderMasterStatusType.PART_DELIVERY,
            OrderMasterStatusType.DELIVERED,
            OrderMasterStatusType.UN_PAY,
            OrderMasterStatusType.WAIT_CHECK,
            OrderMasterStatusType.VERIFY_WAITING,
            -> {
                viewBinding.submitBtn.isVisible = true
            }

            else -> viewBinding.submitBtn.isGone = true
        }

        // Statuses without an action give null, so a tap then does nothing; setOnClickListener at
        // the end replaces any listener from an earlier call, so repeated emissions never stack
        // handlers.
        val event: (() -> Unit)? = when (viewModel.orderMasterStatus) {
            // 立即发货
            OrderMasterStatusType.WAIT_DELIVERY -> {
                viewBinding.submitBtn.text = toStringRes(os.basic.components.R.string.immediate_delivery)
                val onClick: () -> Unit = {
                    deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
                }
                onClick
            }

            // Continuing a partial shipment opens the same delivery type sheet as the first
            // shipment; only the label differs.
            OrderMasterStatusType.PART_DELIVERY -> {
                viewBinding.submitBtn.text = toStringRes(os.basic.components.R.string.continue_delivery)
                val onClick: () -> Unit = {
                    deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
                }
                onClick
            }

            // 查看物流
            OrderMasterStatusType.DELIVERED -> {
                viewBinding.submitBtn.text = toStringRes(os.basic.components.R.string.view_logistics)
                // The packet list is read from orderPacket.value when tapped, not when the button
                // is set up, so packets loaded after the last emission are still shown.
                val onClick: () -> Unit = {
                    logisticsInfoSheet.setOrderId(viewModel.orderId)
                    logisticsInfoSheet.setPacketList(viewModel.orderPacket.value)
                    logisticsInfoSheet.show(childFragmentManager, "LOGISTICS_INFO_SHEET")
                }
                onClick
            }

            // 修改价格
            OrderMasterStatusType.UN_PAY -> {
                viewBinding.submitBtn.text = toStringRes(os.basic.components.R.string.edit_price)
                // PR_EX orders only get a tip toast; other orders navigate to the edit-price
                // screen, whose result under EDIT_PRICE_KEY reloads this order.
                val onClick: () -> Unit = {
                    if (viewModel.orderType == OrderType.PR_EX) {
                        showGeneral(toStringRes(R.string.edit_price_presale_tip))
                    } else {
                        findNavController().navigate(
                            MainNavDirections.actionGlobalEditPriceFragment(orderId.safely())
                        )
                    }
                }
                onClick
            }

            else -> null
        }

        viewBinding.submitBtn.setOnClickListener { event?.invoke() }
    }

    /**
     * 取消按钮展现设置
     */
    private fun cancelBtnSetting() {
        // Only PART_DELIVERY and WAIT_CHECK show the second button; like submitBtnSetting, the
        // listener is replaced on every call.
        when (viewModel.orderMasterStatus) {
            // 取消按钮显示
            OrderMasterStatusType.PART_DELIVERY,
            OrderMasterStatusType.WAIT_CHECK,
            -> {
                viewBinding.cancelBtn.isVisible = true
            }

            else -> viewBinding.cancelBtn.isGone = true
        }

        val event: (() -> Unit)? = when (viewModel.orderMasterStatus) {
            // 查看物流
            OrderMasterStatusType.PART_DELIVERY -> {
                // During a partial shipment this button opens the packets already sent, while the
                // submit button continues the delivery.
                viewBinding.cancelBtn.text = toStringRes(R.string.view_logistics)
                val onClick: () -> Unit = {
                    logisticsInfoSheet.setOrderId(viewModel.orderId)
                    logisticsInfoSheet.setPacketList(viewModel.orderPacket.value)
                    logisticsInfoSheet.show(childFragmentManager, "LOGISTICS_INFO_SHEET")
                }
                onClick
            }

            // 审核拒绝
            OrderMasterStatusType.WAIT_CHECK -> {
                viewBinding.cancelBtn.text = toStringRes(R.string.order_check_reject)
                val onClick: () -> Unit = {
                }
                onClick
            }

            else -> null
        }

        viewBinding.cancelBtn.setOnClickListener { event?.invoke() }
    }

    /**
     * Fills the tip card from the status and the first product item; only the EARNEST_TAIL_PAY
     * branch reads the item, the other branches use string resources and view-model counts.
     */
    private fun orderTipCardSetting(orderDetail: OrderDetailResp) {
        when (viewModel.orderMasterStatus) {
            // 尾款支付
            OrderMasterStatusType.EARNEST_TAIL_PAY -> {
                viewBinding.orderTipCardLayout.isVisible = true
                viewBinding.orderTipTitle.text = toStringRes(R.string.balance_payment_amount)

                // Both times go through toFormattedDate only when present; a missing time stays
                // null and the info line below is then left unchanged.
                val amount = orderDetail.earnestTailAmount.safely()
                val startTime = orderDetail.earnestBalanceStartTime?.toFormattedDate()
                val endTime = orderDetail.earnestBalanceCloseTime?.toFormattedDate()

                // The amount gets the "¥ " prefix and the sizes 14, 18 and 14 through
                // setRichTextWithPrefixAndSizes.
                viewBinding.remainderTime.setRichTextWithPrefixAndSizes(
                    "¥ ",
                    amount,
                    14,
                    18,
                    14,
                )
                if (startTime != null && endTime != null) {
                    viewBinding.orderTipInfo.text =
                        toStringRes(R.string.balance_payment_time) +
                            String.format(toStringRes(R.string.earnest_balance_time), startTime, endTime)
                }
            }
            // 未发货
            OrderMasterStatusType.WAIT_DELIVERY -> {
                viewBinding.orderTipCardLayout.isVisible = true
                viewBinding.orderTipTitle.text = getString(R.string.unshipped)
                viewBinding.orderTipInfo.text = getString(R.string.unshipped_tip)
            }

            // 部分发货
            OrderMasterStatusType.PART_DELIVERY -> {
                viewBinding.orderTipCardLayout.isVisible = true
                // The title is formatted with the number of remaining products and the info line
                // with the number of packets, both taken from the view model.
                viewBinding.orderTipTitle.text = String.format(
                    toStringRes(R.string.partial_shipment_title),
                    viewModel.residueProductNum,
                )
                viewBinding.orderTipInfo.text = String.format(
                    toStringRes(R.string.partial_shipment_tip),
                    viewModel.packetNum,
                )
            }

            // 已发货
            OrderMasterStatusType.DELIVERED -> {
                // The count is the number of packets in orderPacket.value, e.g. three packets put
                // "3" into packet_num_txt; the info line and amount text are hidden for this
                // status.
                val packetNum = viewModel.orderPacket.value.size.toString()
                viewBinding.orderTipCardLayout.isVisible = true
                viewBinding.orderTipInfo.isGone = true
                viewBinding.remainderTime.isGone = true
                viewBinding.orderTipTitle.text = String.format(toStringRes(R.string.packet_num_txt), packetNum)
            }

            // 已完成
            OrderMasterStatusType.FINISH -> {
                viewBinding.orderTipCardLayout.isGone = true
            }

            // 待审核
            OrderMasterStatusType.WAIT_CHECK,
            OrderMasterStatusType.VERIFY_WAITING,
            -> {
                viewBinding.orderTipCardLayout.isVisible = true
                viewBinding.orderTipTitle.text = toStringRes(R.string.remainder_time)
                // The remaining time shown is a fixed string resource, not a value computed from
                // the order.
                viewBinding.remainderTime.text = toStringRes(R.string.remainder_time_fifty)
                viewBinding.orderTipInfo.text = toStringRes(R.string.remainder_time_tip)
            }

            // 订单关闭
            OrderMasterStatusType.CLOSED,
            OrderMasterStatusType.CLOSED_AFTER_SALES,
            OrderMasterStatusType.CLOSED_PAY_TIME_OUT,
            OrderMasterStatusType.CLOSED_USER_CANCEL,
            -> {
                // A blank closing reason hides the whole card; the title is what
                // extractTextInParentheses returns for the status name.
                viewBinding.orderTipCardLayout.isVisible = viewModel.closedReason.isNotBlank()
                viewBinding.orderTipInfo.text = viewModel.closedReason
                viewBinding.orderTipTitle.text =
                    viewModel.orderMasterStatus.statusName.extractTextInParentheses()
            }

            else -> {
                viewBinding.orderTipCardLayout.isGone = true
            }
        }
    }

    /**
     * The view model gets the id before requestOrderMaster, and both sheets get it too, so a
     * reload after a price edit goes through the same steps.
     */
    private fun initOrder() {
        orderId?.let {
            viewModel.orderId = it
            inputLogisticsSheet.setOrderId(it)
            selectDeliveryTypeSheet.orderId = it
            viewModel.requestOrderMaster()
        }
    }
}
