/*
 * Opens the audit tab's one request in its detail and checks the texts shown. It then passes the
 * request and checks that the audit list it returns to is empty and that the backend's request was
 * updated.
 */
package os.mall.helper.page.fragment.order.check

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class OrderCheckInfoFragmentTest {

    /** D14: the after-sales detail shows the request; passing it returns to an updated audit list. */
    @Test
    fun passingFromTheDetailReturnsToAnUpdatedAuditList() {
        val centre = OrderCentre()
        centre.tab(5)
        centre.loaded(5)
        // openRow taps the whole row, not its operate button, so the detail opens instead of the
        // direct action.
        centre.openRow(5, 0)
        AppTesting.idleUntil { centre.at(R.id.orderCheckInfoFragment) }
        centre.await("不想要了")
        assertTrue(centre.texts().contains("待审核"))

        centre.click(R.id.submit_btn)
        // The second click goes to the last shown submit_btn, which is the topmost dialog's if the
        // first click opened one.
        centre.click(R.id.submit_btn)
        // The page's view must exist before rows can read its adapter.
        AppTesting.idleUntil { centre.at(R.id.orderFragment) && centre.page(5)?.view != null }
        AppTesting.idleUntil { centre.rows(5).isEmpty() }
        assertEquals(4, centre.backend.state.refunds.first { it.detailId == "RD30001" }.status)
    }
}
