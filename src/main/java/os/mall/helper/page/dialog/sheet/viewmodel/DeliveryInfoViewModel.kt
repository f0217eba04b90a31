/*
 * Fetches an order's delivery records on the IO dispatcher, publishes them through a read-only
 * state flow, and reports loading, success and failure to the caller's callbacks on the main
 * thread.
 */
package os.mall.helper.page.dialog.sheet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import os.basic.components.view.BaseViewModel
import os.basic.model.resp.order.RecordDaDaResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class DeliveryInfoViewModel : BaseViewModel() {

    /**
     * Starts empty, so collectors see an empty list until a request succeeds; a failed request
     * leaves the last value in place.
     */
    private val _expressLocation = MutableStateFlow<List<RecordDaDaResp>>(emptyList())
    val expressLocation: StateFlow<List<RecordDaDaResp>> = _expressLocation.asStateFlow()


    /**
     * Returns the launched Job so the caller can cancel it; each call starts its own request.
     */
    fun requestExpressLocation(orderId: String, onLoading: () -> Unit = {}, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}): Job = viewModelScope.launch(Dispatchers.IO) {
        val flow = NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderRecordDaDa(orderId) }
        flow.asNetworkRes(onLoading = {
            withContext(Dispatchers.Main) {
                onLoading()
            }
        }, onSuccess = { data ->
            withContext(Dispatchers.Main) {
                // This runs before the emit below, so code in onSuccess that reads expressLocation
                // still sees the previous list.
                onSuccess.invoke()
            }
            _expressLocation.emit(data ?: emptyList())
        }, onFail = { _, _ ->
            withContext(Dispatchers.Main) {
                onFail.invoke()
            }
        })
    }
}
