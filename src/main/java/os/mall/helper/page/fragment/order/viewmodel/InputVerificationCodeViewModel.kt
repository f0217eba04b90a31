/*
 * Sends a verification code to the HTTP SDK service on the IO dispatcher and reports the outcome
 * as NetResource states. The private MutableSharedFlow is written only by requestVerifyCode and
 * exposed read-only to observers.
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
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class InputVerificationCodeViewModel:BaseViewModel() {

    /**
     * Built with no replay and no extra buffer, so states emitted while nothing collects are
     * dropped, and a late collector never sees earlier results.
     */
    private val _isVerifySuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isVerifySuccess = _isVerifySuccess.asSharedFlow()

    /**
     * Each call starts an independent request and emits Loading, then Success(true) or Error.
     * Inside onFail, `code` is the error code, not the entered one.
     */
    fun requestVerifyCode(code: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            // Only the code argument is sent.
            ApiFactory.httpSdkService.requestVerifyCode(code)
        }
            .asNetworkRes(
                onLoading = {
                    _isVerifySuccess.emit(NetResource.Loading)
                },
                onSuccess = {
                    _isVerifySuccess.emit(NetResource.Success(true))
                },
                onFail = { code, msg ->
                    _isVerifySuccess.emit(NetResource.Error(code, msg))
                }
            )
    }


}
