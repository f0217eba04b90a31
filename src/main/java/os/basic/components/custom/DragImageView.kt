/*
 * Lays out the slider captcha and keeps the piece's on-screen offset in step with a seek bar whose
 * units are pixels of the background bitmap. setImageAndThumb records the bitmap's width, sizes
 * the piece to the cover's display scale once the cover is laid out, and sets the bar's range to
 * the distance the piece can travel. Each progress change moves the piece by progress times that
 * scale, and releasing the bar reports the raw progress. reset and the result methods only swap
 * the thumb drawable, the tip texts and the flash view.
 */
package os.basic.components.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import os.basic.components.R
import os.basic.components.databinding.DragViewBinding

/**
 * The slider captcha: the background with its gap, the jigsaw piece on it and a seek bar that moves the piece.
 * When the user lets go, DragListener.onDrag gets the piece's left edge in the background image's own pixels.
 */
class DragImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DragListener {
        fun onDrag(position: Double)
    }

    private val binding = DragViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var dragListener: DragListener? = null
    /**
     * Zero until an image is set, in which case scale() falls back to 1.
     */
    private var imageWidth = 0

    init {
        binding.dragSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = movePiece(progress)

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The hint below the bar disappears as soon as the user starts dragging.
                binding.dragTvTips2.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The progress is reported as it is, already in background pixels, because the
                // bar's max comes from the bitmaps' widths rather than the view's.
                dragListener?.onDrag(seekBar.progress.toDouble())
            }
        })
        // Puts the tips and thumb in their starting state before any image arrives.
        reset()
    }

    /** Shows a new captcha: the background and the piece, whose travel is the background's width less its own. */
    fun setImageAndThumb(background: Bitmap, slider: Bitmap) {
        imageWidth = background.width
        binding.dragIvCover.setImageBitmap(background)
        binding.dragIvBlock.setImageBitmap(slider)
        // the piece is shown at the cover's scale
        binding.dragIvCover.post {
            val scale = scale()
            binding.dragIvBlock.layoutParams = binding.dragIvBlock.layoutParams.apply {
                width = (slider.width * scale).toInt()
                height = (slider.height * scale).toInt()
            }
        }
        // A 300 px background with a 60 px piece gives a range of 240; a piece wider than the
        // background gives 0.
        binding.dragSeekBar.max = (background.width - slider.width).coerceAtLeast(0)
        reset()
    }

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    fun setSeekBarIsMove(isMove: Boolean) {
        binding.dragSeekBar.isEnabled = isMove
    }

    fun reset() {
        binding.dragSeekBar.progress = 0
        binding.dragSeekBar.thumb = context.getDrawable(R.drawable.drag_btn_n)
        movePiece(0)
        binding.dragTvTips.visibility = View.GONE
        binding.dragTvTips2.visibility = View.VISIBLE
        binding.dragVFlash.visibility = View.GONE
    }

    fun captchaSuccess() = showResult("验证成功", Color.rgb(0x2E, 0x7D, 0x32), R.drawable.drag_btn_success)

    fun captchaFail() = showResult("验证失败，请重试", Color.rgb(0xC6, 0x28, 0x28), R.drawable.drag_btn_error)

    private fun showResult(text: String, color: Int, thumb: Int) {
        binding.dragSeekBar.thumb = context.getDrawable(thumb)
        binding.dragTvTips.text = text
        binding.dragTvTips.setTextColor(color)
        binding.dragTvTips.visibility = View.VISIBLE
        binding.dragVFlash.visibility = View.VISIBLE
    }

    /**
     * The cover's displayed width over the bitmap's width: a 300 px bitmap shown 900 px wide gives
     * 3, so progress 100 moves the piece 300 px.
     */
    private fun scale(): Float =
        if (imageWidth == 0 || binding.dragIvCover.width == 0) 1f else binding.dragIvCover.width.toFloat() / imageWidth

    private fun movePiece(progress: Int) {
        binding.dragIvBlock.translationX = progress * scale()
    }
}
