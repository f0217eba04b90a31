/*
 * Checks that CustomXAxisRenderer centres each x axis label on the pixel its value maps to. A 300
 * by 100 px content rect and an x axis from 0 to 3 give 100 px per unit, so the values 1, 2 and 3
 * should land at 100, 200 and 300. The Transformer is prepared from both axes before the renderer
 * draws, and a Canvas subclass records where each drawText call puts its label.
 */
package os.basic.components.custom

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomXAxisRendererTest {

    /** The labels 1 to 3 of an axis from 0 to 3 spread over a 300 px wide chart, centred where their values are. */
    @Test
    fun labelsStandWhereTheirValuesAreOnTheChart() {
        val viewPort = ViewPortHandler().apply { content.set(0f, 0f, 300f, 100f) }
        val xAxis = XAxis().apply { axisMinimum = 0f; axisMaximum = 3f }
        val yAxis = YAxis().apply { axisMinimum = 0f; axisMaximum = 1f }
        val transformer = Transformer(viewPort).apply { prepare(xAxis, yAxis) }
        val centres = mutableListOf<Float>()
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                // The recorded x is taken as the text's left edge, so half the measured width is
                // added to get the label's centre.
                centres += x + paint.measureText(text) / 2
            }
        }
        CustomXAxisRenderer(viewPort, xAxis, transformer).drawLabels(canvas, 100f, MPPointF(0.5f, 0f))
        assertEquals(listOf(100f, 200f, 300f), centres.map { Math.round(it).toFloat() })
    }
}
