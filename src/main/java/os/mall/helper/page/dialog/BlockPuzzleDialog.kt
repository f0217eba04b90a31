/*
 * Shows a slider-puzzle dialog and, once the puzzle is solved, carries on the login step the
 * opener chose. On opening, it asks the view model for a captcha, whose result fills the drag view
 * with two images and ties each drag callback to that captcha's token. A drag sends the slid
 * position for checking. A passed check starts either a password or an SMS request, depending on
 * loginType. Those requests either close the dialog and call the listener, or mark the puzzle
 * failed and fetch a new one. The opener must call the setters before a check passes, because the
 * values are read only then.
 */
package os.mall.helper.page.dialog

import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.custom.DragImageView
import os.basic.components.custom.Point
import os.basic.components.view.BaseDialogFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.CaptchaResp
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.base64ToBitmap
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.BlockPuzzleDialogBinding
import os.mall.helper.page.dialog.viewmodel.BlockPuzzleVm

/**
 * The listener reports password or SMS success to the opener. It is optional so a rebuilt dialog
 * can still be created; initView closes the dialog when it is absent.
 */
class BlockPuzzleDialog(private val loginCaptchaListener: CaptchaDialog.LoginCaptchaListener? = null) :
    BaseDialogFragment<BlockPuzzleDialogBinding>(R.layout.block_puzzle_dialog) {
    override val binding: BlockPuzzleDialogBinding by viewBinding(CreateMethod.BIND)

    lateinit var blockPuzzleVm: BlockPuzzleVm
    override val isClickBackgroundDismiss: Boolean = false

    /**
     * Replaced by the value in each new captcha response.
     */
    private var secretKey = ""
    var username = ""
    var password = ""
    var mobile = ""
    /**
     * Chooses the request made after a passed check: PWD sends username and password, and any
     * other type sends mobile together with the type.
     */
    var loginType = LoginType.SMS
    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (loginCaptchaListener == null) dismiss()
        blockPuzzleVm = ViewModelProvider(this)[BlockPuzzleVm::class.java]
        // The drag view is cleared before the first captcha arrives; the refresh button does the
        // same two steps in the opposite order.
        binding.dragImage.reset()
        blockPuzzleVm.requestCaptcha()
        binding.refreshBtn.setOnClickListener {
            blockPuzzleVm.requestCaptcha()
            binding.dragImage.reset()
        }
        binding.closeDialogBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                blockPuzzleVm.isLoginSuccess.collectLatest {
                    // Because of collectLatest, a newer result that arrives during this 500 ms
                    // wait cancels handling of the older one. Only Success and Error act; both
                    // close the dialog.
                    delay(500)
                    if (it is NetResource.Success) {
                        dismiss()
                        loginCaptchaListener?.onRequestPwdSuccess()
                    }
                    if (it is NetResource.Error) {
                        dismiss()
                        showToast(it.message)
                    }
                }
            }
            launch {
                blockPuzzleVm.isSendSmsSuccess.collectLatest {
                    // Loading is dismissed for every emitted value, Loading included.
                    dismissLoading()
                    if (it is NetResource.Success) {
                        dismiss()
                        loginCaptchaListener?.onRequestSmsSuccess()
                        showGeneral(R.string.mobile_sms_send.toStringRes())
                    }
                    if (it is NetResource.Error) {
                        showGeneral(it.message)
                        // Error code "03002" closes the dialog. Any other error marks the puzzle
                        // failed and fetches a fresh captcha, so the user can retry without
                        // reopening.
                        if (it.code == "03002") {
                            dismiss()
                        } else {
                            binding.dragImage.captchaFail()
                            blockPuzzleVm.requestCaptcha()
                        }
                    }
                }
            }
            launch {
                blockPuzzleVm.checkCaptchaRes.collectLatest {
                    if (it is NetResource.Loading) {
                        // The seek bar is locked in every state, so no second drag can send
                        // another check while one is pending or after it is answered.
                        binding.dragImage.setSeekBarIsMove(false)
                        showLoading()
                    } else if (it is NetResource.Success) {
                        binding.dragImage.setSeekBarIsMove(false)
                        binding.dragImage.captchaSuccess()
                        // Only non-null data starts the login request. With null data, the puzzle
                        // shows success but nothing further happens.
                        it.data?.let {
                            if (loginType == LoginType.PWD) {
                                blockPuzzleVm.requestPwd(username, password)
                            } else {
                                blockPuzzleVm.requestSmsVerify(mobile, loginType)
                            }
                        }
                        dismissLoading()
                    } else if (it is NetResource.Error) {
                        binding.dragImage.setSeekBarIsMove(false)
                        binding.dragImage.captchaFail()
                        // The one-second pause leaves the failure visible before a new captcha
                        // replaces it. A newer check result arriving meanwhile cancels this step.
                        delay(1000)
                        blockPuzzleVm.requestCaptcha()
                        binding.dragImage.reset()
                        dismissLoading()
                    }
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // Each Success resets the drag view, then unlocks the seek bar and loads images only
            // when data is present.
            blockPuzzleVm.captchaRes.collectLatest {
                if (it is NetResource.Loading) {
                    showLoading()
                }
                if (it is NetResource.Success) {
                    dismissLoading()
                    binding.dragImage.reset()
                    it.data?.let {
                        binding.dragImage.setSeekBarIsMove(true)
                        buildBlockPuzzleImg(it)
                    }
                }
                if (it is NetResource.Error) {
                    dismissLoading()
                }
            }
        }
    }

    fun buildBlockPuzzleImg(data: CaptchaResp) {
        val backgroundBitmap = data.repData.originalImageBase64.base64ToBitmap()
        val slideBitmap = data.repData.jigsawImageBase64.base64ToBitmap()
        val token = data.repData.token
        secretKey = data.repData.secretKey

        // If either image fails to decode, no images or drag listener are set for this token.
        if (backgroundBitmap != null && slideBitmap != null) {
            binding.dragImage.apply {
                setImageAndThumb(
                    backgroundBitmap,
                    slideBitmap,
                )
                addWordTouchEvent(token)
            }
        }
    }

    private fun addWordTouchEvent(token: String) {
        binding.dragImage.setDragListener(object : DragImageView.DragListener {
            override fun onDrag(position: Double) {
                // The x value is the drag position and y is always 5.0. The point is serialized to
                // JSON and sent with the token captured when this listener was set.
                val point = Point(position, 5.0)
                val pointJson = point.toJson()
                blockPuzzleVm.requestCheckCaptcha(token, pointJson)
            }
        })
    }

    /**
     * The login type and the values set below are read only when a check passes, so they must be
     * set before then.
     */
    fun setCurrentLoginType(type: LoginType) {
        loginType = type
    }

    fun setLoginInfo(username: String, password: String) {
        this.username = username
        this.password = password
    }

    fun setCurrentMobile(mobile: String) {
        this.mobile = mobile
    }
}
