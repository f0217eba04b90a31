/*
 * Holds stock and quantity values for a stock-adjust dialog and sends an owner adjust request,
 * reporting its progress as NetResource events. The two counters are plain state flows that the
 * dialog sets and observes. The request runs in the view model scope, and its loading, success and
 * failure results are pushed into one shared flow.
 */
package os.mall.helper.page.dialog.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.OwnerAdjustReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class StockAdjustVm : BaseViewModel() {

    /**
     * Starts at 1. The public getter returns this same mutable flow, so callers can also write it
     * directly.
     */
    private val _updateStock = MutableStateFlow(1)
    val updateStock: MutableStateFlow<Int> get() = _updateStock

    private val _updateNumber = MutableStateFlow(1)
    val updateNumber: MutableStateFlow<Int> get() = _updateNumber
    
    /**
     * With no replay or buffer, a result emitted while nothing is collecting is lost, so collect
     * before calling requestOwnerAdjust.
     */
    internal val _isRequestAdjustSuccess = MutableSharedFlow<NetResource<String>>()
    private val isRequestAdjustSuccess = _isRequestAdjustSuccess.asSharedFlow()

    fun isRequestAdjustSuccess(): SharedFlow<NetResource<String>> {
        return isRequestAdjustSuccess
    }

    /**
     * 更新库存
     * @param stock 库存
     *
     */
    fun updateStock(stock: Int) {
        _updateStock.value = stock
    }

    /**
     * 更新数量
     */
    fun updateNumber(number: Int) {
        _updateNumber.value = number
    }

    /**
     * 请求商家调整
     */
    fun requestOwnerAdjust(ownerAdjustReq: OwnerAdjustReq): Job = viewModelScope.launch(Dispatchers.IO) {
        // Runs on the IO dispatcher. Cancelling the returned Job stops any further emissions.
        val result = NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOwnerAdjust(ownerAdjustReq)
        }
        
        // A null success body is emitted as an empty string, and a failure passes its title and
        // content through to Error.
        result.asNetworkRes (
            onLoading = { _isRequestAdjustSuccess.emit(NetResource.Loading) },
            onSuccess = { _isRequestAdjustSuccess.emit(NetResource.Success(it.orEmpty())) },
            onFail = { title, content ->
                _isRequestAdjustSuccess.emit(NetResource.Error(title, content))
            }
        )
    }
}
