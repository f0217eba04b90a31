/*
 * Checks that the picture source sheet reports the tapped source to its host and then closes. A
 * fragment implementing PictureSelectEvent is attached to a plain activity and passed to the
 * sheet. The sheet is shown in the host's child fragment manager, and a tap on the shop library
 * entry must leave exactly one reported type.
 */
package os.mall.helper.page.dialog.sheet

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.mall.helper.R
import os.mall.helper.testing.AppTesting

/** The page that asks for a picture source, as the product editor does. */
class PictureSourceHost : Fragment(), PictureSelectEvent {
    /**
     * Each type the sheet reports is appended in order, so a repeated report would show as a
     * second entry.
     */
    val chosen = mutableListOf<Int>()

    override fun onPictureTypeSelect(type: Int) {
        chosen += type
    }
}

@RunWith(RobolectricTestRunner::class)
class PictureSelectSheetTest {
    @Test
    fun theChosenSourceIsReportedAndTheSheetCloses() {
        val host = PictureSourceHost()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The sheet is given the host as the receiver of its result, not just as a parent.
        val sheet = PictureSelectSheet(host)
        sheet.show(host.childFragmentManager, "PICTURE_SELECT_SHEET")
        // show commits asynchronously, so the wait makes sure the layout exists before a view
        // inside it is clicked.
        AppTesting.idleUntil { sheet.view != null }

        sheet.requireView().findViewById<View>(R.id.shop_lib).performClick()

        AppTesting.idleUntil { !sheet.isAdded }
        // The shop library entry reports type 2, and only once.
        assertEquals(listOf(2), host.chosen)
    }
}
