/*
 * Acts on the single request in the audit tab (5) and in the refund tab (6). For each, it taps the
 * row's operate button and then submit. It then waits for the tab to empty and checks the toast,
 * the request's status and its order's status in the backend state.
 */
package os.mall.helper.page.fragment.order

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.basic.components.R as BasicR
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class OrderCheckListsTest {

    /** D6: passing a request awaiting audit takes it off the audit list. */
    @Test
    fun passingAnAuditMovesTheRequestOnToTheRefundList() {
        val centre = OrderCentre()
        // tab switches the pager without animation and waits until that page's fragment has a
        // view.
        centre.tab(5)
        assertEquals(listOf("RD30001"), centre.loaded(5))
        // clickRow scrolls row 0 into view before clicking its operate_btn.
        centre.clickRow(5, 0, BasicR.id.operate_btn)
        // If several submit_btn views are shown, click takes the last one, which is the topmost
        // dialog's.
        centre.click(R.id.submit_btn)
        // Waits on the rows themselves, because the list only empties once it reloads after the
        // action.
        AppTesting.idleUntil { centre.rows(5).isEmpty() }
        assertEquals(centre.string(R.string.already_pass), AppTesting.lastToast())
        // Both statuses are read from the backend state, not the screen, so the test shows the
        // server-side change as well as the UI.
        assertEquals(4, centre.backend.state.refunds.first { it.detailId == "RD30001" }.status)
        assertEquals(51, centre.backend.state.orders.first { it.dataId == "SO20013" }.orderStatus)
    }

    /** D7: confirming a refund takes it off the list and closes the order. */
    @Test
    fun confirmingARefundClosesTheOrder() {
        val centre = OrderCentre()
        centre.tab(6)
        // This tab must hold exactly this one request, or the row index 0 used below would point
        // elsewhere.
        assertEquals(listOf("RD30002"), centre.loaded(6))
        centre.clickRow(6, 0, BasicR.id.operate_btn)
        centre.click(R.id.submit_btn)
        AppTesting.idleUntil { centre.rows(6).isEmpty() }
        assertEquals(centre.string(R.string.refundCon_success), AppTesting.lastToast())
        assertEquals(5, centre.backend.state.refunds.first { it.detailId == "RD30002" }.status)
        assertEquals(63, centre.backend.state.orders.first { it.dataId == "SO20014" }.orderStatus)
    }
}
