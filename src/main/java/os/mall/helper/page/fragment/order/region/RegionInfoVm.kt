package os.mall.helper.page.fragment.order.region

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.DeliverRegionGoodsData
import os.basic.model.req.DeliverRegionGoodsReq
import os.basic.model.req.PrintReq
import os.basic.model.resp.order.DeliveryFeeResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderPacketResp
import os.basic.model.resp.order.OrderType
import os.basic.model.resp.order.RecordDaDaResp
import os.basic.model.resp.order.RegionStatus
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class RegionInfoVm : BaseViewModel() {

    /**订单总信息**/
    private val _orderMaster = MutableStateFlow<NetResource<OrderMasterResp>?>(null)
    /**
     * Holds null until the first order master result is set.
     */
    val orderMaster: StateFlow<NetResource<OrderMasterResp>?> = _orderMaster.asStateFlow()

    /**订单商品详细**/
    private val _orderDetail = MutableSharedFlow<List<OrderDetailResp>>()
    /**
     * There is no replay, so a collector that subscribes after an emission never sees that list.
     */
    val orderDetail: SharedFlow<List<OrderDetailResp>> = _orderDetail.asSharedFlow()

    /**订单商品信息**/
    private val _orderPacket = MutableStateFlow<List<OrderPacketResp>>(emptyList())
    /**
     * Starts empty until the packet request succeeds.
     */
    val orderPacket: StateFlow<List<OrderPacketResp>> = _orderPacket.asStateFlow()

    /**订单流转记录**/
    private val _recordDaDaList = MutableStateFlow<List<RecordDaDaResp>>(emptyList())
    /**
     * Starts empty until the record request succeeds.
     */
    val recordDaDaList: StateFlow<List<RecordDaDaResp>> = _recordDaDaList.asStateFlow()

    /**订单取消**/
    private val _orderCancel = MutableSharedFlow<NetResource<Boolean>>()
    /**
     * The result flows below have no replay or buffer, so results emitted while nothing collects
     * are dropped.
     */
    val orderCancel: SharedFlow<NetResource<Boolean>> = _orderCancel.asSharedFlow()

    /**取消后重新发单**/
    private val _reDispatchOrder = MutableSharedFlow<NetResource<Boolean>>()
    val reDispatchOrder: SharedFlow<NetResource<Boolean>> = _reDispatchOrder.asSharedFlow()

    /**获得运费查询**/
    private val _freightDaDa = MutableSharedFlow<NetResource<DeliveryFeeResp>>()
    val freightDaDa: SharedFlow<NetResource<DeliveryFeeResp>> = _freightDaDa.asSharedFlow()

    private val _confirmReceipt = MutableSharedFlow<NetResource<Boolean>>()
    /**
     * Carries the result of requestConfirmReceipt.
     */
    val confirmReceipt: SharedFlow<NetResource<Boolean>> = _confirmReceipt.asSharedFlow()

    /**同步SaaS区局订单结果**/
    private val _isDeliverRegionGoods = MutableSharedFlow<NetResource<Boolean>>()
    val isDeliverRegionGoods: SharedFlow<NetResource<Boolean>> = _isDeliverRegionGoods.asSharedFlow()

    /**打印返回结果**/
    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isPrintSuccess: SharedFlow<NetResource<Boolean>> = _isPrintSuccess.asSharedFlow()

    var orderId: String = ""
    var orderMasterStatus: OrderMasterStatusType =
        OrderMasterStatusType.UNKNOWN

    var orderMasterStatusName: String = ""
    var orderRegionStatus: RegionStatus = RegionStatus.UNKNOWN
    var orderDeliveryChannel: String = ""

    // 是否为前置单
    var orderType: OrderType = OrderType.SPOT

    /**
     * This is a var, so assigning a new flow leaves existing collectors on the old one.
     */
    var isOrderCancel: MutableStateFlow<Boolean> = MutableStateFlow(false)


    /**订单总信息**/
    fun requestOrderMaster(): Job {
        // This is the only request here that also adds NetworkHelper.coroutineException to its
        // coroutine context.
        return viewModelScope.launch(
            Dispatchers.IO + NetworkHelper.coroutineException
        ) {
            // The request builder and all three result handlers receive this ViewModel.
            NetworkHelper.createRequest(orderMasterRequest(this@RegionInfoVm)).asNetworkRes(
                resultOnSuccess = orderMasterOnSuccess(this@RegionInfoVm),
                resultOnFailure = orderMasterOnFailure(this@RegionInfoVm),
                resultOnResult = orderMasterOnResult(this@RegionInfoVm)
            )
        }
    }

    /**
     * 获取订单商品数量
     **/
    private fun requestOrderPacket(): Job {
        return viewModelScope.launch(
            Dispatchers.IO
        ) {
            NetworkHelper.createRequest(orderPacketRequest(this@RegionInfoVm)).asNetworkRes(
                resultOnSuccess = orderPacketOnSuccess(this@RegionInfoVm),
                resultOnFailure = orderPacketOnFailure()
            )
        }
    }

    /**订单商品详细   查看明细分页**/
    private fun requestDetailList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest(orderDetailRequest(this@RegionInfoVm)).asNetworkRes(
                resultOnSuccess = orderDetailOnSuccess(this@RegionInfoVm),
                resultOnFailure = orderDetailOnFailure()
            )
        }
    }

    /**
     * 物流列表记录（流转记录）
     */
    private fun requestOrderRecordDaDa(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest(recordDaDaRequest(this@RegionInfoVm)).asNetworkRes(
                resultOnSuccess = recordDaDaOnSuccess(this@RegionInfoVm),
                resultOnFailure = recordDaDaOnFailure()
            )
        }
    }

    /**
     * 订单取消
     */
    fun requestOrderCancel(dataId: String, id: Int, reason: String): Job {
        // The coroutine body is built by orderCancelBlock from these arguments and this ViewModel.
        return viewModelScope.launch(
            Dispatchers.IO,
            block = orderCancelBlock(dataId, id, reason, this@RegionInfoVm)
        )
    }

    /**
     * 取消后重新发单
     * **/
    fun requestReDispatch() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest(reDispatchRequest(this@RegionInfoVm)).asNetworkRes(
            resultOnSuccess = reDispatchOnSuccess(this@RegionInfoVm),
            resultOnFailure = reDispatchOnFailure(this@RegionInfoVm),
            resultOnResult = reDispatchOnResult(this@RegionInfoVm)
        )
    }

    /**
     * 获取运费
     */
    fun requestFreightDaDa() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest(freightDaDaRequest(this@RegionInfoVm)).asNetworkRes(
            resultOnSuccess = freightDaDaOnSuccess(this@RegionInfoVm),
            resultOnFailure = freightDaDaOnFailure(this@RegionInfoVm),
            resultOnResult = freightDaDaOnResult(this@RegionInfoVm)
        )
    }

    /**
     * 运营商确认收货
     */
    fun requestConfirmReceipt() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest(confirmReceiptRequest(this@RegionInfoVm))
            .asNetworkRes(
                resultOnSuccess = confirmReceiptOnSuccess(this@RegionInfoVm),
                resultOnFailure = confirmReceiptOnFailure(this@RegionInfoVm),
                resultOnResult = confirmReceiptOnResult(this@RegionInfoVm)
            )
    }


    /**
     * 同步SaaS订单
     */
    fun requestDeliverRegionGoods(regionChannel: String, orderId: String) = viewModelScope.launch(Dispatchers.IO) {

        // Only goods already in the order detail flow are sent, each with its dataId, "0" and an
        // empty string.
        val list =
            _orderDetail.asLiveData().value?.map {
                DeliverRegionGoodsData(it.dataId, "0", "")
            } ?: emptyList()
        // With no goods the request is skipped, so isDeliverRegionGoods emits nothing for this
        // call.
        if (list.isNotEmpty()) {
            // orderId here is the function parameter, which shadows the property of the same name.
            val req = DeliverRegionGoodsReq(list, orderId, regionChannel)
            NetworkHelper.createRequest(deliverRegionGoodsRequest(req)).asNetworkRes(
                resultOnSuccess = deliverRegionGoodsOnSuccess(this@RegionInfoVm),
                resultOnFailure = deliverRegionGoodsOnFailure(this@RegionInfoVm),
                resultOnResult = deliverRegionGoodsOnResult(this@RegionInfoVm)
            )
        }

    }

    /** 查询是否开通服务 */
    fun requestTenantPrintCheck() = viewModelScope.launch{
        // No dispatcher is given, so this runs on the viewModelScope default,
        // Dispatchers.Main.immediate, unlike the IO requests above.
        NetworkHelper.createRequest(tenantPrintCheckRequest()).asNetworkRes(
            resultOnSuccess = tenantPrintCheckOnSuccess(this@RegionInfoVm),
            resultOnFailure = tenantPrintCheckOnFailure(this@RegionInfoVm),
            resultOnResult = tenantPrintCheckOnResult(this@RegionInfoVm)
        )
    }

    /**
     * 打印
     * */
    private fun requestPrint(printReq: PrintReq) =
        viewModelScope.launch(block = printBlock(printReq, this@RegionInfoVm))

}
