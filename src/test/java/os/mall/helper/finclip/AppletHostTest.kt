/*
 * Starts the app with a stored login, opens the applet from the home screen, and builds its
 * FinAppHomeActivity from the intent MainActivity started. The tests then talk to the applet
 * through the client's appletApiManager. Messages the host sends arrive in the custom event
 * handler that fills received. Events from the applet are MiniEvent JSON passed to sendHostEvent,
 * and the tests check which screen or activity each event opens.
 */
package os.mall.helper.finclip

import android.content.Intent
import android.view.ViewGroup
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.components.input.embedded.InputWidgetClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.basic.tools.componentsext.sendMsgToMini
import os.basic.tools.toJson
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.finclip.event.MiniEvent
import os.mall.helper.page.activity.ImageSelectActivity
import os.mall.helper.page.activity.LocationSelectActivity
import os.mall.helper.page.fragment.HomeFragment
import os.mall.helper.page.fragment.order.express.ExpressInfoFragment
import os.mall.helper.page.fragment.order.express.ExpressInfoFragmentArgs
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.screen
import os.mall.helper.testing.AppTesting.idleUntil

/** The app as its applets' host: starting and closing them (K1), an applet opening an order (K2) or a picker (K3, H5). */
@RunWith(RobolectricTestRunner::class)
class AppletHostTest {

    private val backend = AppTesting.backend()
    private val applets = FinAppClient.appletApiManager
    /**
     * What the applet's custom event handler has been given by the host, in arrival order.
     */
    private val received = mutableListOf<String>()

    /**
     * Set in startWithApplet, so only tests that call it first may read it.
     */
    private lateinit var applet: FinAppHomeActivity

    /** The app started with a stored login, and the applet opened from the home screen's header, its window shown. */
    private fun startWithApplet(): MainActivity {
        AppTesting.storeLogin(backend)
        val main = AppTesting.startMain()
        idleUntil { main.screen() is HomeFragment && main.screen()?.view != null }
        (main.screen() as HomeFragment).onOpenFinClip()
        applet = AppTesting.start(Robolectric.buildActivity(FinAppHomeActivity::class.java, shadowOf(main).nextStartedActivity))
        applets.setCustomEventHandler(HomeFragment.MINI_APP_ID) { received += it }
        return main
    }

    /**
     * Sends an event as the applet would, as a MiniEvent of name and data serialised with toJson,
     * addressed to MINI_APP_ID.
     */
    private fun fromApplet(name: String, data: String) = applets.sendHostEvent(HomeFragment.MINI_APP_ID, toJson(MiniEvent(name, data)))

    @Test
    fun theHomeScreenStartsTheAppletAndLeavingTheAppClosesIt() {
        startWithApplet()
        "hello".sendMsgToMini(HomeFragment.MINI_APP_ID)
        assertEquals(listOf("hello"), received)

        // After endScreens the applet is expected to be closed, so the message sent next must not
        // reach the handler and received keeps only the first message.
        AppTesting.endScreens()
        "again".sendMsgToMini(HomeFragment.MINI_APP_ID)
        assertEquals(listOf("hello"), received)
    }

    @Test
    fun theStartedAppletsWindowHoldsItsServiceAndPage() {
        startWithApplet()
        assertEquals(HomeFragment.MINI_APP_ID, applet.appContext.appId)
        // The single page must sit directly in the applet activity's root view, and its web view
        // must create an InputWidgetClient for an x-input widget.
        assertTrue(applet.serviceView.isEngineReady())
        val page = applet.pages.single()
        assertSame(applet.findViewById<ViewGroup>(com.syvonix.lib.applet.R.id.root), page.parent)
        assertTrue(page.pageWebView.embeddedWidgets.insertWidget("x-input", mapOf("id" to "name")) is InputWidgetClient)
    }

    @Test
    fun anOpenOrderEventFromTheAppletShowsThatOrdersDetail() {
        val main = startWithApplet()
        // The order event's data is the order number, which must reach ExpressInfoFragment as its
        // orderData argument.
        fromApplet("order", "SO20001")
        idleUntil { main.screen() is ExpressInfoFragment && main.screen()?.view != null }
        assertEquals("SO20001", ExpressInfoFragmentArgs.fromBundle(main.screen()!!.requireArguments()).orderData)
    }

    @Test
    fun theAppletsPickerEventsOpenTheLocationAndImagePickers() {
        startWithApplet()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fromApplet("location", "")
        assertEquals(LocationSelectActivity::class.java.name, app.nextStartedActivity.component?.className)

        // The image event's data is a JSON object whose maxSize and imageType must reach
        // ImageSelectActivity as int extras.
        fromApplet("image", """{"maxSize":3,"imageType":1}""")
        val image: Intent = app.nextStartedActivity
        assertEquals(ImageSelectActivity::class.java.name, image.component?.className)
        assertEquals(3 to 1, image.getIntExtra("maxSize", 0) to image.getIntExtra("imageType", 0))
    }
}
