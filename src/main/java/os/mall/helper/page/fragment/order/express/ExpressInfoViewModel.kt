/*
 * Loads one order's delivery information through a chain of network calls and publishes the
 * results as state flows. Callers set orderId and then call requestOrderMaster. For the
 * PART_DELIVERY and WAIT_DELIVERY statuses, that call fetches the shipped-quantity mapping before
 * the packets; for any other status it goes straight to the packets. The packet call then triggers
 * the detail list. The plain fields and productsShippedNumMap are shared state: earlier steps fill
 * them and later steps read them.
 */
package os.mall.helper.page.fragment.order.express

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

class ExpressInfoViewModel : BaseViewModel() {

    /**
     * Null until the first request starts, then Loading, then Success or Error.
     */
    private val _orderMaster = MutableStateFlow<NetResource<OrderMasterResp>?>(null)
    val orderMaster = _orderMaster.asStateFlow()

    private val _orderDetail = MutableStateFlow<List<OrderDetailResp>>(emptyList())
    val orderDetail = _orderDetail.asStateFlow()

    private val _orderPacket = MutableStateFlow<List<OrderPacketResp>>(emptyList())
    val orderPacket = _orderPacket.asStateFlow()

    /**
     * Every request in the chain reads this id, so it must be set before requestOrderMaster runs.
     */
    var orderId: String = ""

    var orderMasterStatus: OrderMasterStatusType = OrderMasterStatusType.UNKNOWN
    var orderMasterStatusName: String = ""
    /**
     * Holds the mapping total as text and stays empty unless the mapping call succeeds, in which
     * case the residue calculation subtracts 0.
     */
    private var shippedProductNum: String = ""
    var residueProductNum: String = ""
    var closedReason: String = ""
    var orderType: OrderType = OrderType.SPOT
    var packetNum: Int = 0

    // Shipped quantity per product data id
    private val productsShippedNumMap = HashMap<String, Int>()

    fun requestOrderMaster() = viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderMaster(orderId) }.asNetworkRes(
            onLoading = { _orderMaster.emit(NetResource.Loading) },
            onSuccess = {
                it?.let {
                    orderMasterStatus = it.primaryOrderStatus
                    orderMasterStatusName = safely(it.orderStatusName)
                    closedReason = safely(it.closedReason)
                    orderType = it.requestOrderType()

                    // Only these two statuses fetch the mapping, so for any other status
                    // productsShippedNumMap keeps whatever earlier calls stored.
                    if (orderMasterStatus == OrderMasterStatusType.PART_DELIVERY || orderMasterStatus == OrderMasterStatusType.WAIT_DELIVERY) {
                        requestOrderMapping()
                    } else {
                        requestOrderPacket()
                    }
                    // Each follow-up call runs in its own coroutine, so this success can reach
                    // observers before the packets or details arrive.
                    _orderMaster.emit(NetResource.Success(it))
                }
            },
            onFail = { code, msg: String -> _orderMaster.emit(NetResource.Error(code, msg)) }
        )
    }

    /**
     * On success, even with a null body, it continues to requestOrderPacket; on failure it only
     * shows a toast, so no packets or details are loaded.
     */
    private fun requestOrderMapping() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderMapping(orderId) }.asNetworkRes(
            onSuccess = {
                it?.let {
                    var tShippedNum = 0
                    // Each entry maps a product data id to its shipped count; for example, {a:2,
                    // b:3} stores both entries and gives a total of 5.
                    it.entrySet().forEach { entry ->
                        productsShippedNumMap[entry.key] = entry.value.asInt
                        tShippedNum += entry.value.asInt
                    }
                    shippedProductNum = tShippedNum.toString()
                }
                requestOrderPacket()
            }, onFail = { _, msg: String ->
                withContext(Dispatchers.Main) { showGeneral(msg) }
            })
    }

    private fun requestOrderPacket() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderPacket(orderId) }.asNetworkRes(
            onSuccess = {
                it?.let {
                    // Marks the first packet as selected; an empty list is emitted unchanged.
                    if (it.isNotEmpty()) {
                        it[0].isSelected = true
                    }
                    _orderPacket.emit(it)
                    packetNum = it.size
                }
                requestDetailList()
            }, onFail = { _, msg: String ->
                withContext(Dispatchers.Main) { showGeneral(msg) }
            })
    }

    /**
     * A null body is treated as an empty list, so observers still receive an emission.
     */
    private fun requestDetailList() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestDetailList(orderId) }.asNetworkRes(
            onSuccess = {
                val detailList = it ?: emptyList()
                if (orderMasterStatus == OrderMasterStatusType.PART_DELIVERY) {
                    // Residue is the total buyCount minus the shipped total; for example, buy
                    // counts 4 and 6 with 5 shipped give "5".
                    var residue = 0
                    detailList.forEach { detail ->
                        residue += detail.buyCount
                        // Products missing from the mapping keep their existing shippedNum.
                        if (productsShippedNumMap.containsKey(detail.dataId)) {
                            detail.shippedNum = productsShippedNumMap[detail.dataId] ?: 0
                        }
                    }
                    residueProductNum = "${residue - (shippedProductNum.toIntOrNull() ?: 0)}"
                } else {
                    // Outside partial delivery, -1 marks the shipped count on every line.
                    detailList.forEach { it.shippedNum = -1 }
                }
                _orderDetail.emit(detailList)
            }, onFail = { _, msg: String ->
                withContext(Dispatchers.Main) { showGeneral(msg) }
            })
    }
}
