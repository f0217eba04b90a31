/*
 * Checks the order centre's seven tab titles and that the pick-up code entry and the search follow
 * the selected tab. The code entry is hidden on the first tab; on tab 4 it opens the code input
 * screen. After navigating back, the test opens the search from tab 2 and checks the tab index
 * passed to it.
 */
package os.mall.helper.page.fragment

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {

    /** D1: the order centre shows its seven tabs; the pick-up code entry and the search follow the tab. */
    @Test
    fun theTabsListTheOrdersAndSearchAndCodeEntryFollowTheTab() {
        val centre = OrderCentre()
        val tabs = centre.activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(
            listOf("全部", "待付款", "待发货", "已发货", "待核销", "待审核", "待退款"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The scan layout, which holds the code entry, is not shown on the first tab.
        assertFalse(centre.activity.findViewById<android.view.View>(R.id.scan_layout).isShown)

        centre.tab(4)
        centre.click(R.id.scan_layout)
        AppTesting.idleUntil { centre.at(R.id.inputVerificationCodeFragment) }
        // navigateUp returns to the order list, and the wait also requires its view to be rebuilt
        // before tab 2 is selected.
        centre.nav.navigateUp()
        AppTesting.idleUntil { centre.at(R.id.orderFragment) && centre.orders()?.view != null }

        centre.tab(2)
        centre.click(R.id.linearLayout8)
        AppTesting.idleUntil { centre.at(R.id.orderSearchFragment) }
        // The search screen receives the tab it was opened from as the argument "tab_pos".
        assertEquals(2, centre.nav.currentBackStackEntry!!.arguments!!.getInt("tab_pos"))
    }
}
