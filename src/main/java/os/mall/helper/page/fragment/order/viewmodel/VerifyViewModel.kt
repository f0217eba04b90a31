/*
 * Drives two order actions, checking a pickup code and printing an order, and reports each through
 * its own hot flow of NetResource values: Loading first, then Success or Error. Printing is two
 * steps: the tenant print setting is read, then either a print request goes out or Success(false)
 * is emitted with a tip. The flows keep no replay, so a collector must be subscribed before a call
 * to see its results.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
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

class VerifyViewModel : BaseViewModel() {
    /**
     * Success here always carries true; failures arrive as Error with the server code and message.
     */
    private val _isVerifySuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isVerifySuccess = _isVerifySuccess.asSharedFlow()

    /**
     * Success(true) means the print request went through, Success(false) means cloud printing is
     * off and nothing was sent.
     */
    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isPrintSuccess = _isPrintSuccess.asSharedFlow()

    /**
     * Runs on the IO dispatcher; a failure message is also toasted on the main thread before the
     * Error is emitted.
     */
    fun requestPickupVerifyByCode(verifyCode: String) =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestPickupVerifyByCode(verifyCode)
            }
                .asNetworkRes(
                    onLoading = { _isVerifySuccess.emit(NetResource.Loading) },
                    onSuccess = { _isVerifySuccess.emit(NetResource.Success(true)) },
                    onFail = { code, msg ->
                        msg.showToastOnMain()
                        _isVerifySuccess.emit(NetResource.Error(code, msg))
                    }
                )
        }

    /**
     * orderId is used only when the tenant does not print locally.
     */
    fun requestTenantPrintCheck(orderId: String) = viewModelScope.launch {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestTenantPrintCheck()
        }.asNetworkRes(onLoading = {
            _isPrintSuccess.emit(NetResource.Loading)
        }, onSuccess = {
            // Only the first entry of the tenant list decides. An empty list or a null flag (no
            // printer set up) is told as cloud printing not on.
            val useLocalPrint = it?.firstOrNull()?.useLocalPrint ?: true
            // Cloud printing is used only when the tenant does not print locally
            if (!useLocalPrint) {
                // Starts a separate coroutine, so its result arrives on the same flow after this
                // callback returns.
                requestPrint(PrintReq(listOf(orderId)))
            }else{
                _isPrintSuccess.emit(NetResource.Success(false))
                withContext(Dispatchers.Main){
                    showGeneral(toStringRes(R.string.cloud_print_close_tip))
                }
            }
        }, onFail = { code, msg ->
            _isPrintSuccess.emit(NetResource.Error(code, msg))
        })
    }

    /**
     * Loading is left out so collectors see only the single Loading already emitted by the tenant
     * check.
     */
    private fun requestPrint(printReq: PrintReq) = viewModelScope.launch {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestPrint(printReq)
        }.asNetworkRes(onLoading = {}, onSuccess = {
            _isPrintSuccess.emit(NetResource.Success(true))
        }, onFail = { code, msg ->
            _isPrintSuccess.emit(NetResource.Error(code, msg))
        })
    }
}
