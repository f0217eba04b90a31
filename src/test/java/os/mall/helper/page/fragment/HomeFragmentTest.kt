/*
 * Tests the home dashboard of MainActivity against the test backend: its figures and refresh, an
 * order tile, the today's-data dialog, the update offer and the notification prompt. start logs a
 * store user in, sets whether notifications are enabled on the shadow NotificationManager, and
 * launches MainActivity. home then waits until the current screen is a HomeFragment with a view.
 * The figures shown are compared as text with counts taken directly from the backend state, so the
 * checks follow whatever orders the backend holds.
 */
package os.mall.helper.page.fragment

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import os.basic.components.R as ComponentsR
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.page.dialog.DownloadDialog
import os.mall.helper.page.dialog.OpenNotificationDialog
import os.mall.helper.page.dialog.TodayDataDialog
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.screen
import os.mall.helper.testing.AppTesting.idleUntil
import standin.backend.Order

/** The home dashboard and what it opens: jobs C1-C5. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class HomeFragmentTest {

    /**
     * JUnit builds a new instance for every test, so each test gets its own backend.
     */
    private val backend = AppTesting.backend()

    private fun start(notificationsOn: Boolean = true): MainActivity {
        AppTesting.storeLogin(backend)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The notification setting is applied before launch, so the app reads it when it starts.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(notificationsOn)
        return AppTesting.startMain()
    }

    private fun MainActivity.home(): HomeFragment {
        idleUntil { screen() is HomeFragment && screen()?.view != null }
        return screen() as HomeFragment
    }

    /**
     * Returns null when the view has no such id.
     */
    private fun HomeFragment.text(id: Int) = requireView().findViewById<TextView>(id)?.text?.toString()

    /**
     * Only a dialog that is actually showing counts, so a dismissed fragment that is still
     * attached gives null.
     */
    private inline fun <reified T : DialogFragment> HomeFragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /** The stand-in's count of the tenant's orders waiting for shipment (statuses 30, 31). */
    private fun waitSend() = synchronized(backend) { backend.state.orders.count { it.tenantId == "T1001" && it.orderStatus in listOf(30, 31) } }

    @Test
    fun theDashboardShowsTheStandInsFiguresAndRefreshes() {
        val home = start().home()
        idleUntil { home.text(ComponentsR.id.wait_send_txt) == waitSend().toString() }
        assertEquals("王店长", home.text(ComponentsR.id.user_name))

        // A new paid status-30 order for tenant T1001 raises the expected count by one.
        backend.addOrder(Order(dataId = "SO-NEW", tenantId = "T1001", storeId = "S1001", customerId = "C1001", orderStatus = 30, paid = true))
        home.viewBinding.swiperRefresh.isRefreshing = true
        // Setting isRefreshing first puts the view in the same state a pull would, before the
        // reload runs.
        home.viewModel.requestHomePageRes(false) // what the pull gesture calls
        idleUntil { home.text(ComponentsR.id.wait_send_txt) == waitSend().toString() }
        // The added order alone makes the count positive, so the wait above cannot have matched a
        // count of zero.
        assertTrue(waitSend() > 0)
    }

    @Test
    fun anOrderTileOpensThatTabOfTheOrderCentre() {
        val main = start()
        val home = main.home()
        idleUntil { home.view?.findViewById<View>(ComponentsR.id.wait_self_layout) != null }
        // The self-pickup tile must lead to the order centre with the verify tab selected.
        home.requireView().findViewById<View>(ComponentsR.id.wait_self_layout).performClick()
        idleUntil { main.screen() is OrderFragment && main.screen()?.view != null }
        val order = main.screen() as OrderFragment
        idleUntil {
            order.viewBinding.tabLayout.run { getTabAt(selectedTabPosition)?.text } == main.getString(R.string.verify_tab)
        }
    }

    @Test
    fun theRemindIconExplainsTodaysFigures() {
        val home = start().home()
        idleUntil { home.view?.findViewById<View>(ComponentsR.id.remind_freeze) != null }
        home.requireView().findViewById<View>(ComponentsR.id.remind_freeze).performClick()
        idleUntil { home.dialog<TodayDataDialog>() != null }
        val dialog = home.dialog<TodayDataDialog>()!!
        // The dialog must list at least one explanation row before its submit button closes it.
        assertTrue((dialog.requireView().findViewById<android.view.ViewGroup>(R.id.text_list)).childCount > 0)
        dialog.requireView().findViewById<View>(R.id.submit_btn).performClick()
        idleUntil { home.dialog<TodayDataDialog>() == null }
    }

    @Test
    fun aNewerVersionOffersItsUpdateWithItsNotes() {
        val home = start().home()
        // The update check gets a longer wait than the default before its dialog shows.
        idleUntil(15_000) { home.dialog<DownloadDialog>() != null }
        val dialog = home.dialog<DownloadDialog>()!!.requireView()
        val notes = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        // The notes list fills after the dialog appears, so the test waits for its four items.
        idleUntil { notes.adapter?.itemCount == 4 } // the notes of 2.0.45 and 2.0.46
        // a skipped forced release makes the update forced: no cancel
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel_btn).visibility)
    }

    @Test
    fun withNotificationsOffTheAppAsksOnceUntilTheUserAgrees() {
        val home = start(notificationsOn = false).home()
        idleUntil { home.dialog<OpenNotificationDialog>() != null }
        // Confirming stores the agreement flag and opens the system notification settings for the
        // app.
        home.dialog<OpenNotificationDialog>()!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        assertTrue(DataStoreInstance.readBooleanData("IS_OPEN_NOTIFICATION"))
        val settings = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
    }
}
