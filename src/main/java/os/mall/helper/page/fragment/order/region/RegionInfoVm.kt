/*
 * Holds the data for an order's region screen. Each request method launches a coroutine in
 * viewModelScope that runs a NetworkHelper request and hands its success, failure and, for some
 * methods, loading callbacks to helper functions. The screen reads the results through read-only
 * views of the backing flows. Master, packet and record data live in StateFlows that keep their
 * last value, and the detail list replays its latest value. The cancel, re-dispatch, freight,
 * receipt, sync and print flows have no replay, so a value emitted while nothing collects is
 * dropped. Each request method returns the launched Job, so a caller can cancel or join it.
 */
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

/**
 * Because every launch uses viewModelScope, all running requests are cancelled when the ViewModel
 * is cleared.
 */
class RegionInfoVm : BaseViewModel() {

    /**订单总信息**/
    internal val _orderMaster = MutableStateFlow<NetResource<OrderMasterResp>?>(null)
    /**
     * Starts as null, so a collector can tell that nothing has been reported yet apart from any
     * NetResource result.
     */
    val orderMaster: StateFlow<NetResource<OrderMasterResp>?> = _orderMaster.asStateFlow()

    /**订单商品详细**/
    internal val _orderDetail = MutableSharedFlow<List<OrderDetailResp>>(replay = 1)
    /**
     * The latest list is replayed, so the screen's collector, which may subscribe after the
     * master, packet and detail requests have already answered, still gets it.
     */
    val orderDetail: SharedFlow<List<OrderDetailResp>> = _orderDetail.asSharedFlow()

    /**订单商品信息**/
    internal val _orderPacket = MutableStateFlow<List<OrderPacketResp>>(emptyList())
    /**
     * Starts empty; a StateFlow does not re-notify collectors when the new list equals the current
     * one.
     */
    val orderPacket: StateFlow<List<OrderPacketResp>> = _orderPacket.asStateFlow()

    /**订单流转记录**/
    internal val _recordDaDaList = MutableStateFlow<List<RecordDaDaResp>>(emptyList())
    val recordDaDaList: StateFlow<List<RecordDaDaResp>> = _recordDaDaList.asStateFlow()

    /**订单取消**/
    internal val _orderCancel = MutableSharedFlow<NetResource<Boolean>>()
    /**
     * No replay and no extra buffer: a late subscriber never sees an earlier cancel result, and an
     * emission with no subscriber is lost.
     */
    val orderCancel: SharedFlow<NetResource<Boolean>> = _orderCancel.asSharedFlow()

    /**取消后重新发单**/
    internal val _reDispatchOrder = MutableSharedFlow<NetResource<Boolean>>()
    val reDispatchOrder: SharedFlow<NetResource<Boolean>> = _reDispatchOrder.asSharedFlow()

    /**获得运费查询**/
    internal val _freightDaDa = MutableSharedFlow<NetResource<DeliveryFeeResp>>()
    val freightDaDa: SharedFlow<NetResource<DeliveryFeeResp>> = _freightDaDa.asSharedFlow()

    /**
     * Result of requestConfirmReceipt; like the other event flows it has no replay.
     */
    internal val _confirmReceipt = MutableSharedFlow<NetResource<Boolean>>()
    val confirmReceipt: SharedFlow<NetResource<Boolean>> = _confirmReceipt.asSharedFlow()

    /**同步SaaS区局订单结果**/
    internal val _isDeliverRegionGoods = MutableSharedFlow<NetResource<Boolean>>()
    val isDeliverRegionGoods: SharedFlow<NetResource<Boolean>> = _isDeliverRegionGoods.asSharedFlow()

    /**打印返回结果**/
    internal val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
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
     * A var holding a MutableStateFlow: the reference itself can be replaced, and collectors stay
     * on whichever instance they subscribed to.
     */
    var isOrderCancel: MutableStateFlow<Boolean> = MutableStateFlow(false)


    /**订单总信息**/
    fun requestOrderMaster(): Job {
        // Only this launch adds NetworkHelper.coroutineException to the IO context. The other
        // launches use Dispatchers.IO alone or viewModelScope's default dispatcher.
        return viewModelScope.launch(
            Dispatchers.IO + NetworkHelper.coroutineException
        ) {
            // asNetworkRes splits the outcome into callbacks. All three are handled here, while
            // the packet, detail and record requests pass no onLoading.
            NetworkHelper.createRequest { fetchOrderMaster() }.asNetworkRes(
                onSuccess = { handleOrderMaster(it) },
                onFail = { code, msg -> emitOrderMasterError(code, msg) },
                onLoading = { emitOrderMasterLoading() }
            )
        }
    }

    /**
     * 获取订单商品数量
     **/
    internal fun requestOrderPacket(): Job {
        return viewModelScope.launch(
            Dispatchers.IO
        ) {
            // The failure handler is passed as a function reference, so its parameters must match
            // onFail's (code, msg) shape.
            NetworkHelper.createRequest { fetchOrderPacket() }.asNetworkRes(
                onSuccess = { handleOrderPacket(it) },
                onFail = ::ignoreOrderPacketError
            )
        }
    }

    /**订单商品详细   查看明细分页**/
    internal fun requestDetailList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // A successful result goes to emitOrderDetail, and failures go to detailListToast by
            // reference.
            NetworkHelper.createRequest { requestDetailListResult() }.asNetworkRes(
                onSuccess = { emitOrderDetail(it) },
                onFail = ::detailListToast
            )
        }
    }

    /**
     * 物流列表记录（流转记录）
     */
    internal fun requestOrderRecordDaDa(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest { fetchOrderRecordDaDa() }.asNetworkRes(
                onSuccess = { onRecordDaDaLoaded(it) },
                onFail = { code, msg -> onRecordDaDaError(code, msg) }
            )
        }
    }

    /**
     * 订单取消
     */
    fun requestOrderCancel(dataId: String, id: Int, reason: String): Job {
        // The coroutine body is requestOrderCancelBody, built from these arguments and this ViewModel.
        return viewModelScope.launch(
            Dispatchers.IO,
        ) { requestOrderCancelBody(dataId, id, reason) }
    }

    /**
     * 取消后重新发单
     * **/
    fun requestReDispatch() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { requestReDispatchCall() }.asNetworkRes(
            onSuccess = { emitReDispatchSuccess(it) },
            onFail = { code, msg -> emitReDispatchError(code, msg) },
            onLoading = { showReDispatchLoading() }
        )
    }

    /**
     * 获取运费
     */
    fun requestFreightDaDa() = viewModelScope.launch(Dispatchers.IO) {
        // this@RegionInfoVm is passed explicitly because an unqualified this inside the launch
        // block is the CoroutineScope. A null fee on success emits nothing.
        NetworkHelper.createRequest { requestFreightDaDaCall(this@RegionInfoVm) }.asNetworkRes(
            onSuccess = { it?.let { fee -> emitFreightDaDaSuccess(this@RegionInfoVm, fee) } },
            onFail = { code, msg -> emitFreightDaDaError(this@RegionInfoVm, code, msg) },
            onLoading = { emitFreightDaDaLoading(this@RegionInfoVm) }
        )
    }

    /**
     * 运营商确认收货
     */
    fun requestConfirmReceipt() = viewModelScope.launch(Dispatchers.IO) {
        // The success payload is not used; emitConfirmReceiptSuccess takes no arguments.
        NetworkHelper.createRequest { requestConfirmReceiptResult() }
            .asNetworkRes(
                onSuccess = { emitConfirmReceiptSuccess() },
                onFail = { code, msg -> emitConfirmReceiptError(code, msg) },
                onLoading = { emitConfirmReceiptLoading() }
            )
    }


    /**
     * 同步SaaS订单
     */
    fun requestDeliverRegionGoods(regionChannel: String, orderId: String) = viewModelScope.launch(Dispatchers.IO) {

        // asLiveData() creates a new LiveData on each call, and its value is read directly. When
        // that value is null, the list falls back to empty.
        val list =
            _orderDetail.asLiveData().value?.map {
                // Each detail's dataId becomes one entry, with the other two fields fixed to "0"
                // and an empty string.
                DeliverRegionGoodsData(it.dataId, "0", "")
            } ?: emptyList()
        // With an empty list no request is sent and isDeliverRegionGoods receives nothing, so
        // collectors see no result for this call.
        if (list.isNotEmpty()) {
            // Uses the orderId parameter, which shadows the field of the same name inside this
            // method.
            val req = DeliverRegionGoodsReq(list, orderId, regionChannel)
            NetworkHelper.createRequest { requestDeliverRegionGoodsResult(req) }.asNetworkRes(
                onSuccess = { emitDeliverRegionGoodsSuccess() },
                onFail = { code, msg -> emitDeliverRegionGoodsError(code, msg) },
                onLoading = { emitDeliverRegionGoodsLoading() }
            )
        }

    }

    /** 查询是否开通服务 */
    fun requestTenantPrintCheck() = viewModelScope.launch{
        // This launch has no Dispatchers.IO, so it runs on viewModelScope's default dispatcher,
        // which is the main thread on Android.
        NetworkHelper.createRequest { tenantPrintCheckRequest() }.asNetworkRes(
            onSuccess = { tenantPrintCheckHandler(this@RegionInfoVm, it) },
            onFail = { code, msg -> tenantPrintCheckError(this@RegionInfoVm, code, msg) },
            onLoading = { tenantPrintCheckLoading(this@RegionInfoVm) }
        )
    }

    /**
     * 打印
     * */
    internal fun requestPrint(printReq: PrintReq) =
        viewModelScope.launch { requestPrintAndNotify(printReq) }

}
