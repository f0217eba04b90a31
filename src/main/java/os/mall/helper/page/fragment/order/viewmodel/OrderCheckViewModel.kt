/*
 * Sends an order-approval request on the IO dispatcher and reports its progress as Loading,
 * Success or Error values on a shared flow that the UI collects.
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
import os.basic.model.resp.order.OrderCheckPassReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class OrderCheckViewModel : BaseViewModel() {
    /**
     * No replay or buffer is set, so values emitted while nothing collects approveOrder are
     * dropped; collectors must subscribe before requestApproved is called.
     */
    private val _approveOrder = MutableSharedFlow<NetResource<String?>>()
    val approveOrder: SharedFlow<NetResource<String?>> = _approveOrder.asSharedFlow()

    /**
     * Returns the launched Job so the caller can cancel it; viewModelScope also cancels it when
     * the ViewModel is cleared.
     */
    fun requestApproved(orderCheckPassReq: OrderCheckPassReq): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest<String> {
                ApiFactory.httpSdkService.requestApproved(orderCheckPassReq)
            }.asNetworkRes(
                { _approveOrder.emit(NetResource.Loading) },
                { _approveOrder.emit(NetResource.Success(it)) },
                { code, msg ->
                    _approveOrder.emit(NetResource.Error(code, msg))
                }
            )
        }
    }
}
