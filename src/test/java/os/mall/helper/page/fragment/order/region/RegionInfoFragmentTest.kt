package os.mall.helper.page.fragment.order.region

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre
import os.mall.helper.testing.AppTesting
import os.basic.components.R as BasicR

@RunWith(RobolectricTestRunner::class)
class RegionInfoFragmentTest {

    /** D13: a same-city order to ship shows its detail with top-up and delivery, and prints its ticket. */
    @Test
    fun aSameCityOrderToShipShowsItsDetailAndPrints() {
        val centre = OrderCentre()
        centre.openRow(0, centre.loaded(0).indexOf("SO20011"))
        AppTesting.idleUntil { centre.at(R.id.regionInfoFragment) }
        centre.await("草莓礼盒")
        val texts = centre.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("鲜果坊天河店", centre.string(R.string.take_price), centre.string(BasicR.string.immediate_delivery))))

        centre.click(R.id.print_btn)
        AppTesting.idleUntil { centre.backend.state.prints.isNotEmpty() }
        assertEquals(listOf("SO20011"), centre.backend.state.prints.single().orderIds)
    }
}
