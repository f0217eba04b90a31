/*
 * Holds login screen state: a boolean login type in LiveData, an integer login mode in a
 * StateFlow, and three event streams for SMS login, tenant registration and the
 * tenant-initialisation check. Each request method launches a coroutine on Dispatchers.IO, builds
 * the call with NetworkHelper.createRequest and passes the outcome through asNetworkRes, whose
 * callbacks emit Loading, Success or Error into the matching SharedFlow. Some outcomes also write
 * to storage before their event is emitted.
 */
package os.mall.helper.page.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.login.SmsVerifyLoginReq
import os.basic.model.req.login.TenantRegisterReq
import os.basic.model.resp.PwdResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.datastore.DataStoreInstance

class LoginViewModel : BaseViewModel() {

    private val _loginType = MutableLiveData<Boolean>(true)
    /**
     * These shared flows have no replay or buffer, so an emitted result reaches only collectors
     * active at that moment and is not kept for later subscribers.
     */
    private val _isSmsVerifySuccess = MutableSharedFlow<NetResource<PwdResp>>()
    private val _isRegisterSuccess = MutableSharedFlow<NetResource<Boolean>>()
    private val _isTenantInit = MutableSharedFlow<NetResource<Boolean>>()

    /**
     * Unlike the shared flows, this state flow always holds a current value, starting at 0, and
     * hands it to each new collector.
     */
    private val _loginMode = MutableStateFlow(0)

    val loginType: LiveData<Boolean> get() = _loginType
    val isSmsVerifySuccess = _isSmsVerifySuccess.asSharedFlow()
    val isRegisterSuccess = _isRegisterSuccess.asSharedFlow()
    val isTenantInit = _isTenantInit.asSharedFlow()


    val loginMode = _loginMode.asStateFlow()

    // A null argument toggles the current login type
    fun emitDataToLoginType(data: Boolean? = null) = viewModelScope.launch {
        if (data != null) {
            _loginType.value = data
        } else {
            // Posts the negation of the current value, so a starting true becomes false; the !!
            // relies on the LiveData being created with an initial value, and postValue applies
            // the change on the main thread later rather than at once.
            _loginType.postValue(!_loginType.value!!)
        }
    }

    fun emitDataToLoginMode(data: Int) {
        _loginMode.value = data
    }

    fun requestSmsVerifyLogin(mobile: String, random: String) =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestSmsVerifyLogin(
                    SmsVerifyLoginReq(
                        mobile = mobile,
                        random = random
                    )
                )
            }.asNetworkRes(
                onLoading = {
                    _isSmsVerifySuccess.emit(NetResource.Loading)
                },
                onSuccess = { data ->
                    if (data != null) {
                        // Login info is saved before Success is emitted, so collectors handling it
                        // find the data stored; a null body emits nothing after Loading.
                        data.saveLoginInfo()
                        _isSmsVerifySuccess.emit(NetResource.Success(data))
                    }
                },
                onFail = { code, msg ->
                    DataStoreInstance.saveSyncBooleanData("IS_LOGIN_SUCCESS", false)
                    _isSmsVerifySuccess.emit(NetResource.Error(code, msg))
                }
            )
        }

    /**
     * Unlike the SMS login, Success(true) is emitted even when the response body is null, in which
     * case nothing is saved.
     */
    fun requestTenantRegister(tenantRegisterReq: TenantRegisterReq) =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestTenantRegister(
                    tenantRegisterReq
                )
            }.asNetworkRes(
                onLoading = {
                    _isRegisterSuccess.emit(NetResource.Loading)
                },
                onSuccess = { data ->
                    data?.saveLoginInfo()
                    _isRegisterSuccess.emit(NetResource.Success(true))
                },
                onFail = { code, msg ->
                    _isRegisterSuccess.emit(NetResource.Error(code, msg))
                }
            )
        }


    fun requestTenantIsInit() =
        viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestTenantIsInit()
            }.asNetworkRes(
                onLoading = {
                    _isTenantInit.emit(NetResource.Loading)
                },
                onSuccess = { data ->
                    if (data != null) {
                        // A null body emits no Success, leaving collectors with only the Loading
                        // event.
                        _isTenantInit.emit(NetResource.Success(data))
                    }
                },
                onFail = { code, msg ->
                    // This error code clears the stored token
                    if (code == "05001") {
                        // The token is overwritten before the error is emitted, so collectors
                        // already see the changed token when they handle this code; other codes
                        // leave it untouched.
                        DataStoreInstance.saveSyncStringData("TOKEN", "")
                    }
                    _isTenantInit.emit(NetResource.Error(code, msg))
                }
            )
        }
}
