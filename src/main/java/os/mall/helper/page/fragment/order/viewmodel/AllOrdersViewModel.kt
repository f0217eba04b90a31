/*
 * Runs pickup-code verification and order printing as coroutines in the view model's scope, and
 * reports each outcome on one of two shared flows. A print starts with a tenant check. The check
 * either ends the flow with Success(false) and a tip, or starts the print request, which reports
 * on the same flow. Both flows are built with no replay, so a screen must be collecting before it
 * calls these methods, or the emitted states are lost.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToastOnMain
import os.mall.helper.R

class AllOrdersViewModel : BaseViewModel() {

    /**
     * Each verify call emits Loading, then either Success(true) or Error carrying the server's
     * code and message.
     */
    private val _isVerifySuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isVerifySuccess: SharedFlow<NetResource<Boolean>> = _isVerifySuccess.asSharedFlow()

    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isPrintSuccess: SharedFlow<NetResource<Boolean>> = _isPrintSuccess.asSharedFlow()

    /**
     * Runs on the IO dispatcher. On failure the message is toasted on the main thread before Error
     * is emitted.
     */
    fun requestPickupVerifyByCode(verifyCode: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest { ApiFactory.httpSdkService.requestPickupVerifyByCode(verifyCode) }
                .asNetworkRes(
                    onLoading = {
                        _isVerifySuccess.emit(NetResource.Loading)
                    },
                    onSuccess = {
                        _isVerifySuccess.emit(NetResource.Success(true))
                    },
                    onFail = { code: String, msg: String ->
                        msg.showToastOnMain()
                        _isVerifySuccess.emit(NetResource.Error(code, msg))
                    }
                )
        }

    /**
     * The check is tenant-wide, so orderId is used only when cloud printing goes ahead; no printer
     * set up (an empty result or a null flag) is told as cloud printing not on.
     */
    fun requestTenantPrintCheck(orderId: String): Job = viewModelScope.launch {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestTenantPrintCheck() }
            .asNetworkRes(
                onLoading = {
                    _isPrintSuccess.emit(NetResource.Loading)
                },
                onSuccess = {
                    val useLocalPrint = it?.firstOrNull()?.useLocalPrint ?: true
                    if (useLocalPrint) {
                        // Local printing is configured, so cloud printing is skipped and the user is told
                        _isPrintSuccess.emit(NetResource.Success(false))

                        // The tip is a UI call, so it is switched to the main thread.
                        withContext(Dispatchers.Main) {
                            R.string.cloud_print_close_tip.toStringRes().showGeneral()
                        }
                    } else {
                        // This launches a separate job, so the Job returned by the check can
                        // finish before the print result arrives. That result comes only through
                        // isPrintSuccess.
                        requestPrint(PrintReq(listOf(orderId)))
                    }
                },
                onFail = { code: String, msg: String ->
                    _isPrintSuccess.emit(NetResource.Error(code, msg))
                }
            )
    }

    /**
     * Here onLoading is empty, so the Loading already emitted by the tenant check stands for the
     * whole print flow.
     */
    private fun requestPrint(printReq: PrintReq): Job =
        viewModelScope.launch() {
            NetworkHelper.createRequest { ApiFactory.httpSdkService.requestPrint(printReq) }
                .asNetworkRes(
                    onLoading = {

                    },
                    onSuccess = {
                        _isPrintSuccess.emit(NetResource.Success(true))
                    },
                    onFail = { code: String, msg: String ->
                        _isPrintSuccess.emit(NetResource.Error(code, msg))
                    }
                )

        }
}
