/*
 * Draws a FrameLayout as a filled, optionally stroked rounded rectangle with a triangular arrow on
 * one side, and pads its children so they stay clear of the arrow and the rounded edge. The init
 * block reads the styled attributes once, and only the arrow's direction and position can change
 * later, through the setters. applyPadding must run whenever the direction changes, because the
 * padded side follows it. onDraw rebuilds the shared path from the view's current size on every
 * pass.
 */
package os.basic.components.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import os.basic.components.R

/**
 * A container drawn as a rounded bubble with an arrow on one side (at arrowPosition px from the start of that side);
 * the content sits inside the bubble.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var arrowDirection = ArrowDirection.TOP
    private var arrowPosition: Float
    private val arrowWidth: Float
    private val arrowHeight: Float
    private val cornersRadius: Float
    private val strokeWidth: Float
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout)
        arrowDirection = ArrowDirection.of(a.getInt(R.styleable.BubbleLayout_bl_arrowDirection_value, ArrowDirection.TOP.value))
        // Position, width, height and radius default to 12, 12, 8 and 6 dp, converted to pixels
        // with the screen density.
        arrowPosition = a.getDimension(R.styleable.BubbleLayout_bl_arrowPosition, 12 * density)
        arrowWidth = a.getDimension(R.styleable.BubbleLayout_bl_arrowWidth, 12 * density)
        arrowHeight = a.getDimension(R.styleable.BubbleLayout_bl_arrowHeight, 8 * density)
        cornersRadius = a.getDimension(R.styleable.BubbleLayout_bl_cornersRadius, 6 * density)
        strokeWidth = a.getDimension(R.styleable.BubbleLayout_bl_strokeWidth, 0f)
        fill.color = a.getColor(R.styleable.BubbleLayout_bl_bubbleColor, Color.WHITE)
        stroke.color = a.getColor(R.styleable.BubbleLayout_bl_strokeColor, Color.TRANSPARENT)
        stroke.strokeWidth = strokeWidth
        a.recycle()
        // A ViewGroup skips onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false)
        applyPadding()
    }

    fun setArrowDirection(direction: ArrowDirection) {
        arrowDirection = direction
        // The direction decides which side gets the extra padding, so it is reapplied here;
        // setArrowPosition only redraws, since the position does not change the padding.
        applyPadding()
        invalidate()
    }

    fun setArrowPosition(position: Float) {
        arrowPosition = position
        invalidate()
    }

    /** Room for the arrow on its side, so the content stays inside the bubble. */
    private fun applyPadding() {
        // Worked example at density 2 with no stroke: cornersRadius is 12 px, so base is 6, and
        // arrowHeight 16 px makes arrow 22; for TOP the padding is (6, 22, 6, 6).
        val base = (cornersRadius / 2 + strokeWidth).toInt()
        val arrow = base + arrowHeight.toInt()
        setPadding(
            if (arrowDirection == ArrowDirection.LEFT) arrow else base,
            if (arrowDirection == ArrowDirection.TOP) arrow else base,
            if (arrowDirection == ArrowDirection.RIGHT) arrow else base,
            if (arrowDirection == ArrowDirection.BOTTOM) arrow else base
        )
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The body leaves a strip arrowHeight deep on the arrow's side, which the triangle fills.
        val body = RectF(
            if (arrowDirection == ArrowDirection.LEFT) arrowHeight else 0f,
            if (arrowDirection == ArrowDirection.TOP) arrowHeight else 0f,
            if (arrowDirection == ArrowDirection.RIGHT) w - arrowHeight else w,
            if (arrowDirection == ArrowDirection.BOTTOM) h - arrowHeight else h
        )
        // A stroke is centred on the path, so moving the edges in by half its width keeps the
        // whole stroke inside the view.
        body.inset(strokeWidth / 2, strokeWidth / 2)
        path.reset()
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW)
        // The triangle's base lies on the body's edge, from arrowPosition to arrowPosition +
        // arrowWidth, and its tip touches the view's edge; for TOP with position 24 and width 24
        // the points are (24, body.top), (36, 0) and (48, body.top).
        val arrow = Path()
        when (arrowDirection) {
            ArrowDirection.TOP -> arrow.apply {
                moveTo(arrowPosition, body.top); lineTo(arrowPosition + arrowWidth / 2, 0f); lineTo(arrowPosition + arrowWidth, body.top)
            }
            ArrowDirection.BOTTOM -> arrow.apply {
                moveTo(arrowPosition, body.bottom); lineTo(arrowPosition + arrowWidth / 2, h); lineTo(arrowPosition + arrowWidth, body.bottom)
            }
            ArrowDirection.LEFT -> arrow.apply {
                moveTo(body.left, arrowPosition); lineTo(0f, arrowPosition + arrowWidth / 2); lineTo(body.left, arrowPosition + arrowWidth)
            }
            ArrowDirection.RIGHT -> arrow.apply {
                moveTo(body.right, arrowPosition); lineTo(w, arrowPosition + arrowWidth / 2); lineTo(body.right, arrowPosition + arrowWidth)
            }
        }
        arrow.close()
        // Merging the triangle into the body gives one outline, so the stroke does not cross the
        // arrow's base.
        path.op(arrow, Path.Op.UNION)
        canvas.drawPath(path, fill)
        if (strokeWidth > 0) canvas.drawPath(path, stroke)
        super.onDraw(canvas)
    }
}
