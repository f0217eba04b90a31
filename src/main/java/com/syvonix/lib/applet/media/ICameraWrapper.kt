/*
 * Describes a camera that CameraManager stacks. It covers a lifecycle (open, pause, reopen,
 * resume, close), preview, photo and video capture, zoom, flash and scanning, with results
 * delivered through the nested callback interfaces. Calls made through CameraManager.cameraProxy
 * reach whichever camera is on top of the stack.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import com.syvonix.lib.applet.model.CameraParams
import com.google.zxing.Result
import java.io.File

interface ICameraWrapper {

    interface PreviewCallback {
        fun onPreviewFrame(data: ByteArray, width: Int, height: Int)
    }

    interface ScanCallback {
        fun onScanned(result: Result)
    }

    interface VideoCallback {
        fun onSuccess(absPath: String)
        fun onError(error: Throwable)
    }

    interface PhotoCallback {
        fun onSuccess(absPath: String)
        fun onError(error: Throwable)
    }

    interface CameraOpenCallback {
        fun onOpened(camera: ICameraWrapper)
    }

    class MediaDirs(val photoDir: File, val videoDir: File)

    companion object Holder {
    }

    /**
     * CameraManager keys listeners, hidden flags, hide parameters and stack lookups by this id.
     */
    val cameraId: Int

    val videoPath: String

    val photoPath: String

    val maxZoom: Int

    val isCapturing: Boolean

    val isRecording: Boolean

    val isPaused: Boolean

    /**
     * CameraManager calls this on the current top when another camera is pushed over it.
     */
    fun reopen()

    fun pauseCamera()

    fun stopPreview()

    fun startPreview()

    /**
     * CameraManager calls this with no callback when the camera becomes the top again.
     */
    fun resumeCamera(callback: ((Boolean) -> Unit)? = null)

    /**
     * Through the proxy this call is intercepted: it pops and closes the top camera, then resumes
     * the next one.
     */
    fun close()

    fun switchCamera()

    fun setFlashMode(flashMode: String)

    fun stopRecord(callback: VideoCallback? = null)

    fun startRecord(filename: String)

    fun takePhoto(filename: String, callback: PhotoCallback)

    fun setZoom(zoom: Float)

    fun open(context: Context, cameraParams: CameraParams, callback: (Boolean) -> Unit)

    fun setPreviewCallback(callback: PreviewCallback)

    fun setScanCallback(callback: ScanCallback)

    fun bindCamera(device: CameraDevice, dirs: MediaDirs, callback: CameraOpenCallback)

    fun setFrameSize(frameSize: String)

    fun updatePreview()

}
