/*
 * Asks the server to confirm a refund for one order detail and publishes the request's loading,
 * success and failure states to collectors.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderRefundConfirmReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class WaitOrderRefundViewModel : BaseViewModel() {

    /**
     * Has no replay, so states emitted while nothing collects are dropped and late collectors
     * never see them.
     */
    private val _isRefundConfirm = MutableSharedFlow<NetResource<String?>>()
    val isRefundConfirm = _isRefundConfirm.asSharedFlow()

    /**
     * Each call starts a separate request tied to the ViewModel's lifetime, so overlapping calls
     * can interleave their states on the same flow.
     */
    fun requestRefundConfirm(detailId: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            // The request takes a list, so the single id is wrapped in a one-element list.
            ApiFactory.httpSdkService.requestRefundConfirm(OrderRefundConfirmReq(listOf(detailId)))
        }.asNetworkRes(
            onLoading = { _isRefundConfirm.emit(NetResource.Loading) },
            onSuccess = { _isRefundConfirm.emit(NetResource.Success(it)) },
            onFail = { code, msg -> _isRefundConfirm.emit(NetResource.Error(code, msg)) }
        )
    }
}
