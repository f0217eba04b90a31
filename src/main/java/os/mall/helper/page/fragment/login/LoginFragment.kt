/*
 * Runs the login and tenant-registration screen. Button handlers read the phone and password/code
 * fields and, depending on the view model's loginMode and loginType, do one of three things: open
 * the block-puzzle dialog, request an SMS login, or request a tenant registration. Observers
 * registered in requestApiObserve and sharedFlowObserve reapply the field layout when those states
 * change and turn network results into loading, toasts or a jump to the guide or main activity.
 * The shared CountDownTimerUtil drives the resend-code label; initView resumes it if it is already
 * counting, and onRequestSmsSuccess restarts it. The privacy-agreement flag lives in the
 * activity-scoped LoginVm.
 */
package os.mall.helper.page.fragment.login

import android.content.Intent
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.req.login.TenantRegisterReq
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.getMutableSpannableString
import os.basic.tools.componentsext.getSpannableString
import os.basic.tools.countdown.CountDownTimerUtil
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toColorRes
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.databinding.FragmentLoginBinding
import os.mall.helper.page.activity.GuideActivity
import os.mall.helper.page.activity.LoginVm
import os.mall.helper.page.dialog.BlockPuzzleDialog
import os.mall.helper.page.dialog.CaptchaDialog
import os.mall.helper.page.dialog.LoginType
import os.mall.helper.page.dialog.PrivacyPolicyDialog
import os.mall.helper.page.viewmodel.LoginViewModel

/**
 * Implements LoginCaptchaListener so a captcha dialog given this fragment can report success back
 * through onRequestPwdSuccess or onRequestSmsSuccess.
 */
class LoginFragment: BaseFragment<FragmentLoginBinding, LoginViewModel>(R.layout.fragment_login), CaptchaDialog.LoginCaptchaListener {

    override val viewBinding by viewBinding(FragmentLoginBinding::class.java, CreateMethod.BIND)

    /**
     * A single dialog is created with the fragment and reused for every show. Its type, mobile and
     * credentials are set just before each show, and the loginType observer keeps its type in
     * step.
     */
    private val blockPuzzleDialog: BlockPuzzleDialog = BlockPuzzleDialog(this)

    override val viewModel: LoginViewModel by viewModels()

    /**
     * This has the same owner and class as viewModel, so both delegates resolve to the same
     * instance from this fragment's ViewModelStore.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Scoped to the host activity rather than this fragment, so the agreement flag is not lost
     * when this fragment's view is rebuilt.
     */
    internal val loginActivityVm: LoginVm by activityViewModels<LoginVm>()
    override fun onFirstIn() {
        super.onFirstIn()
        // The privacy dialog appears only while the stored flag is false. Nothing in this fragment
        // writes that flag.
        if (!DataStoreInstance.readBooleanData("IS_AGREE_PRIVACY_POLICY")) {
            val dialog = PrivacyPolicyDialog()
            dialog.show(childFragmentManager, "PRIVACY_POLICY_DIALOG")
        }
    }
    override fun initView() {
        // Maps each bracketed keyword in the policy text to a color and a click action. Each
        // action publishes its page address under URL_KEY as a fragment result before navigating,
        // so the web view fragment can read it.
        val spData= mapOf("《用户协议》" to Pair(
            toColorRes(R.color.base_text_black)) {
            setFragmentResult(URL_KEY, bundleOf(URL_KEY to "https://www.shop-app.example/agreement/user.html"))
            val directions = LoginFragmentDirections.actionLoginFragmentToWebViewFragment()
            findNavController().navigate(directions)
        },
            "《隐私政策》" to Pair(
                toColorRes(R.color.base_text_black)) {
                setFragmentResult(URL_KEY, bundleOf(URL_KEY to "https://www.shop-app.example/agreement/privacy.html"))
                val directions = LoginFragmentDirections.actionLoginFragmentToWebViewFragment()
                findNavController().navigate(directions)
            })
        val mutableSpannableString = toStringRes(R.string.login_privacy_policy).getMutableSpannableString(spData)
        // Only the keyword passed here is clickable. Its action switches loginMode to 1, which the
        // loginMode collector turns into the register layout.
        val spannableString = toStringRes(R.string.register_txt).getSpannableString(
            toColorRes(R.color.base_text_black),
            "立即注册"
        ) {
            // 设置关键词点击事件
            viewModel.emitDataToLoginMode(1)
        }
        // The timer is a global utility that outlives this view. If it is still counting when the
        // view is rebuilt, starting it again with the remaining countTimeMills attaches this
        // view's listener, so the label keeps counting down. Otherwise the label is reset and made
        // clickable.
        if (CountDownTimerUtil.isCounting()) {
            CountDownTimerUtil.start(CountDownTimerUtil.countTimeMills, mCountDownListener)
            viewBinding.requestCodeTxt.isClickable = false
            viewBinding.requestCodeTxt.setTextColor(toColorRes(R.color.gray99))
        } else {
            viewBinding.requestCodeTxt.text = getString(R.string.request_captcha_code)
            viewBinding.requestCodeTxt.isClickable = true
            viewBinding.requestCodeTxt.setTextColor(toColorRes(os.basic.components.R.color.blue3))
        }
        viewBinding.registerTxt.setHighlightColor(toColorRes(os.basic.components.R.color.transparent))
        viewBinding.registerTxt.text = spannableString
        viewBinding.registerTxt.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.loginBtn.setOnClickListener {
            closeKeyboard()
            // When the user has not agreed, the only effects are a tip and an empty TOKEN being
            // stored; no request is made.
            when(loginActivityVm.isAgreePrivacy.value){
                false-> {
                    showGeneral(toStringRes(R.string.agree_privacy_tip))
                    DataStoreInstance.saveSyncStringData("TOKEN","")
                }
                true-> {
                    val userName = viewBinding.userName.text.toString()
                    val userPassword = viewBinding.userPassword.text.toString()
                    when {
                        // Any phone value shorter than 11 characters is rejected. For example, a
                        // 10-character entry shows the username prompt. Values of 11 characters or
                        // more pass unchecked.
                        userName.length < 11 || userName.isBlank() -> showGeneral(toStringRes(R.string.login_input_username))
                        // Mode 0 is the login path. Every other loginMode value falls through to
                        // the registration branch below.
                        viewModel.loginMode.value == 0 -> {
                            when {
                                userPassword.isBlank() -> {
                                    when {
                                        // The empty-field prompt depends on the login type: true
                                        // asks for the code, false uses the code-or-password
                                        // prompt.
                                        viewModel.loginType.value == true -> showGeneral(toStringRes(R.string.login_input_captcha))
                                        viewModel.loginType.value == false -> showGeneral(
                                            toStringRes(
                                                R.string.login_input_captcha_password
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    when {
                                        viewModel.loginType.value == false -> {
                                            // Password login always goes through the block puzzle
                                            // first. On success the dialog calls
                                            // onRequestPwdSuccess, which triggers the tenant-init
                                            // check.
                                            blockPuzzleDialog.setLoginInfo(userName, userPassword)
                                            blockPuzzleDialog.show(childFragmentManager, "CAPTCHA_DIALOG")
                                        }
                                        viewModel.loginType.value == true -> {
                                            // SMS login skips the puzzle here, because the puzzle
                                            // already ran when the code was requested. The result
                                            // arrives on isSmsVerifySuccess.
                                            viewModel.requestSmsVerifyLogin(userName, userPassword)
                                        }
                                    }
                                }
                            }
                        }
                        else-> {
                            // In register mode the password field holds the SMS code, and it is
                            // sent as the request's random value.
                            DataStoreInstance.saveSyncStringData("TOKEN","")
                            when {
                                userPassword.isBlank() -> {
                                    showGeneral(toStringRes(R.string.login_input_captcha))
                                }

                                else -> viewModel.requestTenantRegister(TenantRegisterReq(mobile = userName, random = userPassword))
                            }
                        }
                    }
                }
            }

        }
        // The same label has two jobs. In login mode it toggles between SMS and password login. In
        // any other mode it returns to login mode, and the loginMode collector sets its text to
        // the return-to-login string.
        viewBinding.loginType.setOnClickListener {
            when(viewModel.loginMode.value){
                0-> viewModel.emitDataToLoginType()
                else-> viewModel.emitDataToLoginMode(0)
            }
        }
        viewBinding.root.setOnClickListener {
            closeKeyboard()
            viewBinding.userName.clearFocus()
            viewBinding.userPassword.clearFocus()
        }

        // Requesting a code applies the same 11-character phone check as login. In register mode
        // the dialog is switched to REGISTER. In login mode it keeps whatever type the loginType
        // observer last set.
        viewBinding.requestCodeTxt.setOnClickListener {
            val userName = viewBinding.userName.text.toString()
            when {
                userName.length < 11 || userName.isBlank() -> {
                    showGeneral(toStringRes(R.string.login_input_username))
                }

                else -> {
                    when(viewModel.loginMode.value){
                        1-> blockPuzzleDialog.setCurrentLoginType(LoginType.REGISTER)
                    }
                    blockPuzzleDialog.setCurrentMobile(userName)
                    blockPuzzleDialog.show(childFragmentManager, "CAPTCHA_DIALOG")
                }
            }
        }
        viewBinding.serviceAgreementBtn.setOnClickListener {
            // Only flips the shared flag. The collector in requestApiObserve then updates the
            // button's selected state.
            loginActivityVm.isAgreePrivacy.value = !loginActivityVm.isAgreePrivacy.value
        }
        viewBinding.loginPrivacyPolicy.text = mutableSpannableString
        viewBinding.loginPrivacyPolicy.setHighlightColor(toColorRes(os.basic.components.R.color.transparent))
        viewBinding.loginPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun requestApiObserve() {
        // true selects the SMS layout: numeric input, visible request-code label, and
        // LoginType.SMS for the puzzle. false selects a masked text password field. The field is
        // cleared so text typed for one mode is not carried into the other.
        loginViewModel.loginType.observe(viewLifecycleOwner){
            val txt = toStringRes(if(it) R.string.login_type_password else R.string.login_type_captcha_code)
            val pic = toDrawableRes(if(it) R.drawable.login_code else R.drawable.login_password)
            val inputType = if(it) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            val passwordHint = toStringRes( if(it) R.string.user_password_hint else R.string.user_password_hint_password)
            val type = if(it) LoginType.SMS else LoginType.PWD
            viewBinding.requestCodeTxt.visibility = if(it) View.VISIBLE else View.GONE
            viewBinding.loginType.text = txt
            viewBinding.loginCodeImg.setImageDrawable(pic)
            viewBinding.userPassword.inputType = inputType
            viewBinding.userPassword.hint = passwordHint
            viewBinding.userPassword.setText("")
            blockPuzzleDialog.setCurrentLoginType(type)
        }
        registerFlow {
            launch {
                // A successful SMS verification does not finish the login. It chains into
                // requestTenantIsInit, whose result is handled in sharedFlowObserve.
                viewModel.isSmsVerifySuccess.collectLatest {
                    when(it){
                        is NetResource.Error-> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                        is NetResource.Loading->{
                            showLoading()
                        }
                        is NetResource.Success->{
                            dismissLoading()
                            viewModel.requestTenantIsInit()
                        }
                    }
                }
            }
            launch {
                // Mode 1 forces the numeric code field and the visible request-code label. Going
                // back to mode 0 emits loginType true, so login always resumes in SMS mode and the
                // loginType observer reapplies that layout.
                viewModel.loginMode.collectLatest {
                    val title = toStringRes(if(it == 0) R.string.login_text else R.string.tenant_register)
                    viewBinding.registerTxt.visibility = if(it == 0) View.VISIBLE else View.GONE
                    viewBinding.loginBtn.text = title
                    when(it){
                        1-> {
                            viewBinding.requestCodeTxt.visibility = View.VISIBLE
                            viewBinding.loginType.text = toStringRes(R.string.return_login)
                            viewBinding.userPassword.inputType = InputType.TYPE_CLASS_NUMBER
                            viewBinding.userPassword.hint = toStringRes(R.string.user_password_hint)
                            viewBinding.userPassword.setText("")

                        }
                        else-> viewModel.emitDataToLoginType(true)
                    }
                }
            }
            launch {
                loginActivityVm.isAgreePrivacy.collectLatest {
                    viewBinding.serviceAgreementBtn.isSelected = it
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // Only a Success carrying true leads to the guide activity. Any other data just
            // dismisses loading.
            viewModel.isRegisterSuccess.collectLatest {
                when (it) {
                    is NetResource.Error -> {
                        dismissLoading()
                        showGeneral(it.message)
                    }
                    is NetResource.Loading -> {
                        showLoading()
                    }
                    is NetResource.Success -> {
                        dismissLoading()
                        if (it.data == true) {
                            val intent = Intent(requireActivity(), GuideActivity::class.java)
                            requireActivity().startActivity(intent)
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
        registerSharedFlow {
            // Both the password path (onRequestPwdSuccess) and the SMS path (isSmsVerifySuccess)
            // end in this result.
            viewModel.isTenantInit.collectLatest {
                when(it){
                    is NetResource.Error-> {
                        dismissLoading()
                        showGeneral(it.message)
                    }
                    is NetResource.Loading->{
                        showLoading()
                    }
                    is NetResource.Success->{
                        // 稍作延迟后再处理结果
                        delay(500)
                        dismissLoading()
                        // false opens the guide activity and true goes to the home page. A null
                        // result only dismisses loading and leaves the user on this screen.
                        when (it.data) {
                            false -> {
                                val intent = Intent(requireActivity(), GuideActivity::class.java)
                                startActivity(intent)
                                requireActivity().finish()
                            }
                            else -> {}
                        }
                        when (it.data) {
                            true -> {
                                goHomePage()
                            }
                            else -> {}
                        }

                    }
                }
            }
        }
    }

    override fun onRequestPwdSuccess() {
        viewModel.requestTenantIsInit()
    }

    override fun onRequestSmsSuccess() {
        // Resetting before starting makes every successful code request begin a fresh 60-second
        // countdown, even if one is already running.
        CountDownTimerUtil.reset()
        CountDownTimerUtil.start(COUNT_DOWN_TIME, mCountDownListener)
    }

    /**
     * Each tick disables the label and shows the remaining seconds; finishing restores the
     * request-code text and color. These callbacks write to viewBinding, so they are meant to run
     * only while the view exists.
     */
    private val mCountDownListener = object : CountDownTimerUtil.OnCountDownListener {
        override fun onTick(seconds: Long) {
            viewBinding.requestCodeTxt.isClickable = false
            viewBinding.requestCodeTxt.text = "重新获取($seconds)"
            viewBinding.requestCodeTxt.setTextColor(toColorRes(R.color.gray99))
        }

        override fun onFinish() {
            viewBinding.requestCodeTxt.setTextColor(toColorRes(os.basic.components.R.color.blue3))
            viewBinding.requestCodeTxt.isClickable = true
            viewBinding.requestCodeTxt.text = getString(R.string.request_captcha_code)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the shared timer when the view is torn down, so this view's listener is no
        // longer driven by it.
        CountDownTimerUtil.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        CountDownTimerUtil.cancel()
    }

    override fun overrideStatusView() = viewBinding.statusView

    /**
     * Finishing the activity after starting MainActivity removes the login screen from the back
     * stack, so Back does not return to it.
     */
    internal fun goHomePage() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("LOGIN_SUCCESS", "LOGIN_SUCCESS")
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    companion object {
        /**
         * Sixty seconds in milliseconds, the length of each resend countdown.
         */
        private const val COUNT_DOWN_TIME = 60000L
        /**
         * Used as both the fragment-result request key and the bundle key for the agreement page
         * address.
         */
        const val URL_KEY = "URL_KEY"
    }
}
