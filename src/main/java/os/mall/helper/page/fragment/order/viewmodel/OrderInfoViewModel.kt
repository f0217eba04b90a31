/*
 * Loads one order's data through a chain of network requests and publishes each result as a
 * StateFlow for observers. requestOrderMapping starts the chain by collecting per-product shipped
 * counts and then calls requestOrderMaster on success and on failure alike. requestOrderMaster
 * sets a status level from the delivery type and routes to requestOrderPacket or straight to
 * requestDetailList. The packet step can set the delivery channel, which decides whether delivery
 * records are fetched before the detail list, and the detail step may in turn load cancel reasons.
 * The public var fields are shared state written by earlier steps and read by later ones, so
 * orderId must be set before any request runs.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.OrderStatusLevel
import os.basic.model.resp.intergrate.CancelReasonResp
import os.basic.model.resp.intergrate.CodeDiscernResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderPacketResp
import os.basic.model.resp.order.RecordDaDaResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely

class OrderInfoViewModel : BaseViewModel() {

    /**
     * Null until the first master request, then Loading, Success or Error in that request's order.
     */
    private val _orderMaster = MutableStateFlow<NetResource<OrderMasterResp>?>(null)
    val orderMaster = _orderMaster.asStateFlow()

    private val _orderDetail = MutableStateFlow<List<OrderDetailResp>>(emptyList())
    val orderDetail = _orderDetail.asStateFlow()

    private val _orderPacket = MutableStateFlow<List<OrderPacketResp>>(emptyList())
    val orderPacket = _orderPacket.asStateFlow()

    private val _recordDaDaList = MutableStateFlow<List<RecordDaDaResp>>(emptyList())
    val recordDaDaList = _recordDaDaList.asStateFlow()

    private val _cancelReasonList = MutableStateFlow<List<CancelReasonResp>>(emptyList())
    val cancelReasonList = _cancelReasonList.asStateFlow()

    private val _companyList = MutableStateFlow<List<CodeDiscernResp>>(emptyList())
    val companyList = _companyList.asStateFlow()

    /**
     * Written by the request chain and read by later steps, except orderId, which the caller sets.
     */
    var orderStatusLevel: OrderStatusLevel = OrderStatusLevel.LEVEL_PRIMARY
    var orderDeliveryChannel = ""
    var orderMasterStatus = -1
    var orderMasterStatusName = ""
    var residueProductNum = ""
    var shippedProductNum = ""
    var orderId = ""

    /**
     * Keyed by product dataId and filled by requestOrderMapping; entries from an earlier load stay
     * unless the same key is written again.
     */
    private val productsShippedNumMap: HashMap<String, Int> = hashMapOf()

    /**
     * Last common step of every route through the chain; a failure here is ignored and leaves the
     * previous list in place.
     */
    private fun requestDetailList() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestDetailList(orderId) }.asNetworkRes(
            onSuccess = { result ->
                val detailList: List<OrderDetailResp> = result ?: emptyList()
                _orderDetail.emit(detailList)
                var orderDetailProductNum = 0
                if (orderMasterStatus == OrderMasterStatusType.PART_DELIVERY.statusCode) {
                    detailList.forEach { order: OrderDetailResp ->
                        orderDetailProductNum += order.buyCount
                        // Only products present in the mapping get a shippedNum; the rest keep the
                        // value they arrived with.
                        if (productsShippedNumMap.containsKey(order.dataId)) {
                            order.shippedNum = productsShippedNumMap[order.dataId] ?: -1
                        }
                    }
                    // Uses the shipped count set by requestOrderMapping, or 0 when none was set. For
                    // example, buyCounts 3 and 2 with "4" shipped give "1".
                    residueProductNum = (orderDetailProductNum - (shippedProductNum.toIntOrNull() ?: 0)).toString()
                }
                if (orderStatusLevel == OrderStatusLevel.LEVEL_SECONDARY &&
                    orderDeliveryChannel == "dada"
                ) {
                    // Only the region route sets the secondary level, so pickup and express orders
                    // never reach this request.
                    requestCancelReason()
                }
            },
            onFail = { _, _ -> }
        )
    }

    /**
     * The only request here whose context also includes NetworkHelper.coroutineException.
     */
    fun requestOrderMaster() = viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderMaster(orderId) }.asNetworkRes(
            onLoading = {
                _orderMaster.emit(NetResource.Loading)
            },
            onSuccess = { result ->
                result?.let {
                    // Stored before emitting, because requestDetailList later compares
                    // orderMasterStatus with the partial delivery code.
                    orderMasterStatus = it.orderStatus
                    orderMasterStatusName = safely(it.orderStatusName)
                    _orderMaster.emit(NetResource.Success(it))
                    // Any other delivery type still emits Success but starts no further request.
                    when (it.deliveryType) {
                        "express" -> {
                            orderStatusLevel = OrderStatusLevel.LEVEL_PRIMARY
                            requestOrderPacket()
                        }
                        "region" -> {
                            // The secondary level lets requestOrderPacket read the delivery
                            // channel from the packets.
                            orderStatusLevel = OrderStatusLevel.LEVEL_SECONDARY
                            requestOrderPacket()
                        }
                        "pickup" -> {
                            orderStatusLevel = OrderStatusLevel.LEVEL_PRIMARY
                            requestDetailList()
                        }
                    }
                }
            },
            onFail = { code, msg ->
                _orderMaster.emit(NetResource.Error(code, msg))
            }
        )
    }

    private fun requestOrderPacket() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderPacket(orderId)
        }.asNetworkRes(
            onSuccess = { packetList ->
                packetList?.let {
                    // The channel comes from the first packet only; an empty list, or the express
                    // route, leaves the previous channel in place.
                    if (it.isNotEmpty() && orderStatusLevel == OrderStatusLevel.LEVEL_SECONDARY) {
                        orderDeliveryChannel = it[0].deliveryChannel
                    }
                    _orderPacket.emit(it)
                }
                if (orderStatusLevel == OrderStatusLevel.LEVEL_SECONDARY &&
                    orderDeliveryChannel == "dada"
                ) {
                    // A null packet list skips the emit but still continues down one of these two
                    // routes.
                    requestOrderRecordDaDa()
                } else {
                    requestDetailList()
                }
            },
            onFail = { _, _ -> }
        )
    }

    /**
     * Publishes the delivery records, then loads the detail list; a failure stops the chain here.
     */
    private fun requestOrderRecordDaDa() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderRecordDaDa(orderId) }.asNetworkRes(
            onSuccess = { result ->
                val recordDaDaRespList = result ?: emptyList()
                _recordDaDaList.emit(recordDaDaRespList)
                requestDetailList()
            },
            onFail = { _, _ -> }
        )
    }

    /**
     * Entry point of the chain; for example, a mapping of {"a": 2, "b": 3} stores both counts and
     * sets shippedProductNum to "5".
     */
    fun requestOrderMapping() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderMapping(orderId) }.asNetworkRes(
            onSuccess = { json ->
                json?.let { jsonObject ->
                    var shippedTotal = 0
                    jsonObject.entrySet().forEach { map ->
                        val dataId = map.key
                        val shippedNum = map.value
                        productsShippedNumMap[dataId] = shippedNum.asInt
                        shippedTotal += shippedNum.asInt
                    }
                    // A null body leaves shippedProductNum unchanged, so requestDetailList falls
                    // back to 0 only while it is still empty or not numeric.
                    shippedProductNum = shippedTotal.toString()
                }
                requestOrderMaster()
            },
            onFail = { _, _ -> requestOrderMaster() }
        )
    }

    /**
     * A null result or a failure keeps the previous cancel reason list.
     */
    private fun requestCancelReason() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCancelReason() }.asNetworkRes(
            onSuccess = { result ->
                result?.let {
                    _cancelReasonList.emit(result)
                }
            },
            onFail = { _, _ -> }
        )
    }

    /**
     * Independent of the order chain and launched without Dispatchers.IO, unlike the other
     * requests; a null result keeps the previous list.
     */
    fun requestCompanyList() = viewModelScope.launch {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCompanyList() }.asNetworkRes(
            onSuccess = { result ->
                result?.let { companyList ->
                    _companyList.emit(companyList)
                }
            },
            onFail = { _, _ -> }
        )
    }
}
