/*
 * View model for an after-sales order screen that loads its detail, approves it, confirms a refund
 * and queries delivery tracking. Each public request launches a coroutine in viewModelScope and
 * passes a NetworkHelper.createRequest call to asNetworkRes, whose three lambdas emit Loading,
 * Success or Error into the matching shared flow. When a loaded detail has returnStatus 4, its
 * track number is stored and a separate tracking query fills four state flows.
 * requestRefundConfirm reads currentDetailId, so that field has to be set before it is called.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.resp.Track
import os.basic.model.resp.TrackingInfoResp
import os.basic.model.resp.order.OrderCheckDetailResp
import os.basic.model.resp.order.OrderCheckPassReq
import os.basic.model.resp.order.OrderRefundConfirmReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral

class OrderCheckInfoVm : BaseViewModel() {

    //当前售后订单id
    var currentDetailId = ""

    //售后详情
    private val _orderCheckDetail = MutableSharedFlow<NetResource<OrderCheckDetailResp?>>()

    /**
     * These shared flows have no replay, so a result emitted while nothing is collecting is lost
     * rather than cached for a later collector.
     */
    val orderCheckDetail = _orderCheckDetail.asSharedFlow()

    //处理售后单
    private val _approveOrder = MutableSharedFlow<NetResource<String?>>()

    val approveOrder = _approveOrder.asSharedFlow()

    //退款确认
    private val _isRefundConfirm = MutableSharedFlow<NetResource<String?>>()

    val isRefundConfirm = _isRefundConfirm.asSharedFlow()

    /**
     * The tracking fields hold their last successful values and are only replaced by a later
     * successful tracking query.
     */
    private val _trackList = MutableStateFlow<List<Track>>(listOf())
    val trackList = _trackList.asStateFlow()

    private val _lastMessage = MutableStateFlow("")
    val lastMessage = _lastMessage.asStateFlow()

    private val _lastTime = MutableStateFlow("")
    val lastTime = _lastTime.asStateFlow()

    /**
     * Stays null until the first successful tracking response.
     */
    private val _trackInfoRes = MutableStateFlow<TrackingInfoResp?>(null)
    val trackInfoRes = _trackInfoRes.asStateFlow()

    //售后单对应物流 code
    var deliveryTrackNumber = ""


    /**售后详情*/
    fun requestCheckDetail(orderId: String) = viewModelScope.launch {
        // Runs on viewModelScope's default dispatcher, unlike the other requests, which switch to
        // Dispatchers.IO.
        delay(100)
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCheckDetail(orderId) }
            .asNetworkRes(
                {
                    _orderCheckDetail.emit(NetResource.Loading)
                }, {
                    it?.let { c ->
                        //returnStatus 为 4 时才请求查询物流
                        if (c.returnStatus ==4) {
                            deliveryTrackNumber = it.deliveryTrackNumber
                            // Starts a separate coroutine, so the Success below is emitted without
                            // waiting for the tracking result.
                            requestIntegrateTrackingInfo(c)
                        }
                    }
                    _orderCheckDetail.emit(NetResource.Success(it))
                }, { code, message ->
                    _orderCheckDetail.emit(NetResource.Error(code, message))
                }
            )
    }

    /**审核同意*/
    fun requestApproved(orderCheckPassReq: OrderCheckPassReq) =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest { ApiFactory.httpSdkService.requestApproved(orderCheckPassReq) }
                .asNetworkRes(
                    {
                        _approveOrder.emit(NetResource.Loading)
                    }, {
                        _approveOrder.emit(NetResource.Success(it))
                    }, { code, message ->
                        _approveOrder.emit(NetResource.Error(code, message))
                    }
                )
        }

    /**退款确认*/
    fun requestRefundConfirm() = viewModelScope.launch(Dispatchers.IO) {
        // An empty currentDetailId is still sent, as a one-element list holding an empty string.
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestRefundConfirm(
                OrderRefundConfirmReq(
                    listOf(
                        currentDetailId
                    )
                )
            )
        }
            .asNetworkRes(
                {
                    _isRefundConfirm.emit(NetResource.Loading)
                }, {
                    _isRefundConfirm.emit(NetResource.Success(it))
                }, { code, message ->
                    _isRefundConfirm.emit(NetResource.Error(code, message))
                }
            )
    }

    /** 物流查询*/
    private fun requestIntegrateTrackingInfo(orderCheckDetailResp: OrderCheckDetailResp) =
        viewModelScope.launch(Dispatchers.IO) {
            // With no company code, no tracking request is made and the tracking flows keep their
            // earlier values.
            orderCheckDetailResp.deliveryCompanyCode?.let {
                NetworkHelper.createRequest {
                    ApiFactory.httpSdkService.requestIntegrateTrackingInfo(
                        it,
                        orderCheckDetailResp.deliveryTrackNumber,
                        orderCheckDetailResp.verifyCode
                    )
                }.asNetworkRes({
                }, { res ->
                    _lastMessage.emit(res?.lastMessage.safely())
                    _lastTime.emit(res?.lastTime.safely())
                    // A null response clears the list to empty, while trackInfoRes below becomes
                    // null.
                    _trackList.emit(res?.trackList ?: emptyList())
                    _trackInfoRes.emit(res)
                }, { code, message ->
                    withContext(Dispatchers.Main) {
                        // Tracking errors go only to a toast, switched to the main thread, and
                        // never reach the detail flow.
                        showGeneral(message)
                    }
                })
            }
        }
}
