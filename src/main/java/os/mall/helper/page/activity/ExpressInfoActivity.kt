/*
 * Shows one order's logistics and order information, driven by ExpressInfoVm, and starts the
 * shipping flows from bottom sheets. initView works out the order id from the navigation arguments
 * or the "id" extra, sets up three lists, gives the id to the view model and sheets, then asks for
 * the order master. requestApiObserve collects two flows: orderMaster fills the store name, price
 * and description lists and the buyer address, while orderDetail fills the product list and, by
 * the current orderMasterStatus, sets up the top bar, the two buttons and the tip card. Shipping
 * goes through DeliverGoodsTypeSheet, then either InputLogisticsSheet directly (full shipment) or
 * DeliverGoodsProductsSheet first (part shipment), with selections returned through callbacks or
 * fragment results.
 */
package os.mall.helper.page.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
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
import os.basic.components.view.BaseActivity
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderType
import os.basic.tools.e
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.extractTextInParentheses
import os.basic.tools.componentsext.mobileMask
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.componentsext.toFormattedDate
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.ActivityExpressInfoBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.DeliverGoodsProductsSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsTypeSheet
import os.mall.helper.page.dialog.sheet.InputLogisticsSheet
import os.mall.helper.page.dialog.sheet.LogisticsInfoSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet
import os.mall.helper.page.viewmodel.ExpressInfoVm

/**
 * 物流信息 订单信息
 */
class ExpressInfoActivity : BaseActivity(R.layout.activity_express_info),
    DeliverGoodsTypeEvent,
    InputLogisticsEvent,
    DeliverGoodsProductsSheet.OnDeliverGoodsProductsListener {
    /**
     * Built with the delegate's BIND method against the layout id passed to BaseActivity.
     */
    override val binding by viewBinding<ActivityExpressInfoBinding>(CreateMethod.BIND)
    /**
     * Assigned in initView; any read before that throws UninitializedPropertyAccessException, so
     * the collectors and click actions depend on initView having run.
     */
    private lateinit var viewModel: ExpressInfoVm
    private val orderInfoProductAdapter by lazy { OrderInfoProductAdapter(false) }
    private val orderInfoDescAdapter by lazy { OrderInfoDescAdapter() }
    private val orderInfoProductDescAdapter by lazy { OrderInfoProductDescAdapter() }
    /**
     * Each sheet is created once on first use and reused for every show; the first three receive
     * this activity, which implements their callback interfaces.
     */
    private val deliverGoodsTypeSheet by lazy { DeliverGoodsTypeSheet(this) }
    private val inputLogisticsSheet by lazy { InputLogisticsSheet(this) }
    private val deliverGoodsProductsSheet by lazy { DeliverGoodsProductsSheet(this) }
    private val selectDeliveryTypeSheet by lazy { SelectDeliveryTypeSheet() }
    private val logisticsInfoSheet by lazy { LogisticsInfoSheet() }
    /**
     * Stays empty when the intent has no extras, and is then passed on as-is to the view model and
     * sheets.
     */
    private var orderId = ""

    override fun initView(savedInstanceState: Bundle?) {
        // With null extras this block is skipped entirely, including the log line.
        intent?.extras?.also {
            // Navigation args win unless their orderId is blank; e.g. args orderId "" and extra
            // "id" = "A1" gives "A1", while args orderId "B2" gives "B2" regardless of the extra.
            orderId =
                if (safely(ExpressInfoActivityArgs.fromBundle(it).orderId).isBlank()) {
                    safely(intent?.getStringExtra("id"))
                } else {
                    ExpressInfoActivityArgs.fromBundle(
                        it
                    ).orderId
                }
            // Logs the resolved id with a label for debugging.
            e(orderId, "当前 Id")
        }
        // Scoped to this activity, so the same ExpressInfoVm instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this)[ExpressInfoVm::class.java]
        binding.productRv.adapter = orderInfoProductAdapter
        binding.productRv.layoutManager = LinearLayoutManager(this)
        binding.orderDescRv.adapter = orderInfoDescAdapter
        binding.orderDescRv.layoutManager = LinearLayoutManager(this)
        binding.productDescRv.adapter = orderInfoProductDescAdapter
        binding.productDescRv.layoutManager = LinearLayoutManager(this)
        // The id must reach the view model and sheets before requestOrderMaster, which is issued
        // last so the request carries it.
        viewModel.orderId = orderId
        inputLogisticsSheet.setOrderId(orderId)
        selectDeliveryTypeSheet.orderId = orderId
        viewModel.requestOrderMaster()
    }

    /**
     * Only delegates to super; the order id resolved in initView keeps being used.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    override fun requestApiObserve() {
        // Runs two independent collectors, one per view model flow.
        registerFlow {
            launch {
                // collectLatest cancels the block for an older emission as soon as a newer one
                // arrives.
                viewModel.orderMaster.collectLatest { data ->
                    when (data) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            dismissLoading()
                            // The payload may be null; every read below is null-safe, and list
                            // fields fall back to empty lists so the adapters are cleared rather
                            // than left stale.
                            val orderMaster = data.data
                            binding.storeName.text = orderMaster?.storeName
                            orderInfoProductDescAdapter.submitList(orderMaster?.orderPriceDesc
                                ?: emptyList())
                            orderInfoDescAdapter.submitList(orderMaster?.orderDescList
                                ?: emptyList())
                            // The description section is shown only when its list has at least one
                            // item.
                            binding.orderDescLayout.visibility =
                                if (!orderMaster?.orderDescList.isNullOrEmpty()) View.VISIBLE else View.GONE
                            // Visibility keys on deliveryAddress, while the text below comes from
                            // userDeliveryAddress.
                            binding.addressLayout.visibility =
                                if (orderMaster?.deliveryAddress != null) View.VISIBLE else View.GONE
                            // When userDeliveryAddress is null, the name and address views keep
                            // whatever text they had.
                            orderMaster?.userDeliveryAddress?.also { address ->
                                binding.userAddress.text =
                                    address.addressSimplify.replace(",", "")
                                binding.userName.text =
                                    "${address.contactName} ${address.contactMobile.mobileMask()}"
                            }
                        }

                        is NetResource.Error -> dismissLoading()
                        else -> Unit
                    }
                }
            }
            launch {
                // The status is read from the view model at each emission, so every branch below
                // reflects the status current at that moment.
                viewModel.orderDetail.collectLatest { orderDetail ->
                    val orderMasterStatus = viewModel.orderMasterStatus
                    binding.orderProductsLayout.visibility =
                        if (orderDetail.isNotEmpty()) View.VISIBLE else View.GONE
                    // The shipping list section is hidden on every emission.
                    binding.shippingListLayout.visibility = View.GONE
                    orderInfoProductAdapter.submitList(orderDetail)
                    deliverGoodsProductsSheet.setOrderId(orderId)
                    // The bottom frame is hidden for finished, paying and closed states and shown
                    // for all others, e.g. WAIT_DELIVERY or UN_PAY.
                    when (orderMasterStatus) {
                        OrderMasterStatusType.FINISH,
                        OrderMasterStatusType.PAYING,
                        OrderMasterStatusType.EARNEST_TAIL_PAYING,
                        OrderMasterStatusType.EARNEST_TAIL_PAY,
                        OrderMasterStatusType.CLOSED,
                        OrderMasterStatusType.EARNEST_HEAD_PAID,
                        OrderMasterStatusType.CLOSED_AFTER_SALES,
                        OrderMasterStatusType.CLOSED_PAY_TIME_OUT,
                        OrderMasterStatusType.CLOSED_PRESALE_EARNEST_TAIL_PAY,
                        OrderMasterStatusType.CLOSED_USER_CANCEL, -> {
                            binding.frameLayout.visibility = View.GONE
                        }

                        else -> {
                            binding.frameLayout.visibility = View.VISIBLE
                        }
                    }
                    // These run on every emission and rebuild the top bar and both button
                    // listeners from the current status.
                    orderInfoTopBarSetting()
                    submitBtnSetting()
                    cancelBtnSetting()
                    // Only the first item feeds the tip card; with an empty list the card keeps
                    // its previous state.
                    if (orderDetail.isNotEmpty())
                        orderTipCardSetting(orderDetail[0])
                }
            }
        }
        // Receives the selected products as a JSON string; the TypeToken keeps the
        // List<OrderDetailResp> element type for Gson, since a plain List class would lose it.
        supportFragmentManager.setFragmentResultListener(
            "DELIVER_GOODS_PRODUCTS_KEY",
            this
        ) { _, bundle ->
            val deliverGoodsProductsStr = safely(bundle.getString("DELIVER_GOODS_PRODUCTS_KEY"))
            val type = object : TypeToken<List<OrderDetailResp>>() {}.type
            val deliveryList: List<OrderDetailResp> = Gson().fromJson(
                deliverGoodsProductsStr,
                type
            )
            // Same outcome as onDeliverGoodsProducts: the chosen products go to the logistics
            // input sheet, which is then shown.
            inputLogisticsSheet.setDeliveryList(deliveryList)
            inputLogisticsSheet.show(supportFragmentManager, "INPUT_LOGISTICS_SHEET")
        }
        // The bundle is ignored; the id is pushed to the sheets again and the order master is
        // reloaded.
        supportFragmentManager.setFragmentResultListener(
            "EDIT_PRICE_KEY",
            this
        ) { _, _ ->
            inputLogisticsSheet.setOrderId(orderId)
            selectDeliveryTypeSheet.orderId = orderId
            viewModel.requestOrderMaster()
        }
    }

    /**
     * 订单信息 top bar 设置
     */
    private fun orderInfoTopBarSetting() {
        // Title comes from the status name, the back button calls onBackPressed, and the middle
        // icon depends on the status.
        binding.topBar.Builder()
            .setTitle(viewModel.orderMasterStatusName)
            .setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            .setOnBackEvent {
                onBackPressed()
            }
            .also { builder ->
                when (viewModel.orderMasterStatus) {
                    OrderMasterStatusType.WAIT_DELIVERY, OrderMasterStatusType.PART_DELIVERY -> {
                        builder.setMiddleTitleIcon(R.drawable.icon_order_send)
                    }

                    OrderMasterStatusType.DELIVERED -> {
                        builder.setMiddleTitleIcon(os.basic.components.R.drawable.icon_order_take)
                    }

                    OrderMasterStatusType.FINISH -> {
                        builder.setMiddleTitleIcon(R.drawable.icon_order_success)
                    }

                    OrderMasterStatusType.WAIT_CHECK,
                    OrderMasterStatusType.VERIFY_WAITING,
                    OrderMasterStatusType.REFUNDING,
                    OrderMasterStatusType.UN_PAY,
                    OrderMasterStatusType.EARNEST_TAIL_PAY,
                    OrderMasterStatusType.EARNEST_TAIL_PAYING -> {
                        builder.setMiddleTitleIcon(R.drawable.icon_order_wait)
                    }

                    else -> {
                        builder.setMiddleTitleIcon(null)
                    }
                }
            }
    }

    /**
     * 订单信息 submitBtn 设置
     */
    private fun submitBtnSetting() {
        // Visibility and click action are chosen in two separate whens; WAIT_CHECK and
        // VERIFY_WAITING are visible but have no action in the second, so a click on them invokes
        // nothing and their text is left unchanged.
        when (viewModel.orderMasterStatus) {
            OrderMasterStatusType.WAIT_DELIVERY,
            OrderMasterStatusType.PART_DELIVERY,
            OrderMasterStatusType.DELIVERED,
            OrderMasterStatusType.WAIT_CHECK,
            OrderMasterStatusType.VERIFY_WAITING,
            OrderMasterStatusType.UN_PAY -> {
                binding.submitBtn.visibility = View.VISIBLE
            }

            else -> {
                binding.submitBtn.visibility = View.GONE
            }
        }
        // Each branch sets the button text as a side effect and yields an anonymous function as
        // the action, or null when the status has none.
        val clickAction = when (viewModel.orderMasterStatus) {
            OrderMasterStatusType.WAIT_DELIVERY -> {
                binding.submitBtn.text = toStringRes(os.basic.components.R.string.immediate_delivery)
                // WAIT_DELIVERY and PART_DELIVERY differ only in label; both open the shipment
                // type sheet.
                fun() {
                    deliverGoodsTypeSheet.show(
                        supportFragmentManager,
                        "DELIVER_GOODS_TYPE_SHEET"
                    )
                }
            }

            OrderMasterStatusType.PART_DELIVERY -> {
                binding.submitBtn.text = toStringRes(os.basic.components.R.string.continue_delivery)
                fun() {
                    deliverGoodsTypeSheet.show(
                        supportFragmentManager,
                        "DELIVER_GOODS_TYPE_SHEET"
                    )
                }
            }

            OrderMasterStatusType.DELIVERED -> {
                binding.submitBtn.text =
                    toStringRes(os.basic.components.R.string.view_logistics)
                fun() {
                    // The packet list is read from the view model's current value at click time,
                    // not when the listener was set.
                    logisticsInfoSheet.setOrderId(viewModel.orderId)
                    logisticsInfoSheet.setPacketList(viewModel.orderPacket.value)
                    logisticsInfoSheet.show(supportFragmentManager, "LOGISTICS_INFO_SHEET")
                }
            }

            OrderMasterStatusType.UN_PAY -> {
                binding.submitBtn.text = toStringRes(os.basic.components.R.string.edit_price)
                fun() {
                    // For UN_PAY only PR_EX orders react, with a tip toast; for other order types
                    // the click does nothing.
                    if (viewModel.orderType == OrderType.PR_EX) {
                        showGeneral(toStringRes(R.string.edit_price_presale_tip))
                    }
                }
            }

            else -> null
        }
        // Replaces any earlier listener, so only the action for the latest status stays active.
        binding.submitBtn.setOnClickListener {
            clickAction?.invoke()
        }
    }

    /**
     * 订单信息 cancelBtn 设置
     */
    private fun cancelBtnSetting() {
        // Shown only for PART_DELIVERY and WAIT_CHECK.
        when (viewModel.orderMasterStatus) {
            OrderMasterStatusType.PART_DELIVERY -> {
                binding.cancelBtn.visibility = View.VISIBLE
            }

            OrderMasterStatusType.WAIT_CHECK -> {
                binding.cancelBtn.visibility = View.VISIBLE
            }

            else -> {
                binding.cancelBtn.visibility = View.GONE
            }
        }
        // Same pattern as submitBtnSetting: the text is set per status and a nullable action is
        // invoked on click.
        val clickAction = when (viewModel.orderMasterStatus) {
            OrderMasterStatusType.PART_DELIVERY -> {
                binding.cancelBtn.text =
                    toStringRes(R.string.view_logistics)
                // In PART_DELIVERY this button opens the logistics sheet with the current packets,
                // like the submit button does in DELIVERED.
                fun() {
                    logisticsInfoSheet.setOrderId(viewModel.orderId)
                    logisticsInfoSheet.setPacketList(viewModel.orderPacket.value)
                    logisticsInfoSheet.show(supportFragmentManager, "LOGISTICS_INFO_SHEET")
                }
            }

            OrderMasterStatusType.WAIT_CHECK -> {
                binding.cancelBtn.text =
                    toStringRes(R.string.order_check_reject)
                // The WAIT_CHECK action has an empty body, so the reject button does nothing when
                // clicked.
                fun() {

                }
            }

            else -> null
        }
        binding.cancelBtn.setOnClickListener {
            clickAction?.invoke()
        }
    }

    /**
     * 订单信息 orderTip 设置
     */
    private fun orderTipCardSetting(orderDetail: OrderDetailResp) {
        // Fills the tip card from the status and, for deposit balance states, from the given order
        // detail item.
        when (viewModel.orderMasterStatus) {
            OrderMasterStatusType.WAIT_DELIVERY -> {
                binding.orderTipCardLayout.visibility = View.VISIBLE
                binding.orderTipTitle.text =
                    getString(R.string.unshipped)
                binding.orderTipInfo.text =
                    getString(R.string.unshipped_tip)
            }

            OrderMasterStatusType.PART_DELIVERY -> {
                binding.orderTipCardLayout.visibility = View.VISIBLE
                // Both lines are format strings filled with counts the view model keeps, remaining
                // products and packets.
                binding.orderTipTitle.text =
                    String.format(
                        toStringRes(R.string.partial_shipment_title),
                        viewModel.residueProductNum
                    )
                binding.orderTipInfo.text =
                    String.format(
                        toStringRes(R.string.partial_shipment_tip),
                        viewModel.packetNum
                    )
            }

            OrderMasterStatusType.DELIVERED -> {
                // Count of packets in the current value, e.g. three packets gives "3".
                val packetNum = viewModel.orderPacket.value.size.toString()
                binding.orderTipCardLayout.visibility = View.VISIBLE
                // No branch in this method sets these two views back to VISIBLE, so they stay
                // hidden if the status later changes.
                binding.orderTipInfo.visibility = View.GONE
                binding.remainderTime.visibility = View.GONE
                binding.orderTipTitle.text = String.format(
                    toStringRes(R.string.packet_num_txt),
                    packetNum
                )
            }

            // The remaining time comes from a fixed string resource, not from a computed value.
            OrderMasterStatusType.UN_PAY, OrderMasterStatusType.WAIT_CHECK -> {
                binding.orderTipCardLayout.visibility = View.VISIBLE
                binding.orderTipTitle.text =
                    toStringRes(R.string.remainder_time)
                binding.remainderTime.text =
                    toStringRes(R.string.remainder_time_fifty)
                binding.orderTipInfo.text =
                    toStringRes(R.string.remainder_time_tip)
            }

            OrderMasterStatusType.EARNEST_TAIL_PAY, OrderMasterStatusType.EARNEST_TAIL_PAYING -> {
                binding.orderTipCardLayout.visibility = View.VISIBLE
                binding.orderTipTitle.text =
                    toStringRes(R.string.balance_payment_amount)
                // The amount is drawn with a "¥ " prefix at size 14, digits before the decimal
                // point at 18 and digits after it at 14.
                val price = safely(orderDetail.earnestTailAmount)
                val startTime =
                    orderDetail.earnestBalanceStartTime?.toFormattedDate()
                val endTime =
                    orderDetail.earnestBalanceCloseTime?.toFormattedDate()
                binding.remainderTime.setRichTextWithPrefixAndSizes(
                    prefix = "¥ ",
                    decimalValue = price,
                    prefixSize = 14,
                    beforeDecimalSize = 18,
                    afterDecimalSize = 14,
                )
                // The payment time line is written only when both dates are present; otherwise
                // orderTipInfo keeps its earlier text.
                if (startTime != null && endTime != null) {
                    binding.orderTipInfo.text =
                        toStringRes(R.string.balance_payment_time) + String.format(
                            toStringRes(R.string.earnest_balance_time),
                            startTime,
                            endTime
                        )
                }
            }

            OrderMasterStatusType.CLOSED, OrderMasterStatusType.CLOSED_PAY_TIME_OUT,
            OrderMasterStatusType.CLOSED_PRESALE_EARNEST_TAIL_PAY, OrderMasterStatusType.CLOSED_AFTER_SALES,
            -> {
                // The card appears only when a closed reason exists; the title uses the text
                // inside the parentheses of the status name.
                binding.orderTipCardLayout.visibility = if (viewModel.closedReason.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.orderTipInfo.text = viewModel.closedReason
                binding.orderTipTitle.text =
                    viewModel.orderMasterStatus.statusName.extractTextInParentheses()
            }

            // FINISH and all remaining statuses hide the card.
            OrderMasterStatusType.FINISH,
            -> {
                binding.orderTipCardLayout.visibility = View.GONE
            }

            else -> {
                binding.orderTipCardLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Full shipment sends an empty product list to the logistics sheet; part shipment first opens
     * the product picker, whose choice comes back through onDeliverGoodsProducts or the fragment
     * result.
     */
    override fun onDeliverGoodsTypeClick(type: DeliverGoodsTypeEvent.Type) {
        when (type) {
            DeliverGoodsTypeEvent.Type.FULL_SHIPMENT -> {
                inputLogisticsSheet.setDeliveryList(emptyList())
                inputLogisticsSheet.show(supportFragmentManager, "INPUT_LOGISTICS_SHEET")
            }

            DeliverGoodsTypeEvent.Type.PART_SHIPMENT

            -> {
                inputLogisticsSheet.setOrderId(viewModel.orderId)
                deliverGoodsProductsSheet.show(
                    supportFragmentManager,
                    "DELIVER_GOODS_PRODUCTS_SHEET"
                )
            }
        }
    }

    /**
     * After a successful delivery the screen is left via onBackPressed.
     */
    override fun onDeliverySuccess() {
        onBackPressed()
    }

    /**
     * Passes the picked products to the logistics sheet and then shows it.
     */
    override fun onDeliverGoodsProducts(products: List<OrderDetailResp>) {
        inputLogisticsSheet.setDeliveryList(products)
        inputLogisticsSheet.show(supportFragmentManager, "INPUT_LOGISTICS_SHEET")
    }

}
