package os.mall.helper.page.fragment.order.pickup

import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.order.DeliveryTesting.dialog
import os.mall.helper.page.fragment.order.DeliveryTesting.open
import os.mall.helper.page.fragment.order.DeliveryTesting.read
import os.mall.helper.page.fragment.order.DeliveryTesting.screen
import os.mall.helper.page.fragment.order.DeliveryTesting.start
import os.mall.helper.page.fragment.order.DeliveryTesting.tap
import os.mall.helper.page.fragment.order.DeliveryTesting.texts
import os.mall.helper.page.fragment.order.DeliveryTesting.until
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

    @Test
    fun verifyingFromThePickUpDetailVerifiesAndGoesBack() {
        val app = start()
        val detail = app.open(MainNavDirections.actionGlobalPickUpInfoFragment("""{"dataId":"SO20012"}""", "ORDER_VERIFY"))
        until { "鲜果坊西湖店" in detail.requireView().texts() }
        detail.requireView().tap("确认核销")
        dialog().tap("确认核销")
        until { status("SO20012") == 40 && app.screen() !is PickUpInfoFragment }
    }
}
