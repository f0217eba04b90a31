// Stand-in for MPAndroidChart's charts (com.github.mikephil.charting.charts), written for this project; not the
// library. LineChart keeps the data, axes, marker and settings the code gives it and draws them plainly: axis
// labels and grid, the line through the entries with their circles and values, and, after a touch, the
// highlighted entry with the marker. No zoom, no scroll, no legend or description text.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.ceil

/** A chart with x and y axes over data of type T. */
abstract class BarLineChartBase<T : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    /**
     * Description and legend are kept but never drawn here, whereas the library's LineChart draws
     * both by default.
     */
    val description = Description()
    val legend = Legend()
    var marker: IMarker? = null
        set(value) {
            field = value
            invalidate()
        }
    var data: T? = null
        set(value) {
            field = value
            highlighted = null
            invalidate()
        }
    protected var highlighted: Highlight? = null
    protected val viewPortHandler = ViewPortHandler()
    protected val transformer = Transformer(viewPortHandler)
    /** The share of the x range drawn so far, below 1 while animateX runs. */
    protected var phaseX = 1f
    private var doubleTapToZoom = true

    /** Kept only: this chart does not zoom. */
    fun setDoubleTapToZoomEnabled(enabled: Boolean) {
        // The flag is only stored and this chart never zooms, while the library zooms on double
        // tap when it is on.
        doubleTapToZoom = enabled
    }

    /** Draws the data in from left to right over the given time. */
    fun animateX(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseX = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }
}

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BarLineChartBase<LineData>(context, attrs) {
    private val density = resources.displayMetrics.density
    private val xLabels = XAxisRenderer(viewPortHandler, xAxis, transformer)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * density }

    init {
        xLabels.labelPaint.textSize = 10 * density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val entries = set.entries
        if (entries.isEmpty()) return
        // The axes span exactly the data's range here, without the spare room the library's y axes
        // add above and below by default.
        xAxis.calculate(entries.minOf { it.x }, entries.maxOf { it.x })
        for (axis in listOf(axisLeft, axisRight)) axis.calculate(entries.minOf { it.y }, entries.maxOf { it.y })
        val labelRoom = 20 * density
        val top = xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.TOP
        val bottom = xAxis.isEnabled && xAxis.position == XAxis.XAxisPosition.BOTTOM
        val content = viewPortHandler.content
        // These margins are fixed dp sizes, not measured from the label texts as the library does.
        content.set(
            if (axisLeft.isEnabled) 40 * density else 10 * density,
            16 * density + if (top) labelRoom else 0f,
            width - if (axisRight.isEnabled) 40 * density else 10 * density,
            height - 8 * density - if (bottom) labelRoom else 0f
        )
        if (content.width() <= 0 || content.height() <= 0) return
        transformer.prepare(xAxis, axisLeft)
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT)
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT)
        if (xAxis.isEnabled) drawXAxis(canvas, if (top) content.top else content.bottom, top)

        val drawn = entries.take(ceil(entries.size * phaseX).toInt())
        val line = Path()
        drawn.forEachIndexed { i, e ->
            if (i == 0) line.moveTo(px(e), py(e)) else line.lineTo(px(e), py(e))
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = set.lineWidth * density
        paint.color = set.color
        canvas.drawPath(line, paint)
        paint.style = Paint.Style.FILL
        text.color = set.color
        text.textAlign = Paint.Align.CENTER
        drawn.forEachIndexed { i, e ->
            paint.color = set.circleColorList.let { it[i % it.size] }
            canvas.drawCircle(px(e), py(e), set.circleRadiusDp * density, paint)
            paint.color = set.circleHoleColor
            canvas.drawCircle(px(e), py(e), set.circleHoleRadius * density, paint)
            canvas.drawText(set.valueFormatter.getFormattedValue(e.y), px(e), py(e) - (set.circleRadiusDp + 3) * density, text)
        }

        val h = highlighted ?: return
        val e = entries.firstOrNull { it.x == h.x } ?: return
        paint.color = set.highLightColor
        paint.strokeWidth = density
        canvas.drawLine(px(e), content.top, px(e), content.bottom, paint)
        marker?.run {
            refreshContent(e, h)
            draw(canvas, px(e), py(e))
        }
    }

    private fun px(e: Entry) = transformer.pixelX(e.x)

    private fun py(e: Entry) = transformer.pixelY(e.y)

    private fun drawYAxis(canvas: Canvas, axis: YAxis, x: Float, align: Paint.Align) {
        if (!axis.isEnabled) return
        val content = viewPortHandler.content
        text.color = Color.DKGRAY
        text.textAlign = align
        val gap = if (align == Paint.Align.RIGHT) -4 * density else 4 * density
        // There are always five labels that split the range evenly, so a range of 0 to 8 gives 0,
        // 2, 4, 6 and 8; the library's label count and interval rounding play no part.
        for (i in 0..4) {
            val value = axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / 4
            val y = content.bottom - content.height() * i / 4
            if (axis.gridLines) line(canvas, axis, content.left, y, content.right, y)
            canvas.drawText(axis.valueFormatter.getAxisLabel(value, axis), x + gap, y - (text.ascent() + text.descent()) / 2, text)
        }
        if (axis.axisLine) line(canvas, axis, x, content.top, x, content.bottom)
    }

    private fun drawXAxis(canvas: Canvas, y: Float, top: Boolean) {
        val content = viewPortHandler.content
        if (xAxis.gridLines) {
            var x = ceil(xAxis.mAxisMinimum)
            while (x <= xAxis.mAxisMaximum) {
                line(canvas, xAxis, transformer.pixelX(x), content.top, transformer.pixelX(x), content.bottom)
                x++
            }
        }
        if (xAxis.axisLine) line(canvas, xAxis, content.left, y, content.right, y)
        xLabels.drawLabels(canvas, if (top) y - 4 * density else y + 4 * density, MPPointF(0.5f, if (top) 1f else 0f))
    }

    private fun line(canvas: Canvas, axis: AxisBase, x0: Float, y0: Float, x1: Float, y1: Float) {
        paint.color = axis.gridColor
        paint.strokeWidth = density / 2
        canvas.drawLine(x0, y0, x1, y1, paint)
    }

    /** A touch highlights the entry nearest to it along x. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val entries = data?.dataSet?.entries
        if (entries.isNullOrEmpty() || viewPortHandler.content.isEmpty) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val e = entries.minBy { abs(px(it) - event.x) }
            highlighted = Highlight(e.x, e.y)
            invalidate()
        }
        return true
    }
}
