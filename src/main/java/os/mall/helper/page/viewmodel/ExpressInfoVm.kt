/*
 * Loads an order's master record and then chains requests for its shipping packets and line items,
 * publishing each result through read-only state flows. requestOrderMaster is the only public
 * entry point, and orderId must be set before calling it. For orders in WAIT_DELIVERY or
 * PART_DELIVERY it first fetches a per-product shipped-count mapping; for any other status it goes
 * straight to packets. Packets then trigger the detail list. Later steps read fields that earlier
 * steps set (status, shipped map, shipped total), so the order of the chain matters.
 */
package os.mall.helper.page.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderPacketResp
import os.basic.model.resp.order.OrderType
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral

class ExpressInfoVm : BaseViewModel() {
    /**
     * Set to the size of the packet list when one arrives; stays 0 if the packet response body is
     * null.
     */
    var packetNum = 0

    /**
     * Starts as null, then gets Loading, followed by Success or Error for each master request.
     */
    private val _orderMaster: MutableStateFlow<NetResource<OrderMasterResp>?> =
        MutableStateFlow(null)
    val orderMaster = _orderMaster.asStateFlow()

    private val _orderDetail = MutableStateFlow<List<OrderDetailResp>>(emptyList())
    val orderDetail = _orderDetail.asStateFlow()

    private val _orderPacket = MutableStateFlow<List<OrderPacketResp>>(emptyList())
    val orderPacket = _orderPacket.asStateFlow()

    var orderId: String = ""
    var orderMasterStatus: OrderMasterStatusType = OrderMasterStatusType.UNKNOWN
    var orderMasterStatusName: String = ""
    var orderType = OrderType.SPOT
    var closedReason = ""
    /**
     * Holds the summed shipped count as text and is empty until the mapping succeeds; the detail
     * step parses it with toIntOrNull, so an empty value counts as 0.
     */
    private var shippedProductNum = ""

    // Shipped quantity per product data id
    private val productsShippedNumMap = HashMap<String, Int>()
    var residueProductNum = ""

    fun requestOrderMaster() = viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderMaster(orderId = orderId)
        }.asNetworkRes(
            { _orderMaster.emit(NetResource.Loading) },
            { resp ->
                resp?.let {
                    orderMasterStatus = it.primaryOrderStatus
                    orderMasterStatusName = it.orderStatusName.safely()
                    closedReason = it.closedReason.safely()
                    orderType = it.requestOrderType()
                    // Only these two statuses fetch the shipped mapping first. Every other status
                    // leaves productsShippedNumMap empty.
                    if (orderMasterStatus != OrderMasterStatusType.PART_DELIVERY
                        && orderMasterStatus != OrderMasterStatusType.WAIT_DELIVERY
                    ) {
                        requestOrderPacket()
                    } else {
                        requestOrderMapping()
                    }
                    // Success is emitted after the follow-up request is launched in its own
                    // coroutine, so observers may see the master record before any packets or
                    // details arrive.
                    _orderMaster.emit(NetResource.Success(it))
                }
            },
            { errorCode, errorMsg ->
                _orderMaster.emit(NetResource.Error(errorCode, errorMsg))
            }
        )
    }

    private fun requestOrderMapping() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderMapping(orderId = orderId)
        }.asNetworkRes(
            onSuccess = { data ->
                data?.let { re ->
                    var totalShipped = 0
                    re.entrySet().forEach {
                        val key = it.key
                        val jsonElement = it.value
                        // Each mapping value is read as an int and summed. For example,
                        // {"a":2,"b":3} stores a→2 and b→3, giving a total of 5.
                        productsShippedNumMap[key] = jsonElement.asInt
                        totalShipped += jsonElement.asInt
                    }
                    shippedProductNum = "$totalShipped"
                }
                requestOrderPacket()
            },
            onFail = { _, errorMsg ->
                withContext(Dispatchers.Main) {
                    // A failure only shows the message on the main thread. No packets or details
                    // are requested afterwards, so the chain stops here.
                    errorMsg.showGeneral()
                }
            }
        )
    }

    private fun requestOrderPacket() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderPacket(orderId = orderId)
        }.asNetworkRes(
            onSuccess = { data ->
                data?.let {
                    if (it.isNotEmpty()) {
                        // Pre-selects the first packet, so a non-empty list starts with exactly
                        // one packet marked selected by this code.
                        it[0].isSelected = true
                    }
                    _orderPacket.emit(it)
                    packetNum = it.size
                }
                requestDetailList()
            },
            onFail = { _, errorMsg ->
                withContext(Dispatchers.Main) {
                    errorMsg.showGeneral()
                }
            }
        )
    }

    private fun requestDetailList() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDetailList(orderId = orderId)
        }.asNetworkRes(
            onSuccess = { data ->
                var detailList = emptyList<OrderDetailResp>()
                data?.let {
                    detailList = it
                }
                if (orderMasterStatus == OrderMasterStatusType.PART_DELIVERY) {
                    var totalBuy = 0
                    detailList.forEach { resp ->
                        totalBuy += resp.buyCount
                        // Items missing from the mapping keep whatever shippedNum they arrived
                        // with.
                        if (productsShippedNumMap.containsKey(resp.dataId)) {
                            val shippedNum = productsShippedNumMap[resp.dataId] ?: 0
                            resp.shippedNum = shippedNum
                        }
                    }
                    // Remaining quantity is total bought minus total shipped. For example, buy
                    // counts 4 and 6 with shipped "5" give "5".
                    residueProductNum = "${totalBuy - (shippedProductNum.toIntOrNull() ?: 0)}"
                } else {
                    // -1 marks the shipped count as not tracked. WAIT_DELIVERY orders also land
                    // here, even though their mapping was fetched.
                    detailList.forEach { resp ->
                        resp.shippedNum = -1
                    }
                }
                _orderDetail.emit(detailList)
            },
            onFail = { _, errorMsg ->
                withContext(Dispatchers.Main) {
                    errorMsg.showGeneral()
                }
            }
        )
    }
}
