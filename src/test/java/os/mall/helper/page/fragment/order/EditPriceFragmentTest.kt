/*
 * Edits the price of the unpaid order SO20010 from its row on the all-orders tab, then returns to
 * the list and checks the new due amount twice: on that row, and in the order stored by the
 * backend.
 */
package os.mall.helper.page.fragment.order

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import os.basic.components.R as BasicR

@RunWith(RobolectricTestRunner::class)
class EditPriceFragmentTest {

    /** D10: a discount on an unpaid order lowers the amount its row shows due. */
    @Test
    fun aDiscountLowersWhatTheListShowsDue() {
        val centre = OrderCentre()
        // loaded waits for the tab's first load to settle. The index is used twice: to click the
        // row's button now, and to scroll back to the same row after the edit.
        val index = centre.loaded(0).indexOf("SO20010")
        centre.clickRow(0, index, BasicR.id.operate_btn)
        AppTesting.idleUntil { centre.at(R.id.editPriceFragment) }
        centre.await("赣南脐橙 3斤装")

        // type sets the text and then clears focus. The amount 32.90 awaited next is what this
        // input is expected to produce.
        centre.type(R.id.search_bar, "5")
        centre.click(R.id.submit_btn)
        centre.await("32.90")
        centre.click(R.id.confirm_button)

        // Waits for both the list screen and its first page's view, because scrollTo reads that
        // page's RecyclerView and would fail without it.
        AppTesting.idleUntil { centre.at(R.id.orderFragment) && centre.page(0)?.view != null }
        centre.scrollTo(0, index)
        centre.await("32.90")
        // The 0.001 delta absorbs floating-point error in the stored double.
        assertEquals(32.9, centre.backend.state.orders.first { it.dataId == "SO20010" }.actualAmount, 0.001)
    }
}
