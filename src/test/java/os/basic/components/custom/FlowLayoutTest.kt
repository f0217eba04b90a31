/*
 * Verifies that a second setTextList call replaces the earlier children rather than adding to
 * them. It also checks that the click callback passed with a list receives the tapped child's
 * text. Each child is read back through its FlowTxtViewBinding.
 */
package os.basic.components.custom

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.basic.components.databinding.FlowTxtViewBinding

@RunWith(RobolectricTestRunner::class)
class FlowLayoutTest {

    @Test
    fun aNewListReplacesTheItemsAndATapHandsOnItsText() {
        var tapped: String? = null
        val history = FlowLayout(RuntimeEnvironment.getApplication())
        history.setTextList(listOf("苹果", "香蕉", "草莓"))
        history.setTextList(listOf("橙子", "葡萄")) { tapped = it }

        val texts = (0 until history.childCount).map { FlowTxtViewBinding.bind(history.getChildAt(it)).textView }
        assertEquals(listOf("橙子", "葡萄"), texts.map(TextView::getText).map(CharSequence::toString))
        history.getChildAt(1).performClick()
        assertEquals("葡萄", tapped)
    }
}
