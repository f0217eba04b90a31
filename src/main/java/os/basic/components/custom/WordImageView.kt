/*
 * Collects taps on the captcha image, converts each from view to bitmap pixels and reports the
 * whole sequence once the expected number is reached. setTextSize must be called for taps to
 * count, since with wordCount 0 every tap is ignored. A MarksView added over the content draws a
 * numbered dot at each tap in view coordinates, in the colour reset or the result methods set.
 * After the last tap, further taps are ignored until reset clears both lists.
 */
package os.basic.components.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import os.basic.components.databinding.WordViewBinding

/**
 * The word-click captcha: the user taps the words on the image in the order asked; once as many taps as words
 * were made, WordClickListener.onWordClick gets the taps as a JSON list of Points in the image's own pixels.
 */
class WordImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface WordClickListener {
        fun onWordClick(cryptoStr: String)
    }

    private val binding = WordViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val marks = MarksView(context)
    /**
     * Bitmap-pixel taps for the server; marks.taps holds the same taps in view pixels, and the two
     * are filled and cleared together.
     */
    private val points = mutableListOf<Point>()
    private var wordCount = 0
    private var imageWidth = 0
    private var listener: WordClickListener? = null

    init {
        binding.wordFlContent.addView(marks, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding.wordIvCover.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) onTap(event.x, event.y, v.width)
            true
        }
    }

    fun setImage(bitmap: Bitmap) {
        imageWidth = bitmap.width
        binding.wordIvCover.setImageBitmap(bitmap)
        reset()
    }

    /** How many words are to be tapped. */
    fun setTextSize(size: Int) {
        wordCount = size
    }

    fun setWordListener(listener: WordClickListener) {
        this.listener = listener
    }

    fun reset() {
        points.clear()
        marks.taps.clear()
        marks.color = Color.rgb(0x1E, 0x88, 0xE5)
        marks.invalidate()
        binding.wordVFlash.visibility = View.GONE
    }

    fun captchaSuccess() = showResult(Color.rgb(0x2E, 0x7D, 0x32))

    fun captchaFail() = showResult(Color.rgb(0xC6, 0x28, 0x28))

    private fun showResult(color: Int) {
        marks.color = color
        marks.invalidate()
        binding.wordVFlash.visibility = View.VISIBLE
    }

    private fun onTap(x: Float, y: Float, viewWidth: Int) {
        if (wordCount == 0 || points.size >= wordCount) return
        // The width ratio is used for both axes: a 300 px bitmap shown 900 px wide gives 1/3, so a
        // tap at (450, 150) becomes (150, 50).
        val scale = if (imageWidth == 0 || viewWidth == 0) 1.0 else imageWidth.toDouble() / viewWidth
        points.add(Point(x * scale, y * scale))
        marks.taps.add(x to y)
        marks.invalidate()
        // Gson writes the list as objects with x and y, such as [{"x":150.0,"y":50.0}]; the
        // equality check fires once per round because later taps return early.
        if (points.size == wordCount) listener?.onWordClick(Gson().toJson(points))
    }

    /** Numbered dots where the user tapped. */
    private class MarksView(context: Context) : View(context) {
        val taps = mutableListOf<Pair<Float, Float>>()
        var color = Color.BLUE
        private val dot = Paint(Paint.ANTI_ALIAS_FLAG)
        private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = 12 * context.resources.displayMetrics.density
        }

        override fun onDraw(canvas: Canvas) {
            val radius = 10 * resources.displayMetrics.density
            dot.color = color
            taps.forEachIndexed { i, (x, y) ->
                canvas.drawCircle(x, y, radius, dot)
                // Moving the baseline down by a third of the text size puts the number roughly in
                // the middle of its dot.
                canvas.drawText("${i + 1}", x, y + text.textSize / 3, text)
            }
        }
    }
}
