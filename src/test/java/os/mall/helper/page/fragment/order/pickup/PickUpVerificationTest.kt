package os.mall.helper.page.fragment.order.pickup

import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.page.fragment.OrderFragment
import os.mall.helper.page.fragment.order.DeliveryTesting.dialog
import os.mall.helper.testing.read
import os.mall.helper.testing.screen
import os.mall.helper.page.fragment.order.DeliveryTesting.start
import os.mall.helper.page.fragment.order.DeliveryTesting.tap
import os.mall.helper.testing.texts
import os.mall.helper.page.fragment.order.DeliveryTesting.until
import os.mall.helper.testing.withText
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn

/** Pick-up verification (E1-E4): the pick-up list, verifying an order from it or its detail, and by a typed code. */
@RunWith(RobolectricTestRunner::class)
class PickUpVerificationTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
    }

    private fun status(id: String) = backend.read { orders.first { it.dataId == id }.orderStatus }

    /** The order tab on its pick-up list, its tab tapped. */
    private fun pickUpList(): MainActivity = start().apply {
        until { screenView().withText("待核销") != null }
        (screenView().withText("待核销")!!.parent as View).performClick()
    }

    private fun MainActivity.pager(): ViewPager2 = screen()!!.requireView().findViewById(R.id.view_pager2)

    private fun MainActivity.listTexts(): List<String> = pager().texts()

    private fun MainActivity.screenView(): View = screen()!!.requireView()

    /** E1: the pick-up list shows the orders waiting for pick-up, and only those. */
    @Test
    fun thePickUpListHoldsTheOrdersWaitingForPickUp() {
        val app = pickUpList()
        until { app.listTexts().any { it.endsWith("SO20012") } }
        assertEquals(listOf("SO20012"), app.listTexts().filter { it.contains("SO200") }.map { it.takeLast(7) })
    }

    /** E2: the list's verify action, confirmed, verifies the order and it leaves the list. */
    @Test
    fun verifyingAnOrderFromTheListTakesItOffTheList() {
        val app = pickUpList()
        until { app.listTexts().any { it.endsWith("SO20012") } }
        app.pager().tap("核销")
        dialog().tap("确认核销")
        until { status("SO20012") == 40 }
        until { AppTesting.lastToast() == "核销成功" && app.listTexts().none { it.endsWith("SO20012") } }
    }

    /** E3: a typed pick-up code verifies its order and the app goes back to the order tab. */
    @Test
    fun aTypedPickUpCodeVerifiesItsOrder() {
        val app = pickUpList()
        app.screenView().tap("核销码核销")
        until { app.screen()?.view?.findViewById<EditText>(R.id.verify_code_input) != null }
        app.screenView().findViewById<EditText>(R.id.verify_code_input).setText("731562")
        app.screenView().tap("确认核销")
        until { status("SO20012") == 40 && app.screen() is OrderFragment }
    }

    /** E3's error path: a wrong code shows the server's reason, verifies nothing and clears the field. */
    @Test
    fun aWrongPickUpCodeIsRefusedAndCleared() {
        val app = pickUpList()
        app.screenView().tap("核销码核销")
        until { app.screen()?.view?.findViewById<EditText>(R.id.verify_code_input) != null }
        val code = app.screenView().findViewById<EditText>(R.id.verify_code_input)
        code.setText("000000")
        app.screenView().tap("确认核销")
        until { AppTesting.lastToast() == "核销码无效" }
        assertEquals("", code.text.toString())
        assertEquals(33, status("SO20012"))
    }

    /** E4: the order's pick-up detail, opened from its row, verifies it, goes back, and the list reloads without it. */
    @Test
    fun verifyingFromThePickUpDetailVerifiesAndGoesBack() {
        val app = pickUpList()
        until { app.listTexts().any { it.endsWith("SO20012") } }
        app.pager().tap(app.listTexts().first { it.endsWith("SO20012") })
        until { app.screen() is PickUpInfoFragment && "鲜果坊西湖店" in app.screenView().texts() }
        app.screenView().tap("确认核销")
        dialog().tap("确认核销")
        until { status("SO20012") == 40 && app.screen() is OrderFragment }
        until { app.listTexts().none { it.endsWith("SO20012") } }
    }
}
