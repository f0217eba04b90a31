/*
 * Starts MainActivity under Robolectric through AppTesting, with and without a stored login, and
 * follows what it does. It may finish and hand over to LoginActivity, show its bottom-navigation
 * tabs, open the order tab from a notification extra, or hide the bar on a screen that is not a
 * tab. It may also refresh a token close to expiry, or log out when the backend no longer knows
 * the session. Each test waits with idleUntil on observable state rather than a fixed number of
 * loop passes.
 */
package os.mall.helper

import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import os.basic.network.ApiFactory
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.page.activity.LoginActivity
import os.mall.helper.page.dialog.PrivacyPolicyDialog
import os.mall.helper.page.fragment.HomeFragment
import os.mall.helper.page.fragment.OrderFragment
import os.mall.helper.page.fragment.SettingsFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.screen
import os.mall.helper.testing.AppTesting.idleUntil

/** The start gate and the shell: jobs A1-A3. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Each test instance takes the backend here. Tests that need a login pass it to storeLogin,
     * and reset makes it forget the sessions it issued.
     */
    private val backend = AppTesting.backend()

    private fun start(intent: Intent? = null): MainActivity = AppTesting.startMain(intent)

    private val MainActivity.bottomBar get() = findViewById<BottomNavigationView>(R.id.bottomNavigationView)

    @Test
    fun coldStartWithoutLoginOpensTheLoginScreenWithThePrivacyDialog() {
        val main = start()
        assertTrue(main.isFinishing)
        // A finishing MainActivity that started an intent has handed over to the login screen;
        // that same intent is then used to build LoginActivity itself.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        idleUntil {
            // The privacy dialog is looked for two levels below the activity's fragments, among
            // the children of each hosted fragment's children, and it must be showing.
            login.supportFragmentManager.fragments.flatMap { host -> host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
                .any { it is PrivacyPolicyDialog && it.dialog?.isShowing == true }
        }
    }

    @Test
    fun aStoredLoginShowsTheTabsAndANotificationOpensTheOrderTab() {
        AppTesting.storeLogin(backend)
        // The extra whose key and value are both EXTRA_ACTIVITY_KEY is what must make the activity
        // open on the order tab instead of home.
        val main = start(Intent().putExtra("EXTRA_ACTIVITY_KEY", "EXTRA_ACTIVITY_KEY"))
        assertFalse(main.isFinishing)
        idleUntil { main.screen() is OrderFragment }
        assertEquals(R.id.order_nav, main.bottomBar.selectedItemId)
    }

    @Test
    fun tabsSwitchAndTheBarLeavesOffTheTopLevelScreens() {
        AppTesting.storeLogin(backend)
        val main = start()
        idleUntil { main.screen() is HomeFragment }
        main.bottomBar.selectedItemId = R.id.order_nav
        idleUntil { main.screen() is OrderFragment && main.bottomBar.visibility == View.VISIBLE }

        main.bottomBar.selectedItemId = R.id.home_nav
        idleUntil { main.screen() is HomeFragment }
        (main.screen() as HomeFragment).onUserAvatarClick()
        // onUserAvatarClick above opens settings, which is not one of the tabs, so the bar must be
        // gone once it shows.
        idleUntil { main.screen() is SettingsFragment && main.bottomBar.visibility == View.GONE }
    }

    @Test
    fun aStaleStoredLoginLogsOutAtStart() {
        AppTesting.storeLogin(backend)
        backend.reset() // the stored session is unknown to the server: home's first answers are "04003"
        val main = start()
        idleUntil { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aTokenAboutToExpireIsRefreshed() {
        // less than the minute the app allows is left: its first requests find the token expired
        val session = backend.signIn("13800000001", Duration.ofSeconds(55))
        AppTesting.storeLogin(backend, session = session)
        val main = start()
        // A token that is neither empty nor the original shows that a refresh replaced it, not a
        // logout that cleared it.
        idleUntil { DataStoreInstance.readStringData(DataStoreKeys.TOKEN) !in listOf("", session.access) }
        assertFalse(main.isFinishing)
        assertEquals("000000", runBlocking { ApiFactory.httpSdkService.requestUserInfoDetail().code })
    }

    @Test
    fun anInvalidTokenAnswerLogsOut() {
        AppTesting.storeLogin(backend)
        val main = start()
        idleUntil { main.screen() is HomeFragment && main.screen()?.view != null }
        backend.reset() // the server forgets every session: the next answer is "04003"
        (main.screen() as HomeFragment).viewModel.requestHomePageRes(false)
        // The home request made just above gets 04003 after the reset, and that answer must end
        // the activity, clear the token and toast the logout tip.
        idleUntil { main.isFinishing }
        assertEquals("", DataStoreInstance.readStringData(DataStoreKeys.TOKEN))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals(main.getString(R.string.logout_tip), AppTesting.lastToast())
    }
}
