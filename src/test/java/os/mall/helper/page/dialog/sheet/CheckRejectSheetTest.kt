/*
 * Drives the rejection sheet reached from the order centre's tab 5 against the test backend. The
 * sheet is submitted twice: once with a reason of only spaces, which is refused, and once with a
 * reason and a remark. After each submit the refund record, the order status and the last toast
 * are checked.
 */
package os.mall.helper.page.dialog.sheet

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre
import os.mall.helper.testing.AppTesting
import os.basic.components.R as BasicR

@RunWith(RobolectricTestRunner::class)
class CheckRejectSheetTest {

    /** D15: a rejection needs a reason, and carries it and the remark. */
    @Test
    fun aRejectionNeedsAReasonAndCarriesIt() {
        val centre = OrderCentre()
        // The rows are opened only after tab 5 has loaded; the first row's operate button opens
        // the sheet, and await waits for its title text.
        centre.tab(5)
        centre.loaded(5)
        centre.clickRow(5, 0, BasicR.id.operate_view_btn)
        centre.await(centre.string(R.string.order_check_reject))

        // A reason of only spaces counts as empty, so the hint toast shows and refund RD30001
        // keeps status 1.
        centre.type(R.id.reject_reason_edit, "  ")
        centre.click(R.id.submit_btn)
        assertEquals(centre.string(BasicR.string.reject_reason_hint_txt), AppTesting.lastToast())
        assertEquals(1, centre.backend.state.refunds.first { it.detailId == "RD30001" }.status)

        centre.type(R.id.reject_reason_edit, "商品已发出")
        centre.type(R.id.remark_edit, "请联系客服")
        centre.click(R.id.submit_btn)
        // A successful rejection removes the row from tab 5, so an empty tab marks that the
        // request has finished.
        AppTesting.idleUntil { centre.rows(5).isEmpty() }
        val refund = centre.backend.state.refunds.first { it.detailId == "RD30001" }
        // The rejected refund holds status 2 with the typed reason and remark, and its order
        // SO20013 moves to status 52.
        assertEquals(listOf(2, "商品已发出", "请联系客服"), listOf(refund.status, refund.auditReason, refund.auditMemo))
        assertEquals(52, centre.backend.state.orders.first { it.dataId == "SO20013" }.orderStatus)
        assertEquals(centre.string(R.string.already_reject_toast), AppTesting.lastToast())
    }
}
