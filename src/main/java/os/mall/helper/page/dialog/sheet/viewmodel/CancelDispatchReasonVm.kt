/*
 * Loads cancel reasons on an IO coroutine and publishes loading, success or error states through a
 * shared flow, marking the first reason selected before success is emitted.
 */
package os.mall.helper.page.dialog.sheet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.resp.intergrate.CancelReasonResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class CancelDispatchReasonVm : BaseViewModel() {

    /**
     * Created with no replay or buffer, so states emitted before a collector subscribes are lost
     * and each emit waits for current collectors.
     */
    private val _cancelReasonList = MutableSharedFlow<NetResource<List<CancelReasonResp>>>()
    val cancelReasonList: SharedFlow<NetResource<List<CancelReasonResp>>> = _cancelReasonList.asSharedFlow()

    /**
     * Returns the launched job; a null success body emits no state at all.
     */
    fun requestCancelReason(): Job = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCancelReason() }
            .asNetworkRes(onLoading = {
                _cancelReasonList.emit(NetResource.Loading)
            }, onSuccess = {
                it?.let { list ->
                    // Preselect the first reason
                    if (list.isNotEmpty()) {
                        // An empty list is still emitted as Success, just with nothing selected.
                        list[0].isSelect = true
                    }
                    _cancelReasonList.emit(NetResource.Success(list))
                }
            }, onFail = { code, msg ->
                _cancelReasonList.emit(NetResource.Error(code, msg))
            })
    }

}
