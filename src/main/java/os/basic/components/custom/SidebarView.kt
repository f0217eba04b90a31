/*
 * Shows a narrow vertical strip of letters and turns touches on it into letter picks. The row
 * height is fixed once in init and is shared by measuring, drawing and the touch-to-row mapping. A
 * press or drag finds the row under the finger, tells the listener and, if a RecyclerView is
 * attached, scrolls it to the first matching item. Call setLetters before layout, because the
 * wrap_content height depends on the number of letters.
 */
package os.basic.components.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import os.basic.components.R
import os.basic.components.adapter.LogisticsCompanyAdapter
import os.basic.model.resp.intergrate.CodeDiscernResp
import os.basic.tools.dp2px
import os.basic.tools.sp2px
import os.basic.tools.toColorRes
import os.basic.tools.toDimenFRes

class SidebarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs) {

    private val letters: MutableList<String> = ArrayList()

    private val paint = Paint()
    /**
     * Holds the last touch Y, or -1 after the finger is lifted or the gesture is cancelled.
     */
    private var touchY = -1f
    private val circleBackgroundPaint = Paint()
    private val circleBorderPaint = Paint()
    private var onLetterSelectedListener: OnLetterSelectedListener? = null

    /**
     * Set once from the init text size plus 10dp and truncated to Int, so later changes to the
     * paint's text size do not change the row height.
     */
    private val itemHeight: Int
    private var recyclerView: RecyclerView? = null

    init {
        paint.setColor(Color.BLACK)
        paint.textSize = sp2px(8).toFloat()
        paint.textAlign = Paint.Align.CENTER

        itemHeight = (paint.textSize + dp2px(10)).toInt()

        circleBackgroundPaint.setColor(Color.WHITE)
        circleBackgroundPaint.setAntiAlias(true)

        circleBorderPaint.setColor(R.color.gray1.toColorRes())
        circleBorderPaint.setAntiAlias(true)
        circleBorderPaint.setStyle(Paint.Style.STROKE)
        circleBorderPaint.setStrokeWidth(dp2px(1).toFloat())
    }

    fun setLetters(letters: List<String>) {
        this.letters.clear()
        this.letters.addAll(letters)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            // A wrap_content or unconstrained width always becomes 15dp.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> widthSize = dp2px(15)

            MeasureSpec.EXACTLY -> {}
            else -> widthSize = 0
        }

        when (heightMode) {
            // The height is one row per letter, so an empty list measures 0 tall.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> heightSize = itemHeight * letters.size

            MeasureSpec.EXACTLY -> {}
            else -> heightSize = 0
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                touchY = event.y
                // The row is found by integer division: with rows 54px tall, y=120 gives row 2. A
                // y of -10 also gives row 0, because toInt truncates toward zero.
                val index = (touchY / itemHeight).toInt()
                // An index past the last letter sends no callback and no scroll, but the view
                // still redraws.
                if (index >= 0 && index < letters.size) {
                    onLetterSelectedListener?.onLetterSelected(letters[index])
                    if (recyclerView != null) {
                        scrollToLetterPosition(letters[index], recyclerView!!)
                    }
                }
                invalidate()
                // Returning true for DOWN keeps the MOVE and UP events coming to this view.
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchY = -1f
                // This fires on every release, even if the touch never landed on a letter.
                onLetterSelectedListener?.onLetterReleased()
                invalidate()
                return true
            }

            else -> return true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = Rect()
        for (i in letters.indices) {
            val letter = letters[i]
            paint.getTextBounds(letter, 0, letter.length, bounds)
            val x = width / 2F
            // The baseline is the row centre plus half the glyph's bounds height, which roughly
            // centres the glyph; for example, i=1, row 54 and glyph height 16 give 54+27+8=89.
            val y = itemHeight * i + itemHeight / 2F + bounds.height() / 2F
            paint.style = Paint.Style.FILL //设置实心样式
            paint.color = R.color.gray1.toColorRes()
            // The text size is reloaded from a dimen resource on every draw and is not linked to
            // itemHeight.
            paint.textSize = os.basic.tools.R.dimen.sp_8.toDimenFRes()
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(letter, x, y, paint)
        }
    }

    interface OnLetterSelectedListener {
        fun onLetterSelected(letter: String?)
        fun onLetterReleased()
    }

    fun setOnLetterSelectedListener(listener: OnLetterSelectedListener) {
        this.onLetterSelectedListener = listener
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * Scans currentList in order and scrolls to the first item whose firstLetter equals the
     * letter. If nothing matches, or the adapter is missing or of another type, nothing scrolls.
     */
    private fun scrollToLetterPosition(letter: String, recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter ?: return
        if (adapter is LogisticsCompanyAdapter) {
            val adapt: LogisticsCompanyAdapter = adapter as LogisticsCompanyAdapter
            val size = adapt.itemCount
            for (i in 0..<size) {
                val item: CodeDiscernResp = adapt.currentList.get(i)
                if (item.firstLetter == letter) {
                    recyclerView.scrollToPosition(i)
                    break
                }
            }
        }
    }

}
