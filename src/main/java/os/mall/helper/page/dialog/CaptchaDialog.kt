/*
 * Runs a word-click captcha before a login request. CaptchaViewModel fetches a captcha image,
 * WordImageView shows it, and the user's click result goes back to be checked. A passed check
 * continues the login picked by setCurrentLoginType: a password login with the setLoginInfo
 * values, or an SMS code request for the setCurrentMobile number. The setters must run before the
 * user finishes clicking, because the follow-up request reads these fields at that moment. Results
 * reach the opener through LoginCaptchaListener.
 */
package os.mall.helper.page.dialog

import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.custom.WordImageView
import os.basic.components.view.BaseDialogFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.CaptchaResp
import os.basic.tools.componentsext.base64ToBitmap
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.CaptchaDialogBinding
import os.mall.helper.page.dialog.viewmodel.CaptchaViewModel

class CaptchaDialog(private val loginCaptchaListener: LoginCaptchaListener? = null) :
    BaseDialogFragment<CaptchaDialogBinding>(R.layout.captcha_dialog) {

    override val binding: CaptchaDialogBinding by viewBinding(CreateMethod.BIND)

    private lateinit var captchaDialogViewModel: CaptchaViewModel

    override val isClickBackgroundDismiss = false

    private var secretKey: String = ""

    private var username = ""
    private var password = ""
    private var mobile = ""

    /**
     * Any type other than PWD, including this default, takes the SMS branch after a passed check.
     */
    private var loginType = LoginType.SMS

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (loginCaptchaListener == null) dismiss()
        captchaDialogViewModel =
            ViewModelProvider(this)[CaptchaViewModel::class.java]
        // The image for this request arrives through captchaRes, which sharedFlowObserve collects.
        captchaDialogViewModel.requestCaptcha()
        binding.closeDialogBtn.setOnClickListener {
            dismiss()
        }
        binding.refreshBtn.setOnClickListener {
            captchaDialogViewModel.requestCaptcha()
            binding.wordImg.reset()
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                captchaDialogViewModel.checkCaptchaRes.collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            binding.wordImg.captchaSuccess()
                            // The follow-up request runs only when the success carries non-null
                            // data, but the loading indicator is dismissed either way.
                            it.data?.let {
                                when (loginType) {
                                    LoginType.PWD -> {
                                        captchaDialogViewModel.requestPwd(username, password)
                                    }
                                    else -> {
                                        captchaDialogViewModel.requestSmsVerify(mobile)
                                    }
                                }
                            }
                            dismissLoading()
                        }
                        is NetResource.Error -> {
                            binding.wordImg.captchaFail()
                            // A failed check marks the image as failed and asks for a new captcha,
                            // so the next attempt uses a new image and token.
                            captchaDialogViewModel.requestCaptcha()
                            dismissLoading()
                        }
                    }
                }
            }

            launch {
                captchaDialogViewModel.isLoginSuccess.collectLatest {
                    // Both outcomes close the dialog: success notifies the opener, and an error
                    // shows its message as a toast.
                    if (it is NetResource.Success) {
                        dismiss()
                        loginCaptchaListener?.onRequestPwdSuccess()
                    }
                    if (it is NetResource.Error) {
                        dismiss()
                        it.message.showToast()
                    }
                }
            }

            launch {
                captchaDialogViewModel.isSendSmsSuccess.collectLatest {
                    if (it is NetResource.Success) {
                        dismiss()
                        loginCaptchaListener?.onRequestSmsSuccess()
                        R.string.mobile_sms_send.toStringRes().showGeneral()
                    }
                    // Unlike a failed login, a failed SMS request keeps the dialog open and loads
                    // a new captcha for another try.
                    if (it is NetResource.Error) {
                        binding.wordImg.captchaFail()
                        captchaDialogViewModel.requestCaptcha()
                        it.message.showGeneral()
                    }
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // Because collectLatest is used, a new emission cancels handling of the one before it.
            captchaDialogViewModel.captchaRes.collectLatest {
                when (it) {
                    is NetResource.Loading -> {
                        showLoading()
                    }
                    is NetResource.Success -> {
                        dismissLoading()
                        it.data?.let {
                            buildCaptchaImg(it)
                        }
                    }
                    is NetResource.Error -> {
                        dismissLoading()
                    }
                }
            }
        }
    }


    /**
     * The prompt joins the words with commas, so ["a", "b"] fills the tip with "a,b". The word
     * count goes to setTextSize. The click listener is attached only when the base64 image decodes
     * to a bitmap, so an undecodable image leaves the view without a listener for that captcha.
     */
    private fun buildCaptchaImg(data: CaptchaResp) {
        val base64Image = data.repData.originalImageBase64
        val bitmap = base64Image.base64ToBitmap()
        val wordSize = data.repData.wordList.size
        val wordStr = data.repData.wordList.joinToString(",") { it }
        val token = data.repData.token
        secretKey = data.repData.secretKey
        binding.wordTip.text = String.format(getString(R.string.captcha_tip), wordStr)
        bitmap?.let {
            binding.wordImg.apply {
                setImage(bitmap)
                setTextSize(wordSize)
            }
            addWordTouchEvent(token)
        }
    }

    /**
     * Each new captcha installs a new listener, so clicks send the token of the most recent image,
     * and blank click results send nothing.
     */
    private fun addWordTouchEvent(token: String) {
        binding.wordImg.setWordListener(object : WordImageView.WordClickListener {
            override fun onWordClick(cryptoStr: String) {
                if (cryptoStr.isNotBlank()) {
                    captchaDialogViewModel.requestCheckCaptcha(token, cryptoStr)
                }
            }
        })
    }

    fun setLoginInfo(username: String, password: String) {
        this.username = username
        this.password = password
    }

    fun setCurrentMobile(mobile: String) {
        this.mobile = mobile
    }

    fun setCurrentLoginType(type: LoginType) {
        loginType = type
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where a plain commit would throw.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The opener implements this. onRequestPwdSuccess follows a successful password login, and
     * onRequestSmsSuccess follows a sent SMS code.
     */
    interface LoginCaptchaListener {
        fun onRequestPwdSuccess()
        fun onRequestSmsSuccess()
    }

}
