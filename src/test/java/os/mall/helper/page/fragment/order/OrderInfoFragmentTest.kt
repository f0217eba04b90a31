/*
 * Opens the order detail directly through its global action, as the list would. It checks the
 * texts and countdown of the unpaid order SO20010, then follows its submit button to the price
 * edit screen.
 */
package os.mall.helper.page.fragment.order

import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.OrderFragmentDirections
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class OrderInfoFragmentTest {

    /** D11: the generic detail (opened as its navigation action would) shows an unpaid order and leads to the price edit. */
    @Test
    fun anUnpaidOrdersDetailShowsItAndOffersThePriceEdit() {
        val centre = OrderCentre()
        // Only dataId and orderStatus go in the JSON. The item name awaited below must therefore
        // come from the detail's own load.
        val order = Gson().toJson(mapOf("dataId" to "SO20010", "orderStatus" to 10))
        centre.nav.navigate(OrderFragmentDirections.actionGlobalOrderInfoFragment(order, "ORDER_PAY_PAGE"))
        AppTesting.idleUntil { centre.at(R.id.orderInfoFragment) }
        centre.await("赣南脐橙 3斤装")
        // containsAll needs whole-text matches, unlike await, which matches substrings.
        assertTrue(centre.texts().containsAll(listOf("订单未支付", "鲜果坊西湖店", "SO20010")))
        // The lookup starts from the activity, so it finds the first remainder_time view in the
        // window.
        assertTrue(centre.activity.findViewById<android.view.View>(R.id.remainder_time).isShown)

        centre.click(R.id.submit_btn)
        AppTesting.idleUntil { centre.at(R.id.editPriceFragment) }
        centre.await("赣南脐橙 3斤装")
    }
}
