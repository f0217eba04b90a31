// Stand-in for BGAQRCode's QRCodeView, written for this project; not the library. There is no camera here (a
// device is not rebuilt): the view draws the scan frame, and a frame of the stand-in's "camera" is handed in as a
// Bitmap through onPreviewFrame, which decodes it with zxing while spotting and reports to the delegate.
package cn.bingoogolapple.qrcode.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import com.google.zxing.DecodeHintType

abstract class QRCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface Delegate {
        /** The decoded text, or null when the frame held no code. */
        fun onScanQRCodeSuccess(result: String?)

        fun onCameraAmbientBrightnessChanged(isDark: Boolean)

        fun onScanQRCodeOpenCameraError()
    }

    private var delegate: Delegate? = null
    private var type = BarcodeType.ALL
    private var hints: Map<DecodeHintType, Any>? = null
    private var previewing = false
    private var spotting = false
    private var rectShown = false
    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = 2 * resources.displayMetrics.density
    }

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    /** The formats to decode; hints, when given, are added to (or replace) the decoder's own. */
    fun setType(type: BarcodeType, hints: Map<DecodeHintType, Any>?) {
        this.type = type
        this.hints = hints
    }

    fun startCamera() {
        previewing = true
    }

    fun stopCamera() {
        previewing = false
        spotting = false
        rectShown = false
        invalidate()
    }

    fun startSpotAndShowRect() {
        startCamera()
        spotting = true
        showScanRect()
    }

    fun showScanRect() {
        rectShown = true
        invalidate()
    }

    /**
     * The stand-in's camera frame: while spotting, decodes it on the calling thread and passes the text (null
     * when none is found) to the delegate's onScanQRCodeSuccess, once; startSpotAndShowRect spots again.
     */
    fun onPreviewFrame(frame: Bitmap) {
        if (!previewing || !spotting) return
        spotting = false
        delegate?.onScanQRCodeSuccess(QRCodeDecoder.decode(frame, type, hints))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!rectShown) return
        val half = minOf(width, height) * 0.35f
        canvas.drawRect(width / 2f - half, height / 2f - half, width / 2f + half, height / 2f + half, rectPaint)
    }
}
