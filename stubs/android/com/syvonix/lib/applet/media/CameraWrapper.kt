// Stand-in for the mini-program runtime's camera wrapper (not the runtime itself): drives a CameraDevice on the camera thread.
package com.syvonix.lib.applet.media

import android.content.Context
import android.os.Handler
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.syvonix.lib.applet.model.CameraParams
import java.io.File
import java.io.IOException

/** isRecording: the camera runs (opened and not closed); isCapturing: a video is being taken. */
class CameraWrapper(override val cameraId: Int, private val context: Context, private val handler: Handler) : ICameraWrapper {
    private var device: CameraDevice? = null
    private var dirs: ICameraWrapper.MediaDirs? = null
    private var previewCallback: ICameraWrapper.PreviewCallback? = null
    private var scanCallback: ICameraWrapper.ScanCallback? = null
    private var previewing = false
    private var frameSize = "medium"

    override var videoPath = ""
        private set
    override var photoPath = ""
        private set
    override val maxZoom: Int
        get() = device?.getMaxZoom() ?: 0
    override var isCapturing = false
        private set
    override var isRecording = false
        private set
    override var isPaused = false
        private set

    private val frames = object : CameraDevice.FrameCallback {
        override fun onFrame(data: ByteArray, size: CameraDevice.Size) {
            if (!previewing) return
            previewCallback?.onPreviewFrame(data, size.width, size.height)
            scanCallback?.let { callback -> decode(data, size)?.let { callback.onScanned(it) } }
        }
    }

    private fun decode(data: ByteArray, size: CameraDevice.Size) = try {
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
    } catch (e: ReaderException) {
        null
    }

    override fun bindCamera(device: CameraDevice, dirs: ICameraWrapper.MediaDirs, callback: ICameraWrapper.CameraOpenCallback) {
        this.device = device
        this.dirs = dirs
        handler.post { callback.onOpened(this) }
    }

    override fun open(context: Context, cameraParams: CameraParams, callback: (Boolean) -> Unit) {
        handler.post {
            isRecording = device?.isOpen() == true
            if (isRecording) {
                setFlashMode(cameraParams.flash)
                startPreview()
            }
            callback(isRecording)
        }
    }

    override fun reopen() = pauseCamera()

    override fun pauseCamera() {
        isPaused = true
        stopPreview()
    }

    override fun stopPreview() {
        previewing = false
    }

    override fun startPreview() {
        device?.setFrameCallback(frames)
        previewing = true
    }

    override fun resumeCamera(callback: ((Boolean) -> Unit)?) {
        handler.post {
            val open = device?.isOpen() == true
            if (open) {
                isPaused = false
                startPreview()
            }
            callback?.invoke(open)
        }
    }

    override fun close() {
        if (isCapturing) stopRecord()
        stopPreview()
        device?.close()
        isRecording = false
    }

    /** The preview device shows one camera; switching restarts its preview. */
    override fun switchCamera() = updatePreview()

    override fun setFlashMode(flashMode: String) {
        device?.setFlashMode(flashMode)
    }

    override fun startRecord(filename: String) {
        videoPath = File(dirs?.videoDir, filename).path
        isCapturing = true
    }

    /** The device takes no video, so a recording ends with an error. */
    override fun stopRecord(callback: ICameraWrapper.VideoCallback?) {
        val wasCapturing = isCapturing
        isCapturing = false
        callback?.onError(IOException(if (wasCapturing) "no video from this camera: $videoPath" else "not recording"))
    }

    override fun takePhoto(filename: String, callback: ICameraWrapper.PhotoCallback) {
        val camera = device ?: return callback.onError(IllegalStateException("no camera"))
        val path = File(dirs?.photoDir, filename).path
        val size = camera.getPreviewSize()
        camera.takePicture(size.width, size.height, path) { saved ->
            if (saved) {
                photoPath = path
                callback.onSuccess(path)
            } else {
                callback.onError(IOException("no picture taken"))
            }
        }
    }

    override fun setZoom(zoom: Float) {
        device?.setZoom(zoom)
    }

    override fun setPreviewCallback(callback: ICameraWrapper.PreviewCallback) {
        previewCallback = callback
    }

    override fun setScanCallback(callback: ICameraWrapper.ScanCallback) {
        scanCallback = callback
    }

    override fun setFrameSize(frameSize: String) {
        this.frameSize = frameSize
    }

    override fun updatePreview() {
        if (!previewing) return
        stopPreview()
        startPreview()
    }
}
