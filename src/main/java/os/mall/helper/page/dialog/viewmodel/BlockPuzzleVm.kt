/*
 * Runs a block-puzzle captcha flow and the login or SMS requests that depend on it. requestCaptcha
 * stores the server's token and secretKey. requestCheckCaptcha encrypts the user's point JSON with
 * that key and, on a "0000" reply, builds pwdCaptcha, which requestPwd and requestSmsVerify then
 * send. The calls must run in that order, or the later requests send whatever pwdCaptcha holds:
 * empty at first or after a failed check. Each result goes out through a SharedFlow with no
 * replay, so a collector must subscribe before the request starts or it misses the result.
 */
package os.mall.helper.page.dialog.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.utils.AESUtil
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.CaptchaType
import os.basic.model.req.CheckCaptchaReq
import os.basic.model.req.PwdReq
import os.basic.model.req.login.SmsVerifyReq
import os.basic.model.resp.CaptchaResp
import os.basic.model.resp.CheckCaptchaResp
import os.basic.model.resp.PwdResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toast.showToastOnMain
import os.mall.helper.page.dialog.LoginType

class BlockPuzzleVm : BaseViewModel() {
    /**
     * With no replay or buffer, emit waits for current subscribers and is dropped when there are
     * none.
     */
    private val _captchaRes = MutableSharedFlow<NetResource<CaptchaResp?>>()
    val captchaRes: SharedFlow<NetResource<CaptchaResp?>> = _captchaRes.asSharedFlow()

    private val _checkCaptchaRes = MutableSharedFlow<NetResource<CheckCaptchaResp?>>()
    val checkCaptchaRes: SharedFlow<NetResource<CheckCaptchaResp?>> = _checkCaptchaRes.asSharedFlow()

    private val _isLoginSuccess = MutableSharedFlow<NetResource<PwdResp>>()
    val isLoginSuccess: SharedFlow<NetResource<PwdResp>> = _isLoginSuccess.asSharedFlow()

    private val _isSendSmsSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isSendSmsSuccess: SharedFlow<NetResource<Boolean>> = _isSendSmsSuccess.asSharedFlow()

    /**
     * Set together, and only from a captcha response whose token is non-null; secretKey is the AES
     * key for both encryptions in the check step.
     */
    private var token = ""
    private var secretKey = ""

    // Encrypted captcha proof sent along with the login and SMS requests
    private var pwdCaptcha = ""

    fun requestCaptcha(): Job = viewModelScope.launch {
        val captchaType = CaptchaType("blockPuzzle")
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCaptcha(captchaType) }
            .asNetworkRes(onLoading = {
                _captchaRes.emit(NetResource.Loading)
            }, onSuccess = {
                _captchaRes.emit(NetResource.Success(it))
                it?.repData?.token?.run {
                    // Inside run, it still names the response, not the token. A failed captcha
                    // request clears token but leaves secretKey as it was.
                    token = it.repData.token
                    secretKey = it.repData.secretKey
                }
            }, onFail = { errorCode, errorMsg ->
                _captchaRes.emit(NetResource.Error(errorCode, errorMsg))
                token = ""
            })
    }

    /**
     * The token parameter shadows the field, so the caller must pass the token it got from
     * captchaRes.
     */
    fun requestCheckCaptcha(token: String, pointJson: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val pointJsonEnc = AESUtil.encode(pointJson, secretKey)
        val checkCaptchaReq = CheckCaptchaReq("blockPuzzle", pointJsonEnc, token)
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCheck(checkCaptchaReq) }
            .asNetworkRes(onLoading = {
                _checkCaptchaRes.emit(NetResource.Loading)
            }, onSuccess = {
                if (it?.repCode != "0000") {
                    // Any repCode other than "0000", including a null response, clears the proof,
                    // so a later login or SMS request cannot reuse one from an earlier check.
                    pwdCaptcha = ""
                    it?.repMsg?.showToastOnMain()
                    _checkCaptchaRes.emit(NetResource.Error(it?.repCode.safely(), it?.repMsg.safely()))
                } else {
                    // This proof is built only after the server answers "0000", and login and SMS
                    // requests send it. It encrypts the token and the raw point JSON joined by
                    // "---", using the same secretKey as the check. It is set before Success goes
                    // out, as the dialog starts those requests on Success.
                    pwdCaptcha = AESUtil.encode("$token---$pointJson", secretKey)
                    _checkCaptchaRes.emit(NetResource.Success(it))
                }
            }, onFail = { errorCode, errorMsg ->
                _checkCaptchaRes.emit(NetResource.Error(errorCode, errorMsg))
            })
    }

    fun requestPwd(username: String, password: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // The same proof fills both of the first two constructor arguments.
        val pwdReq = PwdReq(pwdCaptcha, pwdCaptcha, username, password)
        // On failure this writes false under "IS_LOGIN_SUCCESS" before emitting the error.
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestPwdLogin(pwdReq) }.asNetworkRes(onLoading = {}, onSuccess = {
            it?.run {
                // A null response body skips this block, so nothing is emitted and collectors see
                // no result.
                it.saveLoginInfo()
                _isLoginSuccess.emit(NetResource.Success(it))
            }
        }, onFail = { errorCode, errorMsg ->
            DataStoreInstance.saveSyncBooleanData("IS_LOGIN_SUCCESS", false)
            _isLoginSuccess.emit(NetResource.Error(errorCode, errorMsg))
        })
    }

    fun requestSmsVerify(mobile: String, loginType: LoginType): Job = viewModelScope.launch(Dispatchers.IO) {
        val smsVerifyReq = SmsVerifyReq(pwdCaptcha, pwdCaptcha, mobile)
        // The endpoint is chosen inside one suspend lambda, so a single createRequest call serves
        // both cases.
        val request = suspend {
            // Every login type except SMS uses the register endpoint.
            if (loginType != LoginType.SMS) {
                ApiFactory.httpSdkService.requestRegisterSmsVerify(smsVerifyReq)
            } else {
                ApiFactory.httpSdkService.requestSmsVerify(smsVerifyReq)
            }
        }
        // Success always emits true, and the response body is not read.
        NetworkHelper.createRequest { request() }.asNetworkRes(onLoading = {}, onSuccess = {
            _isSendSmsSuccess.emit(NetResource.Success(true))
        }, onFail = { errorCode, errorMsg ->
            _isSendSmsSuccess.emit(NetResource.Error(errorCode, errorMsg))
        })
    }
}
