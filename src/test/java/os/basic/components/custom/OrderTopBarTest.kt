/*
 * Builds an OrderTopBar through its Builder with the middle-title style, a title, an icon and a
 * back handler. The inflated layout is then inspected through OrderTopBarLayoutBinding bound to
 * the bar's first child. The middle title must be visible with the text, the left title gone and
 * the icon shown with a drawable, and one click on the back area must run the handler once.
 */
package os.basic.components.custom

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.basic.components.R
import os.basic.components.databinding.OrderTopBarLayoutBinding

@RunWith(RobolectricTestRunner::class)
class OrderTopBarTest {

    @Test
    fun theBuilderShowsTheMiddleTitleWithItsIconAndRunsTheBackEvent() {
        var backs = 0
        val bar = OrderTopBar(RuntimeEnvironment.getApplication()).run {
            Builder().setTitleStyle(OrderTopBar.TitleStyle.MIDDLE_TITLE).setTitle("订单详情")
                .setMiddleTitleIcon(R.drawable.icon_order_take).setOnBackEvent { backs++ }.build()
        }
        val views = OrderTopBarLayoutBinding.bind(bar.getChildAt(0))

        assertEquals(View.VISIBLE, views.middleTitle.visibility)
        assertEquals("订单详情", views.middleTitle.text.toString())
        assertEquals(View.GONE, views.leftTitle.visibility)
        assertTrue(views.middleTitleIcon.visibility == View.VISIBLE && views.middleTitleIcon.drawable != null)
        views.backLayout.performClick()
        assertEquals(1, backs)
    }
}
