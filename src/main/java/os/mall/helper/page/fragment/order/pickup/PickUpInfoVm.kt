/*
 * Backs a pickup-order screen. It loads an order's master record and then its detail list, checks
 * a pickup code, and checks the tenant's print settings before asking for a cloud print. Each
 * request runs in viewModelScope, goes through NetworkHelper.createRequest and asNetworkRes, and
 * reports its state to a flow the screen collects. The detail request starts only after the master
 * request succeeds. Check and print results go to SharedFlows with no replay, so only collectors
 * active at emit time see them.
 */
package os.mall.helper.page.fragment.order.pickup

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
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToastOnMain
import os.mall.helper.R

class PickUpInfoVm : BaseViewModel() {
    /**
     * Null until the first master request reports a state.
     */
    private val _orderMaster = MutableStateFlow<NetResource<OrderMasterResp>?>(null)
    val orderMaster: StateFlow<NetResource<OrderMasterResp>?> = _orderMaster.asStateFlow()

    /**
     * A null body becomes an empty list. A failed request leaves the old value in place, since its
     * fail handler emits nothing.
     */
    private val _orderDetail = MutableStateFlow<List<OrderDetailResp>>(emptyList())
    val orderDetail: StateFlow<List<OrderDetailResp>> = _orderDetail.asStateFlow()

    private val _isVerifySuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isVerifySuccess: SharedFlow<NetResource<Boolean>> = _isVerifySuccess.asSharedFlow()

    /**
     * Both order requests read this when their request body runs, so it must be set before
     * requestOrderMaster is called.
     */
    var orderId = ""

    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isPrintSuccess: SharedFlow<NetResource<Boolean>> = _isPrintSuccess.asSharedFlow()

    fun requestOrderMaster(): Job = viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderMaster(orderId)
        }.asNetworkRes({
            _orderMaster.emit(NetResource.Loading)
        }, {
            // A null body emits no Success, but the detail list is still requested.
            if (it != null) {
                _orderMaster.emit(NetResource.Success(it))
            }
            requestDetailList()
        }, { code, msg ->
            _orderMaster.emit(NetResource.Error(code, msg))
        })
    }

    /**
     * Unlike requestOrderMaster, this launch adds no NetworkHelper.coroutineException handler.
     */
    private fun requestDetailList(): Job = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDetailList(orderId)
        }.asNetworkRes(onSuccess = {
            _orderDetail.emit(it ?: emptyList())
        }, onFail = { _, _ ->

        })
    }

    /**
     * The code goes to the service on its own, without orderId. On failure the message is shown as
     * a toast and also emitted as an Error.
     */
    fun requestPickupVerifyByCode(verifyCode: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestPickupVerifyByCode(verifyCode)
            }.asNetworkRes({
                _isVerifySuccess.emit(NetResource.Loading)
            }, {
                _isVerifySuccess.emit(NetResource.Success(true))
            }, { code, msg ->
                msg.showToastOnMain()
                _isVerifySuccess.emit(NetResource.Error(code, msg))
            })
        }

    /**
     * The orderId parameter shadows the property, and only this argument goes into the PrintReq.
     */
    fun requestTenantPrintCheck(orderId: String): Job =
        viewModelScope.launch {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestTenantPrintCheck()
            }.asNetworkRes({
                _isPrintSuccess.emit(NetResource.Loading)
            }, {
                // Only the first entry's useLocalPrint decides between cloud printing and the
                // local-print tip; no printer set up (an empty list, a null flag) gets the tip.
                when (it?.firstOrNull()?.useLocalPrint ?: true) {
                    false -> {
                        requestPrint(PrintReq(listOf(orderId)))
                    }

                    true -> {
                        // Local printing is in use, so cloud printing is reported as closed
                        _isPrintSuccess.emit(NetResource.Success(false))
                        withContext(Dispatchers.Main) {
                            R.string.cloud_print_close_tip.toStringRes().showGeneral()
                        }
                    }
                }
            }, { code, msg ->
                _isPrintSuccess.emit(NetResource.Error(code, msg))
            })
        }

    /**
     * Called only from requestTenantPrintCheck, so the Loading state for this print flow was
     * already emitted there.
     */
    private fun requestPrint(printReq: PrintReq): Job =
        viewModelScope.launch {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestPrint(printReq)
            }.asNetworkRes({

            }, {
                // True marks a cloud print that was sent, as opposed to the false sent when local
                // printing is used.
                _isPrintSuccess.emit(NetResource.Success(true))
            }, { code, msg ->
                _isPrintSuccess.emit(NetResource.Error(code, msg))
            })
        }
}
