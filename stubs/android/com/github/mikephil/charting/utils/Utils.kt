// Stand-in for MPAndroidChart's utils (com.github.mikephil.charting.utils), written for this project; not the
// library. A point, the chart's content area, and the mapping of chart values to pixels in that area.
package com.github.mikephil.charting.utils

import android.graphics.RectF
import com.github.mikephil.charting.components.AxisBase

class MPPointF @JvmOverloads constructor(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f)

/** The rectangle, in pixels, that the chart's data is drawn in. */
class ViewPortHandler {
    val content = RectF()
}

/** Maps chart values to pixels of the view port, from the axes' current ranges. */
class Transformer(private val viewPort: ViewPortHandler) {
    private var xMin = 0f
    private var xSpan = 1f
    private var yMin = 0f
    private var ySpan = 1f

    fun prepare(xAxis: AxisBase, yAxis: AxisBase) {
        xMin = xAxis.mAxisMinimum
        xSpan = xAxis.mAxisMaximum - xMin
        yMin = yAxis.mAxisMinimum
        ySpan = yAxis.mAxisMaximum - yMin
    }

    fun pixelX(x: Float) = viewPort.content.left + (x - xMin) / xSpan * viewPort.content.width()

    fun pixelY(y: Float) = viewPort.content.bottom - (y - yMin) / ySpan * viewPort.content.height()

    /** Turns (x, y) chart value pairs into pixels, in place. */
    fun pointValuesToPixel(pts: FloatArray) {
        for (i in 0 until pts.size - 1 step 2) {
            pts[i] = pixelX(pts[i])
            pts[i + 1] = pixelY(pts[i + 1])
        }
    }
}
