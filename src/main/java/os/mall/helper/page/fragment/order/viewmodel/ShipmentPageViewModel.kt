/*
 * Runs a two-step print flow for one order and reports its state on a single shared flow.
 * requestTenantPrintCheck reads the tenant's print settings; when the first entry says local
 * printing is off, it calls requestPrint for that order, which emits Success(true) or an Error.
 * Otherwise it emits Success(false) and shows a tip. Only the check step emits Loading, so
 * collectors see Loading followed by one result.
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
import os.mall.helper.R

class ShipmentPageViewModel : BaseViewModel() {
    /**
     * Created with no replay, so a result emitted while nothing collects is dropped and late
     * collectors never see it.
     */
    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isPrintSuccess: SharedFlow<NetResource<Boolean>> = _isPrintSuccess.asSharedFlow()

    fun requestTenantPrintCheck(orderId: String): Job = viewModelScope.launch {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestTenantPrintCheck() }.asNetworkRes(
            onLoading = { _isPrintSuccess.emit(NetResource.Loading) },
            onSuccess = {
                // no printer set up (an empty list or a null flag) is told as cloud printing not on
                val useLocalPrint = it?.firstOrNull()?.useLocalPrint ?: true
                if (!useLocalPrint) {
                    // Launched as a separate job in viewModelScope, so cancelling the Job returned
                    // here does not stop the print request.
                    requestPrint(PrintReq(listOf(orderId)))
                } else {
                    _isPrintSuccess.emit(NetResource.Success(false))
                    // The tip is shown from the main dispatcher.
                    withContext(Dispatchers.Main) {
                        showGeneral(R.string.cloud_print_close_tip.toStringRes())
                    }
                }
            },
            onFail = { code, msg -> _isPrintSuccess.emit(NetResource.Error(code, msg)) }
        )
    }

    private fun requestPrint(printReq: PrintReq): Job = viewModelScope.launch {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestPrint(printReq) }.asNetworkRes(
            onLoading = {},
            onSuccess = { _isPrintSuccess.emit(NetResource.Success(true)) },
            onFail = { code, msg -> _isPrintSuccess.emit(NetResource.Error(code, msg)) }
        )
    }
}
