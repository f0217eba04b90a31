package os.mall.helper.page.fragment.order

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.R
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class OrderSearchFragmentTest {

    private fun search(centre: OrderCentre, word: String) {
        centre.type(R.id.search_bar, word)
        centre.click(R.id.search_txt)
    }

    /** D8: a search the server does not answer in time says so, rather than showing no orders. */
    @Test
    fun aSearchTheServerDoesNotAnswerInTimeSaysSo() {
        val centre = OrderCentre()
        centre.click(R.id.linearLayout8)
        AppTesting.idleUntil { centre.at(R.id.orderSearchFragment) }
        synchronized(centre.backend) { // the stand-in answers no request while this is held
            search(centre, "SO20010")
            AppTesting.idleUntil(30_000) { AppTesting.lastToast() == "网络连接超时，请稍后重试" }
        }
    }

    /** D8: a search is kept in the history; a blank one is refused. */
    @Test
    fun aSearchIsKeptInTheHistoryAndABlankOneIsRefused() {
        val centre = OrderCentre()
        centre.click(R.id.linearLayout8)
        AppTesting.idleUntil { centre.at(R.id.orderSearchFragment) }

        search(centre, " ")
        assertEquals(centre.string(R.string.search_bar_hint), AppTesting.lastToast())
        assertTrue(centre.at(R.id.orderSearchFragment))

        search(centre, "13700000103")
        AppTesting.idleUntil { centre.at(R.id.orderSearchResultFragment) }
        assertEquals("13700000103,", DataStoreInstance.readStringData("HISTORY_KEY"))
        centre.nav.navigateUp()
        centre.await("13700000103")
    }

    /** D9: the results come from the tab searched; no match shows the empty state. */
    @Test
    fun resultsComeFromTheTabSearchedAndNoMatchShowsTheEmptyState() {
        val centre = OrderCentre()
        centre.tab(1)
        centre.click(R.id.linearLayout8)
        AppTesting.idleUntil { centre.at(R.id.orderSearchFragment) }
        search(centre, "13700000101")
        AppTesting.idleUntil { centre.at(R.id.orderSearchResultFragment) }
        centre.await("SO20010")
        assertTrue(centre.texts().none { it.contains("SO20001") || it.contains("SO20005") })

        centre.nav.navigateUp()
        search(centre, "13999999999")
        AppTesting.idleUntil { centre.at(R.id.orderSearchResultFragment) }
        centre.await(centre.string(R.string.search_empty_tip))
    }
}
