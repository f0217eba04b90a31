/*
 * Checks that LogisticsInfoAdapter highlights only the newest tracking event after a list update.
 * show submits a list and waits until the adapter holds the new count. It then measures and lays
 * out the RecyclerView at 400 by 4000 so every row is bound as a child. Turning off the item
 * animator keeps animation views out of the children being counted.
 */
package os.basic.components.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.basic.components.R
import os.basic.components.databinding.LogisticsInfoItemBinding
import os.basic.model.resp.Track
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class LogisticsInfoAdapterTest {

    /**
     * Builds a track that differs only in its time and in the text 到达 followed by that time.
     */
    private fun track(time: String) = Track("到达 $time", time, "", "", "2", "运输中", "2", "运输中")

    /** A trace shown again with a newer event on top draws only the new head as the latest event. */
    @Test
    fun aNewerEventLeavesOneHighlightedHead() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = LogisticsInfoAdapter()
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null; this.adapter = adapter }
        fun show(tracks: List<Track>) {
            adapter.submitList(tracks)
            AppTesting.idleUntil { adapter.itemCount == tracks.size }
            list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 4000)
        }
        show(listOf(track("10:00"), track("09:00")))
        // The new 11:00 head moves the old 10:00 head to row 1, and that row must no longer draw
        // the red point.
        show(listOf(track("11:00"), track("10:00"), track("09:00")))
        val red = context.getColor(R.color.red)
        val rows = (0 until list.childCount).map { LogisticsInfoItemBinding.bind(list.getChildAt(it)) }
        assertEquals(3, rows.size)
        // Exactly one row's point has the red background.
        assertEquals(1, rows.count { (it.circlePoint.background as ColorDrawable).color == red })
    }
}
