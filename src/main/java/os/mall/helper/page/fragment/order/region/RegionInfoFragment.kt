/*
 * Shows the detail screen of a same-city delivery order. It parses the order passed in the
 * navigation arguments, sets up three vertical lists and asks the view model to load the order
 * master. Collectors started in requestApiObserve react to view-model flows and call back into the
 * internal setters, which fill the lists, the top bar and the two bottom buttons. The bottom
 * buttons take their text and action from viewModel.orderDeliveryChannel, with "dada" handled
 * apart from every other channel, and from either the region status or the master status. Sheets
 * and other screens report back through fragment-result keys, which start cancel, delivery or
 * reload requests on the view model.
 */
package os.mall.helper.page.fragment.order.region

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import os.basic.components.adapter.OrderInfoDescAdapter
import os.basic.components.adapter.OrderInfoProductAdapter
import os.basic.components.adapter.OrderInfoProductDescAdapter
import os.basic.components.custom.CommonTipDialog
import os.basic.components.custom.OrderTopBar
import os.basic.components.view.BaseFragment
import os.basic.model.resp.intergrate.CancelReasonResp
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderType
import os.basic.model.resp.order.RegionStatus
import os.basic.tools.componentsext.callPhone
import os.basic.tools.componentsext.safely
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentRegionInfoBinding
import os.mall.helper.page.dialog.sheet.CancelDispatchReasonSheet
import os.mall.helper.page.dialog.sheet.DeliveryInfoSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet
import os.basic.components.R as DR

/**
 * The view model holds the shared order state (orderId, channel, statuses, the dada record list),
 * and the setters below read it each time they run.
 */
class RegionInfoFragment : BaseFragment<FragmentRegionInfoBinding, RegionInfoVm>(R.layout.fragment_region_info) {
    override val viewBinding: FragmentRegionInfoBinding by viewBinding(CreateMethod.BIND)

    /**
     * Parsed from navArgs.orderData in initView. It stays null when parsing fails, and then no
     * order id is set and no load is requested.
     */
    private var orderData: ManagerOrderResp.ManagerOrderData? = null
    private val navArgs by navArgs<RegionInfoFragmentArgs>()
    /**
     * Action behind the cancel button, reassigned by cancelBtnSetting. A status with no matching
     * branch leaves the previous action in place.
     */
    private var cancelBtnClick: (() -> Unit)? = null

    /**
     * The lazy initializer is the OrderInfoProductAdapterFactory object, invoked once on first
     * access. These adapters are internal, so code in the same module, such as the collectors
     * given this fragment, can reach them.
     */
    internal val orderInfoProductAdapter by lazy(OrderInfoProductAdapterFactory)
    internal val orderInfoDescAdapter by lazy { OrderInfoDescAdapter() }
    /**
     * Each sheet is created once per fragment instance and reused every time it is shown.
     */
    private val cancelDispatchReasonSheet by lazy { CancelDispatchReasonSheet() }
    internal val orderInfoProductDescAdapter by lazy { OrderInfoProductDescAdapter() }
    /**
     * Receives orderId in initView and productList from the REPAIR_PRICE_DIFFERENCES_KEY result.
     */
    private val selectDeliveryTypeSheet by lazy { SelectDeliveryTypeSheet() }
    private val deliveryInfoSheet by lazy { DeliveryInfoSheet() }

    override val viewModel: RegionInfoVm by viewModels()

    /**
     * Runs the setup that does not depend on loaded data. The only network request started here is
     * the order-master load.
     */
    override fun initView() {
        if ("os.mall.helper".contains("test") || "os.mall.helper".contains("dev")) {
            "同城单详情".showGeneral()
        }
        try {
            // A missing or malformed argument is only logged, and orderData stays null.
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
        viewBinding.contactRider.setOnClickListener {
            // The number comes from the rider phone text on screen, so the call works only after
            // that view has been filled. Blank text does nothing.
            val phoneStr = viewBinding.riderPhone.text.toString()
            if (phoneStr.isNotBlank()) phoneStr.callPhone(requireContext())
        }
        orderData?.run {
            // viewModel.orderId must be set before requestOrderMaster, because every later cancel,
            // delivery and sheet request in this fragment reads it.
            viewModel.orderId = dataId
            selectDeliveryTypeSheet.orderId = dataId
            viewModel.requestOrderMaster()
        }
        viewBinding.printBtn.setOnClickListener {
            // The print check goes through the view model, and its outcome arrives through
            // observePrintSuccess.
            viewModel.requestTenantPrintCheck()
        }
    }

    /**
     * Flow collection runs inside registerFlow, and the fragment-result listeners handle what the
     * sheets and screens opened from the bottom buttons send back.
     */
    override fun requestApiObserve() {
        registerFlow {
            // Store, description and price lines.
            launch { OrderMasterCollector(this@RegionInfoFragment).collect() }
            // Products, top bar and both bottom buttons, rebuilt on every detail emission.
            // cancelBtnSetting gets the status as an argument, while submitBtnSetting reads
            // viewModel.orderRegionStatus directly.
            launch { OrderDetailCollector(this@RegionInfoFragment).collect() }
            // Distance, platform and rider while delivering.
            launch { OrderPacketCollector(this@RegionInfoFragment).collect() }
            // A successful cancel, re-dispatch, delivery or return confirmation reloads the order
            // master, so the status and buttons reflect the new state.
            launch { OrderCancelCollector(this@RegionInfoFragment).collect() }
            launch { ReDispatchOrderCollector(this@RegionInfoFragment).collect() }
            launch { FreightDaDaCollector(this@RegionInfoFragment).collect() }
            // The delivery, receipt-confirmation and print results are collected by methods rather
            // than by collector classes.
            launch { observeDeliverRegionGoods() }
            launch { observeConfirmReceipt() }
            launch { observePrintSuccess() }
        }
        // The payload under this key is a CancelReasonResp serialized as JSON. A blank or
        // unparsable payload sends no cancel request.
        setFragmentResultListener("CANCEL_DISPATCH_REASON_KEY") { _, bundle ->
            val reasonStr = bundle.getString("CANCEL_DISPATCH_REASON_KEY").safely()
            if (reasonStr.isNotBlank()) {
                try {
                    val res = Gson().fromJson(reasonStr, CancelReasonResp::class.java)
                    viewModel.requestOrderCancel(viewModel.orderId, res.id, res.reason)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The delivery-type sheet asks for a refresh, and this reloads the order master.
        setFragmentResultListener("SELECT_DELIVERY_TYPE_REFRESH_KEY") { _, _ ->
            viewModel.requestOrderMaster()
        }
        setFragmentResultListener("DELIVERY_TYPE_KEY") { _, bundle ->
            val deliveryType = bundle.getString("DELIVERY_TYPE_KEY").safely()
            // Unlike the cancel listener, this one has no blank check, so the resulting string is
            // sent as is with the current orderId.
            viewModel.requestDeliverRegionGoods(deliveryType, viewModel.orderId)
        }
        // The payload is a JSON array of OrderDetailResp. It is stored on the sheet so the sheet's next
        // showing uses the adjusted products.
        setFragmentResultListener("REPAIR_PRICE_DIFFERENCES_KEY") { _, bundle ->
            val productStr = bundle.getString("REPAIR_PRICE_DIFFERENCES_KEY").safely()
            // OrderDetailListTypeToken supplies the generic list Type, so Gson builds
            // OrderDetailResp elements instead of plain maps.
            val type: Type = OrderDetailListTypeToken().type
            val list: List<OrderDetailResp> = Gson().fromJson(productStr, type)
            selectDeliveryTypeSheet.productList = list.toMutableList()
        }
    }

    /** 订单头部展示 */
    internal fun orderInfoTopBarSetting(orderStatusName: String?) {
        // Reads the channel, the region status and the dada records from the view model, so those
        // must be current when this is called.
        val type = viewModel.orderDeliveryChannel
        viewBinding.topBar.Builder().setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE)
            .setMiddleTitleIcon(R.drawable.icon_order_send)
            .setOnBackEvent { findNavController().navigateUp() }
            .run {
                // During delivery, the take icon is set after the default send icon.
                if (viewModel.orderRegionStatus == RegionStatus.DELIVERING) {
                    setMiddleTitleIcon(DR.drawable.icon_order_take)
                }
                // For dada orders the title is the first record's deliveryLabel. With two records,
                // for example, record 0 gives the title. An empty record list falls back to the
                // status name, as other channels do.
                if (type == "dada") {
                    val list = viewModel.recordDaDaList.value
                    if (list.isNotEmpty()) {
                        setTitle(list[0].deliveryLabel)
                    } else {
                        setTitle(orderStatusName.safely())
                    }
                } else {
                    setTitle(orderStatusName.safely())
                }
            }
    }

    /** 订单底部取消按钮 */
    internal fun cancelBtnSetting(orderStatus: RegionStatus) {
        // For dada the button is visible only in four region statuses: two offer cancel dispatch,
        // one re-dispatches, and one opens the waybill.
        if (viewModel.orderDeliveryChannel == "dada") {
            viewBinding.cancelBtn.isVisible = when (orderStatus) {
                RegionStatus.WAIT_ACCEPT, RegionStatus.WAIT_PICK,
                RegionStatus.HAD_CANCEL, RegionStatus.RETURN_ING -> true
                else -> false
            }
            when (orderStatus) {
                RegionStatus.WAIT_ACCEPT, RegionStatus.WAIT_PICK -> {
                    viewBinding.cancelBtn.text = R.string.cancel_dispatch.toStringRes()
                    cancelBtnClick = {
                        cancelDispatchReasonSheet.show(childFragmentManager, "CANCEL_DISPATCH_REASON_SHEET")
                    }
                }
                RegionStatus.HAD_CANCEL -> {
                    viewBinding.cancelBtn.text = R.string.redispatch_dispatch_orders.toStringRes()
                    cancelBtnClick = {
                        viewModel.requestFreightDaDa()
                    }
                }
                RegionStatus.RETURN_ING -> {
                    viewBinding.cancelBtn.text = R.string.waybill_details.toStringRes()
                    cancelBtnClick = {
                        deliveryInfoSheet.setOrderId(viewModel.orderId)
                        deliveryInfoSheet.show(childFragmentManager, "DELIVERY_INFO_SHEET")
                    }
                }
                else -> {}
            }
        } else {
            // Other channels ignore the orderStatus argument and decide from the master status,
            // showing the button only while the order waits for delivery.
            viewBinding.cancelBtn.isVisible = viewModel.orderMasterStatus == OrderMasterStatusType.WAIT_DELIVERY
            when (viewModel.orderMasterStatus) {
                OrderMasterStatusType.WAIT_DELIVERY -> {
                    viewBinding.cancelBtn.text = R.string.take_price.toStringRes()
                    cancelBtnClick = {
                        val list = orderInfoProductAdapter.currentList
                        val str = if (list.isNotEmpty()) list.toJson() else "0"
                        setFragmentResult(PRODUCT_LIST_KEY, bundleOf(PRODUCT_LIST_KEY to str))
                        val action = MainNavDirections.actionGlobalRepairPriceDifferencesFrg()
                        findNavController().navigate(action)
                    }
                }
                else -> {}
            }
        }
        // The listener reads the field when clicked, so it always runs the most recent assignment.
        viewBinding.cancelBtn.setOnClickListener {
            cancelBtnClick?.invoke()
        }
    }

    /** 订单底部提交按钮 */
    internal fun submitBtnSetting() {
        // Local, so each call starts with no action. A dada status that matches no branch keeps
        // the current text, and clicks then do nothing.
        var btnClick: (() -> Unit)? = null
        if (viewModel.orderDeliveryChannel == "dada") {
            // Most dada statuses only open the waybill sheet. Returns in progress ask for receipt
            // confirmation instead, and WAIT_DELIVERY opens the delivery-type sheet.
            when (viewModel.orderRegionStatus) {
                RegionStatus.WAIT_ACCEPT, RegionStatus.WAIT_PICK,
                RegionStatus.HAD_CANCEL, RegionStatus.ARRIVE_SHOP,
                RegionStatus.DELIVERING, RegionStatus.RETURN_SURE,
                RegionStatus.RETURN_SHOP, RegionStatus.HAD_COMPLETE,
                RegionStatus.ORDER_CREATE_FAILED -> {
                    viewBinding.submitBtn.text = R.string.waybill_details.toStringRes()
                    btnClick = {
                        deliveryInfoSheet.setOrderId(viewModel.orderId)
                        deliveryInfoSheet.show(childFragmentManager, "DELIVERY_INFO_SHEET")
                    }
                }
                RegionStatus.RETURN_ING -> {
                    viewBinding.submitBtn.text = R.string.confirm_receipt.toStringRes()
                    btnClick = {
                        CommonTipDialog(requireContext()).let {
                            it.setTitle(R.string.confirm_receipt.toStringRes())
                            it.setContentText(R.string.return_sure_tip.toStringRes())
                            it.setConfirmBtn(R.string.confirm_txt1.toStringRes()) {
                                // The request is sent only after the user confirms, and the dialog
                                // is dismissed in both paths.
                                viewModel.requestConfirmReceipt()
                                it.dismiss()
                            }
                            it.setCancelBtn(R.string.cancel_txt.toStringRes()) {
                                it.dismiss()
                            }
                            it.show()
                        }
                    }
                }
                RegionStatus.WAIT_DELIVERY -> {
                    viewBinding.submitBtn.text = DR.string.immediate_delivery.toStringRes()
                    btnClick = {
                        selectDeliveryTypeSheet.show(childFragmentManager, "SELECT_DELIVERY_TYPE_SHEET")
                    }
                }
                else -> {}
            }
        } else {
            when (viewModel.orderMasterStatus) {
                OrderMasterStatusType.WAIT_DELIVERY -> {
                    viewBinding.submitBtn.text = DR.string.immediate_delivery.toStringRes()
                    btnClick = {
                        selectDeliveryTypeSheet.show(childFragmentManager, "SELECT_DELIVERY_TYPE_SHEET")
                    }
                }
                // In the tail-payment stage the button reads edit price but its click has no
                // effect.
                OrderMasterStatusType.EARNEST_TAIL_PAY -> {
                    viewBinding.submitBtn.text = DR.string.edit_price.toStringRes()
                    btnClick = {}
                }
                OrderMasterStatusType.UN_PAY -> {
                    viewBinding.submitBtn.text = DR.string.edit_price.toStringRes()
                    btnClick = {
                        if (viewModel.orderType == OrderType.PR_EX) {
                            R.string.edit_price_presale_tip.toStringRes().showGeneral()
                        } else {
                            val action =
                                MainNavDirections.actionGlobalEditPriceFragment(navArgs.orderData)
                            findNavController().navigate(action)
                        }
                    }
                }
                else -> {
                    // Any other master status hides the submit button.
                    viewBinding.submitBtn.isVisible = false
                }
            }
        }
        viewBinding.submitBtn.setOnClickListener {
            btnClick?.invoke()
        }
    }

    companion object {
        /**
         * Used both as the fragment-result key and as the bundle key when the product list is sent
         * to the repair-price screen.
         */
        const val PRODUCT_LIST_KEY = "PRODUCT_LIST_KEY"
    }
}
