/*
 * Exercises LoginActivity's login page against the backend: the privacy dialog, SMS and password
 * login, registration, slider and word captchas, a rebuilt screen and the agreement page. Setup
 * marks the policy agreed and the token empty, and each test polls idleUntil with WAIT until the
 * dialog, toast, backend record or started intent it expects appears. slideCaptchaTo and the word
 * test read the correct answer from the backend and convert it into touches on the rendered views.
 * The last test drives BlockPuzzleVm's flows directly, with no page.
 */
package os.mall.helper.page.fragment.login

import os.mall.helper.testing.AppTesting.lastToast
import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.MotionEvent
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.google.gson.JsonParser
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import os.basic.components.databinding.DragViewBinding
import os.basic.components.view.NetResource
import os.basic.model.resp.PwdResp
import os.basic.components.databinding.WordViewBinding
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.databinding.BlockPuzzleDialogBinding
import os.mall.helper.databinding.CaptchaDialogBinding
import os.mall.helper.databinding.FragmentLoginBinding
import os.mall.helper.databinding.FragmentWebViewBinding
import os.mall.helper.page.activity.GuideActivity
import os.mall.helper.databinding.PrivacyPolicyDialogBinding
import os.mall.helper.page.activity.LoginActivity
import os.mall.helper.page.dialog.BlockPuzzleDialog
import os.mall.helper.page.dialog.CaptchaDialog
import os.mall.helper.page.dialog.PrivacyPolicyDialog
import os.mall.helper.page.dialog.viewmodel.BlockPuzzleVm
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn
import standin.backend.Captchas

/** Long enough for a loaded machine; a wait ends as soon as its condition holds. */
private const val WAIT = 30_000L

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = AppTesting.backend()
        // Agreed by default, so only the privacy test has the dialog in the way.
        DataStoreInstance.saveSyncBooleanData(DataStoreKeys.IS_AGREE_PRIVACY_POLICY, true)
        // Empty token: the failure test checks it stays empty, and the success test checks it is
        // filled.
        DataStoreInstance.saveSyncStringData(DataStoreKeys.TOKEN, "")
    }

    private fun start(): LoginActivity = AppTesting.start(Robolectric.buildActivity(LoginActivity::class.java))

    /**
     * The nav host's current destination, null until the graph has set one.
     */
    private fun LoginActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.login_container)!!.childFragmentManager.primaryNavigationFragment

    /**
     * The cast fails the test when another destination is on screen.
     */
    private fun LoginActivity.loginFragment(): LoginFragment = current() as LoginFragment

    private fun LoginActivity.screen() = FragmentLoginBinding.bind(loginFragment().requireView())

    /**
     * The first child of type T under the login page, such as a captcha or the privacy dialog, or
     * null when none is attached.
     */
    private inline fun <reified T> LoginActivity.shown(): T? =
        loginFragment().childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** Waits for the slider captcha's images, then drags its seek bar to background x and lets go, as a finger does. */
    private fun LoginActivity.slideCaptchaTo(x: (answer: Int) -> Int) {
        // The dialog's view and the backend's answer for the puzzle on screen must both exist
        // before the answer is read.
        AppTesting.idleUntil(WAIT) { shown<BlockPuzzleDialog>()?.view != null && backend.captchaAnswer() != null }
        val dialog = BlockPuzzleDialogBinding.bind(shown<BlockPuzzleDialog>()!!.requireView())
        val bar: SeekBar = DragViewBinding.bind(dialog.dragImage.getChildAt(0)).dragSeekBar
        // With max equal to the background width minus the piece width, one bar step is one
        // background pixel; the bar must also be enabled and measured, since target depends on
        // width.
        AppTesting.idleUntil(WAIT) { bar.max == Captchas.W - Captchas.PIECE_W && bar.isEnabled && bar.width > 0 }
        // The answer is JSON with an x in background pixels, truncated to an Int before x maps it.
        val answer = JsonParser.parseString(backend.captchaAnswer()).asJsonObject["x"].asDouble.toInt()
        val travel = bar.width - bar.paddingLeft - bar.paddingRight
        // The thumb travels between the paddings, so value v sits at paddingLeft + travel * v /
        // max: width 300, paddings 10 and max 250 put v = 125 at 10 + 280 * 125 / 250 = 150.
        val target = bar.paddingLeft + travel * x(answer) / bar.max.toFloat()
        val y = bar.height / 2f
        val t = SystemClock.uptimeMillis()
        // Down at the bar's start, one move to the target, then up there, 100 ms apart and sharing
        // one down time, so the bar takes it as a single drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.paddingLeft.toFloat(), y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, target, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, target, y, 0))
    }

    @Test
    fun privacyDialogShowsUntilAgreed() {
        // Overrides setUp's value so that the dialog shows.
        DataStoreInstance.saveSyncBooleanData(DataStoreKeys.IS_AGREE_PRIVACY_POLICY, false)
        val activity = start()
        AppTesting.idleUntil(WAIT) { activity.shown<PrivacyPolicyDialog>()?.view != null }
        PrivacyPolicyDialogBinding.bind(activity.shown<PrivacyPolicyDialog>()!!.requireView()).confirmButton.performClick()
        AppTesting.idleUntil(WAIT) { activity.shown<PrivacyPolicyDialog>() == null }
        assertTrue(DataStoreInstance.readBooleanData(DataStoreKeys.IS_AGREE_PRIVACY_POLICY))
        // A second activity reads the agreement stored by the confirm.
        val again = start()
        AppTesting.idleUntil(WAIT) { true }
        assertNull(again.shown<PrivacyPolicyDialog>())
    }

    /**
     * Waits until the backend holds a code for the number and the puzzle has closed.
     */
    private fun LoginActivity.codeSent(mobile: String) =
        AppTesting.idleUntil(WAIT) { backend.lastSmsCode(mobile) != null && shown<BlockPuzzleDialog>() == null }

    private fun LoginActivity.started(): Intent {
        var started: Intent? = null
        // Polls until an activity start is recorded; each read of nextStartedActivity takes the
        // intent off Robolectric's queue.
        AppTesting.idleUntil(WAIT) { started = shadowOf(this).nextStartedActivity; started != null }
        return started!!
    }

    private fun TextView.clickSpan(text: String) {
        val spanned = this.text as Spanned
        val at = spanned.indexOf(text)
        // Calls the ClickableSpan covering the first character of text directly, because
        // performClick on the TextView picks no span; this assumes text is present and starts
        // inside a span.
        spanned.getSpans(at, at + 1, ClickableSpan::class.java)[0].onClick(this)
    }

    @Test
    fun smsLoginOfSetUpTenantOpensHome() {
        val activity = start()
        val screen = activity.screen()
        screen.userName.setText("13800000001")
        screen.requestCodeTxt.performClick()
        // { it } slides to the exact answer.
        activity.slideCaptchaTo { it }
        activity.codeSent("13800000001")
        assertEquals(activity.getString(R.string.mobile_sms_send), lastToast())
        // The request button's text changes once the code is sent.
        assertTrue(screen.requestCodeTxt.text.startsWith("重新获取"))
        // Types the code the backend generated for this number.
        screen.userPassword.setText(backend.lastSmsCode("13800000001"))
        screen.serviceAgreementBtn.performClick()
        screen.loginBtn.performClick()
        val started = activity.started()
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The extra carries its own key as its value.
        assertEquals("LOGIN_SUCCESS", started.getStringExtra("LOGIN_SUCCESS"))
        assertTrue(DataStoreInstance.readStringData(DataStoreKeys.TOKEN).isNotEmpty())
    }

    @Test
    fun smsLoginChecksKeepTheUserOnTheScreen() {
        val activity = start()
        val screen = activity.screen()
        // Seven digits are refused by the input check before any captcha opens.
        screen.userName.setText("1380000")
        screen.requestCodeTxt.performClick()
        assertEquals(activity.getString(R.string.login_input_username), lastToast())
        assertNull(activity.shown<BlockPuzzleDialog>())
        screen.userName.setText("13800000001")
        // A login without the agreement ticked gets the agreement tip first.
        screen.loginBtn.performClick()
        assertEquals(activity.getString(R.string.agree_privacy_tip), lastToast())
        screen.serviceAgreementBtn.performClick()
        // Waits for the box to show as selected before the next login attempt.
        AppTesting.idleUntil(WAIT) { screen.serviceAgreementBtn.isSelected }
        screen.loginBtn.performClick()
        // With the agreement ticked but no code typed, the code tip is shown.
        assertEquals(activity.getString(R.string.login_input_captcha), lastToast())
        // no code was sent to this phone: the server's answer is shown and nothing opens
        screen.userPassword.setText("123456")
        screen.loginBtn.performClick()
        AppTesting.idleUntil(WAIT) { lastToast() == "验证码已过期，请重新获取" }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", DataStoreInstance.readStringData(DataStoreKeys.TOKEN))
    }

    @Test
    fun passwordLoginOfNewTenantOpensTheGuide() {
        val activity = start()
        val screen = activity.screen()
        // Switches to password login, which hides the code request button.
        screen.loginType.performClick()
        AppTesting.idleUntil(WAIT) { screen.requestCodeTxt.visibility == View.GONE }
        screen.serviceAgreementBtn.performClick()
        screen.userName.setText("13900000001")
        screen.loginBtn.performClick()
        // An empty password gets the password tip before any captcha opens.
        assertEquals(activity.getString(R.string.login_input_captcha_password), lastToast())
        // a wrong password closes the captcha with the server's answer
        screen.userPassword.setText("Shop@000")
        screen.loginBtn.performClick()
        // The puzzle comes after the password is entered, and passing it sends the login.
        activity.slideCaptchaTo { it }
        AppTesting.idleUntil(WAIT) { activity.shown<BlockPuzzleDialog>() == null && lastToast() == "账号或密码错误" }
        screen.userPassword.setText("Shop@123")
        screen.loginBtn.performClick()
        activity.slideCaptchaTo { it }
        assertEquals(GuideActivity::class.java.name, activity.started().component!!.className)
        assertEquals("T1002", DataStoreInstance.readStringData(DataStoreKeys.TENANT))
    }

    @Test
    fun registeringATenantOpensTheGuide() {
        val activity = start()
        val screen = activity.screen()
        // The register link is a span inside registerTxt.
        screen.registerTxt.clickSpan("立即注册")
        // In register mode the login button shows the register label.
        AppTesting.idleUntil(WAIT) { screen.loginBtn.text == activity.getString(R.string.tenant_register) }
        screen.userName.setText("13700000009")
        screen.requestCodeTxt.performClick()
        activity.slideCaptchaTo { it }
        activity.codeSent("13700000009")
        screen.userPassword.setText(backend.lastSmsCode("13700000009"))
        screen.serviceAgreementBtn.performClick()
        screen.loginBtn.performClick()
        assertEquals(GuideActivity::class.java.name, activity.started().component!!.className)
        // single fails when registering created no member for the number or more than one.
        val member = backend.state.members.single { it.mobile == "13700000009" }
        assertEquals(member.tenantId, DataStoreInstance.readStringData(DataStoreKeys.TENANT))
    }

    @Test
    fun wrongSlideIsRefusedAndANewPuzzleLoads() {
        val activity = start()
        val screen = activity.screen()
        screen.userName.setText("13800000001")
        screen.requestCodeTxt.performClick()
        // Off by 40 background pixels toward the middle: an answer of 150 becomes 110, and 20
        // becomes 60.
        activity.slideCaptchaTo { if (it > 130) it - 40 else it + 40 }
        AppTesting.idleUntil(WAIT) { lastToast() == "验证失败，请重试" }
        val refused = backend.captchaAnswer()
        // After a refused check the backend issues a new puzzle; the wait ends once its answer
        // differs from the refused one.
        AppTesting.idleUntil(WAIT) { backend.captchaAnswer() != refused }
        // The failed slide sent no code.
        assertNull(backend.lastSmsCode("13800000001"))
        activity.slideCaptchaTo { it }
        activity.codeSent("13800000001")
    }

    /** The screen rebuilt while the puzzle is up (a turn of the device): the rebuilt puzzle closes, and a new one sends the code. */
    @Test
    fun aPuzzleUpWhenTheScreenIsRebuiltClosesAndANewOneSendsTheCode() {
        val activity = start()
        activity.screen().userName.setText("13800000001")
        activity.screen().requestCodeTxt.performClick()
        AppTesting.idleUntil(WAIT) { activity.shown<BlockPuzzleDialog>()?.view != null }
        val rebuilt = AppTesting.rebuild(activity)
        // The login page is back, its view exists, and no puzzle survived the rebuild.
        AppTesting.idleUntil(WAIT) { rebuilt.current() is LoginFragment && rebuilt.loginFragment().view != null && rebuilt.shown<BlockPuzzleDialog>() == null }
        // Typed again, into the rebuilt screen's views.
        rebuilt.screen().userName.setText("13800000001")
        rebuilt.screen().requestCodeTxt.performClick()
        rebuilt.slideCaptchaTo { it }
        rebuilt.codeSent("13800000001")
    }

    @Test
    fun smsRefusedByTheServerClosesThePuzzle() {
        val activity = start()
        val screen = activity.screen()
        // A number the backend refuses: after a passed slide the puzzle closes and the server's
        // message is shown as a toast.
        screen.userName.setText("13600000000")
        screen.requestCodeTxt.performClick()
        activity.slideCaptchaTo { it }
        AppTesting.idleUntil(WAIT) { activity.shown<BlockPuzzleDialog>() == null }
        assertEquals("该手机号未注册", lastToast())
    }

    @Test
    fun wordCaptchaSendsTheCode() {
        val activity = start()
        val fragment = activity.loginFragment()
        // Shown directly as a child of the login page under its own tag, because the request
        // button in the other tests opens the slider.
        CaptchaDialog(fragment).apply { setCurrentMobile("13800000001") }.show(fragment.childFragmentManager, "CAPTCHA_DIALOG")
        AppTesting.idleUntil(WAIT) { activity.shown<CaptchaDialog>()?.view != null && backend.captchaAnswer() != null }
        val image = CaptchaDialogBinding.bind(activity.shown<CaptchaDialog>()!!.requireView()).wordImg
        val cover = WordViewBinding.bind(image.getChildAt(0)).wordIvCover
        // The cover's drawable and width are both needed before the answer can be scaled.
        AppTesting.idleUntil(WAIT) { cover.drawable != null && cover.width > 0 }
        // Answer points are in background pixels, and dividing by W / width maps them to view
        // pixels: W 310 on a 620-pixel cover gives scale 0.5, so x 100 becomes 200.
        val scale = Captchas.W / cover.width.toFloat()
        for (point in JsonParser.parseString(backend.captchaAnswer()).asJsonArray) {
            val x = point.asJsonObject["x"].asFloat / scale
            val y = point.asJsonObject["y"].asFloat / scale
            val t = SystemClock.uptimeMillis()
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            // Each point is its own tap, down then up 50 ms apart, in the order the answer lists
            // them.
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        AppTesting.idleUntil(WAIT) { backend.lastSmsCode("13800000001") != null && activity.shown<CaptchaDialog>() == null }
        assertTrue(activity.screen().requestCodeTxt.text.startsWith("重新获取"))
    }

    @Test
    fun agreementOpensInTheWebViewAndBackReturns() {
        val activity = start()
        // The user agreement link is a span in the policy text.
        activity.screen().loginPrivacyPolicy.clickSpan("《用户协议》")
        AppTesting.idleUntil(WAIT) { activity.current() is WebViewFragment && activity.current()!!.view != null }
        val web = FragmentWebViewBinding.bind(activity.current()!!.requireView()).webView
        // The web view shadow's lastLoadedUrl records the page the fragment loaded.
        AppTesting.idleUntil(WAIT) { shadowOf(web).lastLoadedUrl == "https://www.shop-app.example/agreement/user.html" }
        // Back pops the web page and returns to the login page.
        activity.onBackPressedDispatcher.onBackPressed()
        AppTesting.idleUntil(WAIT) { activity.current() is LoginFragment }
    }

    @Test
    fun theLoginStartedOnAPassedSlideCarriesItsProof() {
        // the dialog starts the login when the check's Success reaches it: here that collector waits for the login
        val vm = BlockPuzzleVm()
        // Atomic holders, because the collectors set them on whatever thread the flows emit on
        // while the test thread reads them.
        val token = AtomicReference<String>()
        val login = AtomicReference<NetResource<PwdResp>>()
        // Unconfined runs each collector on the calling thread until it first suspends, so every
        // launch is collecting before requestCaptcha.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Keeps the puzzle token from the captcha response.
        scope.launch { vm.captchaRes.collect { if (it is NetResource.Success) token.set(it.data?.repData?.token) } }
        scope.launch { vm.isLoginSuccess.collect { login.set(it) } }
        scope.launch {
            // runBlocking holds this collection until requestPwd's job has finished.
            vm.checkCaptchaRes.collect { if (it is NetResource.Success) runBlocking { vm.requestPwd("13800000001", "Admin@123").join() } }
        }
        vm.requestCaptcha()
        AppTesting.idleUntil(WAIT) { token.get() != null }
        // captchaAnswer(token) gives the answer to that exact puzzle.
        vm.requestCheckCaptcha(token.get(), backend.captchaAnswer(token.get())!!)
        AppTesting.idleUntil(WAIT) { login.get() != null }
        // Cancels the three collectors, which would otherwise keep running.
        scope.cancel()
        // Passes when the login result was not an Error, or was one with no message; a failure
        // shows the server's message.
        assertEquals(null, (login.get() as? NetResource.Error)?.message)
    }
}
