/*
 * Tests the settings screen: logout, the privacy agreement in the web view, and account deletion.
 * Each test instance starts a backend, logs a store user in, launches MainActivity and opens
 * settings through the home avatar, waiting at each step for the screen and its view.
 * confirmTheDialog presses submit on the dialog shown most recently, so it must be called right
 * after the click that opens that dialog.
 */
package os.mall.helper.page.fragment

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import os.basic.components.R as ComponentsR
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.page.activity.LoginActivity
import os.mall.helper.page.fragment.login.WebViewFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.screen
import os.mall.helper.testing.AppTesting.idleUntil

/** Settings: logout, the agreements, account deletion (job C6). */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * main is set up before settings, which needs the running activity.
     */
    private val main: MainActivity = AppTesting.backend().let { backend ->
        AppTesting.storeLogin(backend)
        AppTesting.startMain()
    }

    private val settings: SettingsFragment = run {
        idleUntil { main.screen() is HomeFragment && main.screen()?.view != null }
        (main.screen() as HomeFragment).onUserAvatarClick()
        idleUntil { main.screen() is SettingsFragment && main.screen()?.view != null }
        main.screen() as SettingsFragment
    }

    private fun confirmTheDialog() = ShadowDialog.getLatestDialog().findViewById<View>(ComponentsR.id.submit_btn).performClick()

    @Test
    fun logoutClearsTheLoginAndOpensTheLoginScreen() {
        settings.viewBinding.logOutBtn.performClick()
        confirmTheDialog()
        // After logout the stored token reads back as an empty string.
        assertEquals("", DataStoreInstance.readStringData(DataStoreKeys.TOKEN))
        assertTrue(main.isFinishing)
        // The main screen finishes and starts the login activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun theAgreementsOpenInTheWebView() {
        settings.viewBinding.privacyPolicyBtn.performClick()
        idleUntil { main.screen() is WebViewFragment && main.screen()?.view != null }
        val web = main.screen()!!.requireView().findViewById<WebView>(R.id.web_view)
        // The page loads after the view exists, so the test waits for a first URL before comparing
        // it.
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://www.agreements.example/agreement/privacy.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun accountDeletionCopiesTheServiceAddress() {
        settings.viewBinding.logOffBtn.performClick()
        confirmTheDialog()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold exactly the address that SettingsFragment exposes.
        assertEquals(SettingsFragment.EMAIL_ADDRESS, clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
