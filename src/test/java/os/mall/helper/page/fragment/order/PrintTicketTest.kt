/*
 * Prints the one order on tab 4 from its row's operate_view_btn, in two cases. First with the
 * printers as seeded, checking the backend's print log and the success toast. Then with every
 * printer set to local printing, checking the refusal toast and an empty log.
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
class PrintTicketTest {

    /** D16: a row's print sends the order to the cloud printer. */
    @Test
    fun printingSendsTheOrderToTheCloudPrinter() {
        val centre = OrderCentre()
        centre.tab(4)
        assertEquals(listOf("SO20012"), centre.loaded(4))
        centre.clickRow(4, 0, BasicR.id.operate_view_btn)
        AppTesting.idleUntil { centre.backend.state.prints.isNotEmpty() }
        // single() fails unless exactly one print job was recorded.
        assertEquals(listOf("SO20012"), centre.backend.state.prints.single().orderIds)
        AppTesting.idleUntil { AppTesting.lastToast() == centre.string(R.string.print_success) }
    }

    /** D16 rule: with cloud printing off, nothing is printed and the user is told. */
    @Test
    fun withCloudPrintingOffNothingIsPrinted() {
        // prepare runs before the activity starts, so the app never sees the original printer
        // settings.
        val centre = OrderCentre { backend -> backend.state.printers.forEach { it.useLocalPrint = true } }
        centre.tab(4)
        centre.loaded(4)
        centre.clickRow(4, 0, BasicR.id.operate_view_btn)
        // Waiting for the toast first means the empty log is checked only after the click has been
        // handled.
        AppTesting.idleUntil { AppTesting.lastToast() == centre.string(R.string.cloud_print_close_tip) }
        assertEquals(0, centre.backend.state.prints.size)
    }
}
