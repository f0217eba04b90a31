// Stand-in for MPAndroidChart's XAxisRenderer, written for this project; not the library. Draws the x axis
// labels for LineChart; subclasses may place them otherwise.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.floor

open class XAxisRenderer(
    protected val mViewPortHandler: ViewPortHandler,
    protected val mXAxis: XAxis,
    protected val mTrans: Transformer
) {
    val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    /** One label at each whole x value in the axis range; pos is the y pixel that anchor refers to. */
    open fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF) {
        for (i in ceil(mXAxis.mAxisMinimum).toInt()..floor(mXAxis.mAxisMaximum).toInt()) {
            drawLabel(c, mXAxis.valueFormatter.getAxisLabel(i.toFloat(), mXAxis), mTrans.pixelX(i.toFloat()), pos, anchor, 0f)
        }
    }

    /**
     * Draws text at pixels x and y; anchor places the text's box there, (0.5, 0) centring it with its top at y.
     * angleDegrees turns it about that point.
     */
    protected fun drawLabel(c: Canvas, text: String, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
        val height = labelPaint.descent() - labelPaint.ascent()
        c.save()
        c.rotate(angleDegrees, x, y)
        c.drawText(text, x - labelPaint.measureText(text) * anchor.x, y - height * anchor.y - labelPaint.ascent(), labelPaint)
        c.restore()
    }
}
