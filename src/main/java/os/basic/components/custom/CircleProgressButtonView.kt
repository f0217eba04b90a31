/*
 * Turns touches on a round shutter button into either a single click or a timed press-and-hold
 * recording, and draws its progress ring. On press, if long clicks are on, startRecording is
 * posted for the long-press timeout; a release before it fires cancels it and counts as a click,
 * and a later release ends the recording. While recording, tick reposts itself every 50 ms, moving
 * progress towards maxTime seconds, and ends the recording itself once the ring is full.
 * finishRecording is the single end path: it clears progress, reports a recording that is too
 * short, then reports the end.
 */
package os.basic.components.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import os.basic.components.R

/**
 * The camera's shutter: a tap takes a picture; where long clicks are on, holding it records, a ring filling up
 * to maxTime seconds; letting go (or reaching maxTime) ends the recording, one shorter than minTime told as such first.
 */
class CircleProgressButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface SettingOnLongClickListener {
        fun onLongClick()
        fun onRecordFinishedListener()
        fun onNoMinRecord(currentTime: Int)
    }

    interface OnSingleClickListener {
        fun onClick()
    }

    private val maxTime: Int
    private val minTime: Int
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private var isLongClick = false
    private var longClickListener: SettingOnLongClickListener? = null
    private var singleClickListener: OnSingleClickListener? = null
    private var recording = false
    private var recordStart = 0L
    private var progress = 0f
    /**
     * Set when this press started a recording, so the release does not also count as a click, even
     * when maxTime already ended the recording before the finger lifted.
     */
    private var pressRecorded = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressButtonView)
        // Both limits are in whole seconds, defaulting to 15 and 1.
        maxTime = a.getInt(R.styleable.CircleProgressButtonView_maxTime, 15)
        minTime = a.getInt(R.styleable.CircleProgressButtonView_minTime, 1)
        progressPaint.color = a.getColor(R.styleable.CircleProgressButtonView_progressColor, Color.rgb(0x1E, 0x88, 0xE5))
        progressPaint.strokeWidth = a.getDimension(R.styleable.CircleProgressButtonView_progressWidth, 4 * resources.displayMetrics.density)
        a.recycle()
    }

    /** Whether holding the button records. */
    fun setIsLongClick(isLongClick: Boolean) {
        this.isLongClick = isLongClick
    }

    fun setOnLongClickListener(listener: SettingOnLongClickListener) {
        longClickListener = listener
    }

    fun setOnSingleClickListener(listener: OnSingleClickListener) {
        singleClickListener = listener
    }

    private val startRecording = Runnable {
        recording = true
        pressRecorded = true
        recordStart = SystemClock.uptimeMillis()
        longClickListener?.onLongClick()
        post(tick)
    }

    private val tick = object : Runnable {
        override fun run() {
            if (!recording) return
            val elapsed = SystemClock.uptimeMillis() - recordStart
            // With maxTime 15, 7500 ms elapsed gives 0.5, half the ring; the value is capped at 1.
            progress = (elapsed / (maxTime * 1000f)).coerceAtMost(1f)
            invalidate()
            if (progress >= 1f) finishRecording() else postDelayed(this, 50)
        }
    }

    private fun finishRecording() {
        recording = false
        removeCallbacks(tick)
        // The division truncates, so 999 ms gives 0 and 1999 ms gives 1; with minTime 1 any
        // recording under a second is reported as short.
        val seconds = ((SystemClock.uptimeMillis() - recordStart) / 1000).toInt()
        progress = 0f
        invalidate()
        // For a short recording onNoMinRecord runs first and onRecordFinishedListener still runs
        // after it.
        if (seconds < minTime) longClickListener?.onNoMinRecord(seconds)
        longClickListener?.onRecordFinishedListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressRecorded = false
                // Returning true on ACTION_DOWN claims the gesture, so the UP and CANCEL events
                // reach this view.
                if (isLongClick) postDelayed(startRecording, ViewConfiguration.getLongPressTimeout().toLong())
                return true
            }
            MotionEvent.ACTION_UP -> {
                removeCallbacks(startRecording)
                // When long clicks are off, startRecording is not posted, so every release is a
                // click.
                if (recording) finishRecording() else if (!pressRecorded) singleClickListener?.onClick()
            }
            // A cancelled gesture can end a recording but is not counted as a click.
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(startRecording)
                if (recording) finishRecording()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The radius is kept one stroke width inside the half-size so the progress arc, drawn in a
        // rect inset by half a stroke, fits around the grey disc.
        val radius = minOf(cx, cy) - progressPaint.strokeWidth
        canvas.drawCircle(cx, cy, radius, ringPaint)
        // The white disc shrinks from three quarters to half of the radius while recording.
        canvas.drawCircle(cx, cy, radius * if (recording) 0.5f else 0.75f, buttonPaint)
        if (progress > 0f) {
            val inset = progressPaint.strokeWidth / 2
            // The arc starts at twelve o'clock (-90 degrees) and sweeps clockwise; progress 0.5
            // draws 180 degrees.
            canvas.drawArc(RectF(inset, inset, width - inset, height - inset), -90f, 360f * progress, false, progressPaint)
        }
    }
}
