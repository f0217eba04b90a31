/*
 * Backs a login screen by fetching address lists for a parent value and publishing loading,
 * success or error states through a shared flow. It also holds a privacy-agreement flag and a list
 * of chosen addresses. Requests run on the IO dispatcher inside viewModelScope.
 */
package os.mall.helper.page.activity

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
import os.basic.model.resp.setting.AddressListResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

// 登录
class LoginVm : BaseViewModel() {

    private var searchAddressJob: Job? = null

    /**
     * No replay is configured, so any state emitted while nobody collects is dropped; collectors
     * must subscribe before requesting.
     */
    private val _addressList = MutableSharedFlow<NetResource<List<AddressListResp>>>()
    val addressList: SharedFlow<NetResource<List<AddressListResp>>> = _addressList.asSharedFlow()

    /**
     * Starts false, and new collectors receive the current value at once.
     */
    val isAgreePrivacy = MutableStateFlow(false)

    /**
     * A plain list, so changes to it notify no observer.
     */
    val currentSelectAddress: MutableList<AddressListResp> = mutableListOf()


    // 获取地址列表
    fun requestAddressList(parent: String): Job {
        // Returns the job so callers can cancel or await the request.
        return viewModelScope.launch(Dispatchers.IO) {
            // A null success payload is emitted as an empty list.
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestAddressList(parent)
            }.asNetworkRes(
                onLoading = { _addressList.emit(NetResource.Loading) },
                onSuccess = { _addressList.emit(NetResource.Success(it ?: emptyList())) },
                onFail = { code, msg ->
                    _addressList.emit(
                        NetResource.Error(
                            code,
                            msg
                        )
                    )
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        searchAddressJob?.cancel()
        searchAddressJob = null
    }

}
