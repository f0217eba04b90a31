/*
 * Loads an order for price editing through three chained requests, then sends the seller's edited
 * discounts back. requestOrderMaster is the entry point. On success it sets the order total and
 * starts the item-detail request. That request sums the item discounts and passes the sum into the
 * delivery-list request, so the delivery list only loads after both earlier calls succeed. Totals
 * and lists are held in flows for the screen to observe, and two emit methods let the screen push
 * back the totals it computes as the user edits.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.bean.OrderDelivery
import os.basic.model.req.ModifyPriceReq
import os.basic.model.resp.order.DeliveryListResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.toast.showGeneral

class EditPriceViewModel : BaseViewModel() {

    private val _deliveryList = MutableStateFlow<List<DeliveryListResp>>(emptyList())
    val deliveryList: StateFlow<List<DeliveryListResp>> = _deliveryList.asStateFlow()

    /**
     * Holds the same item objects as the last emitted delivery list, so changes to those items
     * show through both; it is refilled only when a delivery list loads.
     */
    val deliveryListOld = mutableListOf<DeliveryListResp>()

    /**
     * The order and its items are requested as the screen is built, so they are replayed to the
     * screen's collectors, which start later; the price edit's result is not.
     */
    private val _orderMaster = MutableSharedFlow<NetResource<OrderMasterResp>>(replay = 1)
    val orderMaster: SharedFlow<NetResource<OrderMasterResp>> = _orderMaster.asSharedFlow()

    private val _orderDetail = MutableSharedFlow<List<OrderDetailResp>>(replay = 1)
    val orderDetail: SharedFlow<List<OrderDetailResp>> = _orderDetail.asSharedFlow()

    /**
     * With no replay, a result emitted while nothing collects is not kept for later collectors.
     */
    private val _isEditPriceSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isEditPriceSuccess: SharedFlow<NetResource<Boolean>> = _isEditPriceSuccess.asSharedFlow()

    /**
     * Stays empty until the delivery list loads, then holds the delivery discounts plus the item
     * discounts handed in by the detail request.
     */
    private val _totalBusinessDiscountAmount = MutableStateFlow("")
    val totalBusinessDiscountAmount = _totalBusinessDiscountAmount.asStateFlow()

    /**
     * Order payment total plus delivery fee, so 10.00 and 5.00 give 15.00.
     */
    private val _totalAmount = MutableStateFlow(BigDecimal("0.00"))
    val totalAmount = _totalAmount.asStateFlow()

    private val _totalDiscountAmount = MutableStateFlow("0.00")
    val totalDiscountAmount = _totalDiscountAmount.asStateFlow()

    private val _paymentActualAmount = MutableStateFlow("0.00".toDouble())
    val paymentActualAmount = _paymentActualAmount.asStateFlow()

    /**
     * 查看配送方列表
     */
    private fun requestDeliveryList(orderId: String, totalBusinessAmount: BigDecimal) = viewModelScope.launch {
        // A null list counts as empty. Each businessDiscountAmount must parse as a BigDecimal. It
        // is summed and copied into discountAmount as the starting edit value. For example,
        // deliveries of 0.50 and 1.00 with item discounts of 3.50 give a total business discount
        // of 5.00.
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDeliveryList(orderId)
        }.asNetworkRes(onSuccess = {
            val deliveries = it ?: emptyList()
            var totalDiscount = BigDecimal("0.00")
            // 记录每个业务单号原始金额
            deliveries.forEach { item ->
                // 获取总商家优惠金额
                totalDiscount = totalDiscount.add(BigDecimal(item.businessDiscountAmount))
                // Edittext默认值
                item.discountAmount = item.businessDiscountAmount
                item.discountAmountMax = item.businessDiscountAmountMax.formatNumber()
            }
            deliveryListOld.clear()
            deliveryListOld.addAll(deliveries)
            _deliveryList.emit(deliveries)
            // 总业务优惠金额相加
            _totalBusinessDiscountAmount.emit(totalDiscount.add(totalBusinessAmount).toPlainString())
        }, onFail = { _, message ->
            withContext(Dispatchers.Main) {
                // A failure only shows a toast on the main thread and updates no flow, so earlier
                // list and total values remain.
                showGeneral(message)
            }
        })
    }

    /**
     * 查看订单详情
     */
    private fun requestDetailList(orderId: String) = viewModelScope.launch (Dispatchers.IO){
        // A null item list counts as zero discount and is emitted as empty. For example, items of
        // 1.50 and 2.00 pass 3.50 on. The delivery request is launched as its own coroutine before
        // the items are emitted.
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDetailList(orderId)
        }.asNetworkRes(onSuccess = {
            // 累计所有订单优惠金额
            val totalDiscount = it?.let { list ->
                var sum = 0.toBigDecimal()
                list.forEach { item ->
                    sum = sum.add(BigDecimal(item.businessDiscountAmount))
                }
                sum
            }
            // 请求配送方列表
            requestDeliveryList(orderId, BigDecimal(totalDiscount?.toPlainString() ?: "0.00"))
            // 更新商品列表
            _orderDetail.emit(it ?: emptyList())
        }, onFail = { _, message ->
            withContext(Dispatchers.Main) {
                // A failure here only toasts, so the delivery list is never requested and
                // orderDetail keeps any earlier value.
                showGeneral(message)
            }
        })
    }

    /**
     * 查看订单信息
     */
    fun requestOrderMaster(orderId: String) = viewModelScope.launch(Dispatchers.IO) {
        // Emits Loading first. On success it sets totalAmount and the order, then chains to the
        // detail request. A null body emits nothing further and ends the chain. Errors go to
        // orderMaster as Error without a toast.
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderMaster(orderId)
        }.asNetworkRes({
            _orderMaster.emit(NetResource.Loading)
        }, {
            it?.let {
                // Both fields are converted through their text form, so any numeric type they have
                // reaches BigDecimal without floating-point conversion.
                _totalAmount.emit(it.paymentTotalAmount.toString().toBigDecimal().add(it.deliveryAmount.toString().toBigDecimal()))
                _orderMaster.emit(NetResource.Success(it))
                // 请求订单详情
                requestDetailList(orderId)
            }
        }, { code, message ->
            _orderMaster.emit(NetResource.Error(code, message))
        })
    }

    /**
     * 修改价格
     * @param orderId 订单id
     * @param freeShippingDescList 配送列表修改
     * @param orderProductList 商品列表修改
     */
    fun requestModifyPrice(orderId: String, freeShippingDescList: List<OrderDelivery>, orderProductList: List<OrderDetailResp>) = viewModelScope.launch (Dispatchers.IO){
        // Each object maps a row's dataId to its businessDiscountAmount; if two rows share a
        // dataId, the later value replaces the earlier one.
        val tmpFreeShippingDescList = JsonObject()
        val tmpOrderProductList = JsonObject()
        freeShippingDescList.forEach {
            // Only DeliveryListResp entries are sent; any other OrderDelivery in the list is
            // skipped.
            if (it is DeliveryListResp) {
                tmpFreeShippingDescList.addProperty(it.dataId, it.businessDiscountAmount)
            }
        }
        orderProductList.forEach {
            tmpOrderProductList.addProperty(it.dataId, it.businessDiscountAmount)
        }
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestModifyPrice(ModifyPriceReq(orderId, tmpFreeShippingDescList, tmpOrderProductList))
        }.asNetworkRes({
            _isEditPriceSuccess.emit(NetResource.Loading)
        }, {
            _isEditPriceSuccess.emit(NetResource.Success(true))
        }, { code, message ->
            withContext(Dispatchers.Main) {
                // The message is toasted and also emitted as Error, so the screen receives both.
                showGeneral(message)
            }
            _isEditPriceSuccess.emit(NetResource.Error(code, message))
        })
    }

    /**
     * 数据同步支付总优惠金额
     */
    fun emitDataToTotalDiscountAmount(totalDiscountAmount: String) = viewModelScope.launch {
        // Relays a value computed by the screen; no arithmetic is done here.
        _totalDiscountAmount.emit(totalDiscountAmount)
    }

    /**
     * 数据同步实收款金额
     */
    fun emitDataToPaymentActualAmount(paymentActualAmount: Double) = viewModelScope.launch {
        // Kept as a Double, unlike the BigDecimal and String totals above.
        _paymentActualAmount.emit(paymentActualAmount)
    }
}
