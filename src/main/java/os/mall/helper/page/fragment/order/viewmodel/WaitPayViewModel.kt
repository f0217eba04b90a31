/*
 * Checks the tenant's print setting and, when local printing is off, sends a cloud print request
 * for one order. Both outcomes go out on one shared flow. requestTenantPrintCheck runs first, and
 * only its success path with useLocalPrint false starts requestPrint. So a collector of
 * isPrintSuccess gets Success(true) from the print call, Success(false) when printing is skipped,
 * or Error from either request.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toStringRes
import os.mall.helper.R

class WaitPayViewModel : BaseViewModel() {

    //打印成功
    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
    /**
     * With no replay, values emitted while nothing collects are dropped, so collect before calling
     * requestTenantPrintCheck.
     */
    val isPrintSuccess: SharedFlow<NetResource<Boolean>> = _isPrintSuccess.asSharedFlow()

    fun requestTenantPrintCheck(orderId: String): Job = viewModelScope.launch {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestTenantPrintCheck() }
            .asNetworkRes(onLoading = {
                _isPrintSuccess.emit(NetResource.Loading)
            }, onSuccess = {
                // An empty list or a null useLocalPrint (no printer set up) is told as cloud
                // printing not on.
                val isPrint = it?.firstOrNull()?.useLocalPrint ?: true
                if (!isPrint) {
                    // Starts its own coroutine in viewModelScope, so the Job returned by the check
                    // does not wait for the print request.
                    requestPrint(PrintReq(listOf(orderId)))
                } else {
                    _isPrintSuccess.emit(NetResource.Success(false))
                    // The toast is shown on the main dispatcher after Success(false) has been
                    // emitted.
                    withContext(Dispatchers.Main) {
                        showGeneral(toStringRes(R.string.cloud_print_close_tip))
                    }
                }
            }, onFail = { code, err ->
                _isPrintSuccess.emit(NetResource.Error(code, err))
            })
    }

    //请求打印
    private fun requestPrint(printReq: PrintReq): Job = viewModelScope.launch {
        // Emits nothing on loading; only Success(true) or Error follows the check's own emissions.
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestPrint(printReq) }
            .asNetworkRes(onLoading = {
            }, onSuccess = {
                _isPrintSuccess.emit(NetResource.Success(true))
            }, onFail = { code, msg ->
                _isPrintSuccess.emit(NetResource.Error(code, msg))
            })
    }
}
