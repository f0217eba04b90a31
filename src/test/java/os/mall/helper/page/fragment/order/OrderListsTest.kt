package os.mall.helper.page.fragment.order

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.basic.components.R as BasicR
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.read
import standin.backend.Order
import standin.backend.OrderItem

@RunWith(RobolectricTestRunner::class)
class OrderListsTest {

    private fun order(id: String, daysAgo: Int) =
        Order(dataId = id, tenantId = "T1001", storeId = "S1001", customerId = "C1001", daysAgo = daysAgo, items = mutableListOf(OrderItem("W1001")))

    /** D2: all orders, paged by 20, newest first; pulling down reloads them. */
    @Test
    fun allOrdersArePagedAndPullingRefreshesThem() {
        // 15 seed orders and 10 older ones: two pages of 20
        val centre = OrderCentre { backend -> (1..10).forEach { backend.addOrder(order("SO1%04d".format(it), 10 + it)) } }
        centre.loaded(0)
        centre.scrollTo(0, 19)
        AppTesting.idleUntil { centre.rows(0).size == 25 }
        assertEquals("SO20015", centre.rows(0).first())
        assertEquals("SO10010", centre.rows(0).last())

        centre.backend.addOrder(order("SO30001", 0).apply { time = "23:59:00" })
        centre.pullToRefresh(0)
        AppTesting.idleUntil { centre.rows(0).size == 26 }
        assertEquals("SO30001", centre.rows(0).first())
    }

    /** D3: the awaiting-payment tab lists the unpaid orders and no others. */
    @Test
    fun awaitingPaymentListsTheUnpaidOrdersOnly() {
        val centre = OrderCentre()
        centre.tab(1)
        assertEquals(listOf("SO20010"), centre.loaded(1))
    }

    /** Pulling down an empty list ends the pull's spinner once the list is loaded. */
    @Test
    fun pullingDownAnEmptyListEndsItsSpinner() {
        val centre = OrderCentre { backend -> backend.read { orders.removeIf { it.dataId == "SO20010" } } }
        centre.tab(1)
        assertEquals(emptyList<String>(), centre.loaded(1))
        val swipe = centre.page(1)!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh)
        swipe.isRefreshing = true // as the pull leaves it
        centre.pullToRefresh(1)
        AppTesting.idleUntil { !swipe.isRefreshing }
    }

    /** D2: a list the server does not answer in time says so, rather than showing no orders. */
    @Test
    fun aListTheServerDoesNotAnswerInTimeSaysSo() {
        val centre = OrderCentre()
        centre.loaded(0)
        synchronized(centre.backend) { // the stand-in answers no request while this is held
            centre.pullToRefresh(0)
            AppTesting.idleUntil(30_000) { AppTesting.lastToast() == "网络连接超时，请稍后重试" }
        }
    }

    /** D2: the review button of an order awaiting review opens that order. */
    @Test
    fun theReviewButtonOfAnOrderAwaitingReviewOpensIt() {
        val centre = OrderCentre { backend -> backend.addOrder(order("SO30020", 0).apply { orderStatus = 20; paid = true; time = "23:59:00" }) }
        assertEquals("SO30020", centre.loaded(0).first())
        centre.clickRow(0, 0, BasicR.id.operate_btn)
        AppTesting.idleUntil { centre.at(R.id.expressInfoFragment) }
    }

    /** D4: the awaiting-shipment tab lists the orders to ship and the partly shipped. */
    @Test
    fun awaitingShipmentListsTheOrdersToShipAndPartlyShipped() {
        val centre = OrderCentre()
        centre.tab(2)
        assertEquals(listOf("SO20015", "SO20011", "SO20009"), centre.loaded(2))
    }

    /** D5: the shipped tab lists the shipped orders, not the finished ones. */
    @Test
    fun shippedListsTheShippedOrdersButNotTheFinishedOnes() {
        val centre = OrderCentre()
        centre.tab(3)
        assertEquals(listOf("SO20008", "SO20003"), centre.loaded(3))
    }
}
