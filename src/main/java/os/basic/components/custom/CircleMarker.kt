/*
 * Acts as an MPAndroidChart marker that draws a filled circle with a white outline at the
 * highlighted point, with the point's y value written above it. The chart calls refreshContent
 * with the selected entry and highlight, which store an index and the y text. The chart then calls
 * draw with the point's screen position, and draw paints nothing while the index is null. Callers
 * can clear the index or change the fill color.
 */
package os.basic.components.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import os.basic.components.R
import os.basic.tools.sp2px
import os.basic.tools.toColorRes

class CircleMarker(context: Context) : View(context), IMarker {
    private var highlightPointIndex: Int? = null
    private var circleColor = Color.RED
    private var currentYValue: String = ""

    override fun getOffset(): MPPointF {
        // Shifts the marker left and up by half the view's size so it is centred on the point; a
        // 40x20 view gives (-20, -10).
        return MPPointF((-(width / 2)).toFloat(), (-(height / 2)).toFloat())
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return getOffset()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The highlight's x is truncated to an Int, so 3.7 becomes 3. A null highlight sets the
        // index to null, which stops draw from painting.
        highlightPointIndex = highlight?.x?.toInt()
        // The Float y becomes text, so 12f is stored as "12.0". It is empty when the entry is
        // null.
        currentYValue = e?.y?.toString() ?: ""
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        if (highlightPointIndex != null) {
            val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = circleColor
                style = Paint.Style.FILL
                strokeWidth = 2f
            }

            val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 4f
            }

            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = R.color.base_text_black.toColorRes()
                textSize = 16f.sp2px()
            }

            // The disc of radius 10 is drawn first and then the white 4-pixel stroke, so the
            // outline sits over the fill's edge.
            canvas?.drawCircle(posX, posY, 10f, circlePaint)
            canvas?.drawCircle(posX, posY, 10f, outlinePaint)
            val textX = posX
            // The baseline sits 22 pixels above the centre, clear of the radius of 10 plus half
            // the stroke. The text starts at posX.
            val textY = posY - 22f
            canvas?.drawText(currentYValue, textX, textY, textPaint)
        }
    }

    /**
     * Passing null hides the marker until the next refreshContent.
     */
    fun setHighlightPointIndex(index: Int?) {
        highlightPointIndex = index
    }

    fun setCircleColor(color: Int) {
        circleColor = color
    }
}
