package os.mall.helper.page.fragment.order.express

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre
import os.mall.helper.testing.AppTesting
import os.basic.components.R as BasicR

@RunWith(RobolectricTestRunner::class)
class ExpressInfoFragmentTest {

    /** D12: an express order's row opens its detail: store, items, masked receiver and the button of its status. */
    @Test
    fun anExpressOrderToShipShowsItsDetailAndOffersDelivery() {
        val centre = OrderCentre()
        centre.openRow(0, centre.loaded(0).indexOf("SO20009"))
        AppTesting.idleUntil { centre.at(R.id.expressInfoFragment) }
        centre.await("红富士苹果 5斤装")
        val texts = centre.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("鲜果坊西湖店", "周九 137****0107", centre.string(BasicR.string.immediate_delivery))))
    }
}
