/*
 * Runs a click-word image captcha, then either a password login or an SMS code request.
 * requestCaptcha fetches the captcha and keeps its token and secret key. requestCheckCaptcha
 * encrypts the clicked points with that key and, on repCode "0000", stores an encrypted proof in
 * pwdCaptcha, which requestPwd and requestSmsVerify then send. Each step reports through its own
 * SharedFlow of NetResource, so the steps must run in that order and screens must collect the
 * flows. The state shared between steps is token, secretKey and pwdCaptcha, written from
 * coroutines in viewModelScope.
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

class CaptchaViewModel : BaseViewModel() {
    /**
     * 请求获取图片验证码响应结果
     */
    private val _captchaRes = MutableSharedFlow<NetResource<CaptchaResp?>>()
    /**
     * These flows have no replay or buffer, so emit waits for active collectors, and a value
     * emitted while nothing collects is dropped.
     */
    val captchaRes: SharedFlow<NetResource<CaptchaResp?>> = _captchaRes.asSharedFlow()

    /**
     * 校验图片验证码响应结果
     */
    private val _checkCaptchaRes = MutableSharedFlow<NetResource<CheckCaptchaResp>>()
    val checkCaptchaRes: SharedFlow<NetResource<CheckCaptchaResp>> = _checkCaptchaRes.asSharedFlow()

    /**
     * 是否登录成功
     */
    private val _isLoginSuccess = MutableSharedFlow<NetResource<PwdResp>>()
    val isLoginSuccess: SharedFlow<NetResource<PwdResp>> = _isLoginSuccess.asSharedFlow()

    /**
     * 发送短信验证码响应结果
     */
    private val _isSendSmsSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isSendSmsSuccess: SharedFlow<NetResource<Boolean>> = _isSendSmsSuccess.asSharedFlow()

    // 密码登录校验
    private var pwdCaptcha = ""

    // 验证码token及AES密钥
    private var token = ""
    /**
     * These are set only when a captcha response carries a non-null token. A failed captcha
     * request clears token but leaves secretKey as it was.
     */
    private var secretKey = ""

    /**
     * 请求获取验证码
     */
    fun requestCaptcha(): Job {
        // Launched on viewModelScope's default dispatcher, while the other requests here switch to
        // Dispatchers.IO.
        return viewModelScope.launch {
            // The same "clickWord" type is sent again by requestCheckCaptcha, so the check matches
            // this captcha.
            val param = CaptchaType("clickWord")
            NetworkHelper.createRequest {
                    ApiFactory.httpSdkService.requestCaptcha(param)
                }.asNetworkRes(
                onLoading = {
                    _captchaRes.emit(NetResource.Loading)
                },
                onSuccess = { t ->
                    _captchaRes.emit(NetResource.Success(t))
                    if (t != null) {
                        val repToken = t.repData?.token
                        if (repToken != null) {
                            token = repToken
                            // The key is taken from the same repData as the token, so the pair
                            // always comes from one captcha response.
                            secretKey = t.repData.secretKey
                        }
                    }
                },
                onFail = { code, msg ->
                    _captchaRes.emit(NetResource.Error(code, msg))
                    token = ""
                }
            )
        }
    }

    /**
     * 验证码校验
     */
    fun requestCheckCaptcha(token: String, pointJson: String): Job {
        // The token parameter shadows the field, so the check sends the caller's token, not the
        // one stored by requestCaptcha.
        return viewModelScope.launch(Dispatchers.IO) {
            // Uses the secretKey stored by the latest requestCaptcha, so a captcha must be fetched
            // before any check.
            val encodedPoint = AESUtil.encode(pointJson, secretKey)
            val param = CheckCaptchaReq("clickWord", encodedPoint, token)

            // A request that fails reaches onFail and leaves pwdCaptcha unchanged. Only a response
            // with a repCode other than "0000" clears it.
            NetworkHelper.createRequest {
                    ApiFactory.httpSdkService.requestCheck(param)
                }.asNetworkRes(
                onLoading = {
                    _checkCaptchaRes.emit(NetResource.Loading)
                },
                onSuccess = { t ->
                    when (t?.repCode) {
                        "0000" -> {
                            // The encrypted token and click points become the captcha proof for
                            // requestPwd and requestSmsVerify, set before the Success that starts
                            // them. Those calls send an empty string until a check here has
                            // succeeded, and a failed check resets it to empty.
                            pwdCaptcha = AESUtil.encode("$token---$pointJson", secretKey)
                            _checkCaptchaRes.emit(NetResource.Success(t))
                        }

                        else -> {
                            // 失败
                            pwdCaptcha = ""
                            // A rejected check shows the server message as a toast and also sends
                            // it to checkCaptchaRes collectors.
                            t?.repMsg?.showToastOnMain()
                            _checkCaptchaRes.emit(
                                NetResource.Error(
                                    t?.repCode.safely(),
                                    t?.repMsg.safely()
                                )
                            )
                        }
                    }
                },
                onFail = { code, msg ->
                    _checkCaptchaRes.emit(NetResource.Error(code, msg))
                }
            )
        }
    }

    /**
     * 用户名+密码 登录
     */
    fun requestPwd(username: String, password: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // The same captcha proof fills both of the first two PwdReq fields.
            val param = PwdReq(pwdCaptcha, pwdCaptcha, username, password)
            // onLoading does nothing here, so no Loading reaches isLoginSuccess. On failure,
            // IS_LOGIN_SUCCESS is saved as false in DataStore before the Error is emitted.
            NetworkHelper.createRequest {
                    ApiFactory.httpSdkService.requestPwdLogin(param)
                }.asNetworkRes(
                onLoading = {

                },
                onSuccess = { t ->
                    if (t != null) {
                        // Login info is saved before Success is emitted, so collectors react only
                        // after it is stored. A null body emits nothing at all.
                        t.saveLoginInfo()
                        _isLoginSuccess.emit(NetResource.Success(t))
                    }
                },
                onFail = { code, msg ->
                    DataStoreInstance
                        .saveSyncBooleanData(
                            "IS_LOGIN_SUCCESS",
                            false
                        )
                    _isLoginSuccess.emit(
                        NetResource.Error(
                            code,
                            msg
                        )
                    )
                }
            )
        }
    }

    /**
     * 发送短信验证码
     */
    fun requestSmsVerify(mobile: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // Sends the same proof as requestPwd, so a successful captcha check must come first.
            val param = SmsVerifyReq(pwdCaptcha, pwdCaptcha, mobile)
            // Success always emits true, whatever the response body holds.
            NetworkHelper.createRequest {
                    ApiFactory.httpSdkService.requestSmsVerify(param)
                }.asNetworkRes(
                onLoading = {

                },
                onSuccess = {
                    _isSendSmsSuccess.emit(NetResource.Success(true))
                },
                onFail = { code, msg ->
                    _isSendSmsSuccess.emit(NetResource.Error(code, msg))
                }
            )
        }
    }
}
