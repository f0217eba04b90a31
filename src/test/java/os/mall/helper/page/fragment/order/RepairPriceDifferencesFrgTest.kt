/*
 * Opens SO20011 from the awaiting-shipment tab. From its detail it goes through the cancel button
 * to the price top-up screen, types an amount, checks it is shown to two decimals, and submits
 * back to the detail.
 */
package os.mall.helper.page.fragment.order

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class RepairPriceDifferencesFrgTest {

    /** D17: the price top-up lists the order's items and keeps an amount to two decimals. */
    @Test
    fun theOrdersItemsTakeAnAmountKeptToTwoDecimals() {
        val centre = OrderCentre()
        centre.tab(2)
        // openRow idles half a second before tapping, which the row requires between taps.
        centre.openRow(2, centre.loaded(2).indexOf("SO20011"))
        AppTesting.idleUntil { centre.at(R.id.regionInfoFragment) }
        centre.await(centre.string(R.string.take_price))
        centre.click(R.id.cancel_btn)
        AppTesting.idleUntil { centre.at(R.id.repairPriceDifferencesFrg) }
        centre.await("草莓礼盒")

        // Because type clears focus after setting the text, the field's reformatting on leaving
        // runs before the check below.
        centre.type(R.id.search_bar, "3")
        // An input of 3 is expected to read 3.00.
        assertEquals("3.00", centre.activity.findViewById<EditText>(R.id.search_bar).text.toString())
        centre.click(R.id.submit_btn)
        AppTesting.idleUntil { centre.at(R.id.regionInfoFragment) }
    }
}
