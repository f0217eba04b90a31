package os.basic.components.custom

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler, xAxis: XAxis, transformer: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    /**
     * Replaces the default label placement. Bounds are truncated to integers, so min -0.5 and max
     * 3.7 loop over 0..3 and draw labels at 1, 2 and 3.
     */
    override fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF) {
        // Draw one label per integer step, skipping the label at 0
        for (i in mXAxis.mAxisMinimum.toInt()..mXAxis.mAxisMaximum.toInt()) {
            if (i == 0) continue
            val label = mXAxis.valueFormatter.getFormattedValue(i.toFloat(), mXAxis)

            // The label goes where the chart's transformer puts the value on screen.
            val position = floatArrayOf(i.toFloat(), 0f)
            mTrans.pointValuesToPixel(position)
            drawLabel(c, label, position[0], pos, anchor, 0f)
        }
    }
}
