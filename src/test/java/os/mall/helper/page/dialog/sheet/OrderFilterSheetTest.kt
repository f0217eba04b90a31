/*
 * Checks that each group of choices in the order centre's filter sheet keeps one choice. Express
 * delivery and self pickup sit in one group, so the second click deselects the first. The
 * last-month choice belongs to another group and stays selected beside it.
 */
package os.mall.helper.page.dialog.sheet

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre

@RunWith(RobolectricTestRunner::class)
class OrderFilterSheetTest {

    /** D18: the order centre's filter sheet keeps one choice per group. */
    @Test
    fun eachGroupOfTheOrderFilterKeepsOneChoice() {
        val centre = OrderCentre()
        centre.click(R.id.order_filter)
        centre.click(R.id.express_delivery_btn)
        centre.click(R.id.self_pickup_btn)
        centre.click(R.id.last_month_btn)
        val selected = listOf(R.id.express_delivery_btn, R.id.self_pickup_btn, R.id.intra_city_service_btn, R.id.last_month_btn)
            .map { centre.shown(it).isSelected }
        // The flags follow the id list: express false, self pickup true, intra-city false, last
        // month true.
        assertEquals(listOf(false, true, false, true), selected)
    }
}
