// Stand-in for the mini-program runtime's camera state listener (not the runtime itself).
package com.syvonix.lib.applet.page.camera

import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.modules.log.FLog

/** When the camera over this view's camera closes, the view's camera starts again. */
internal class CameraStateListener(private val view: CameraView) : CameraManager.CameraListener {
    override fun onCameraOpened(cameraId: Int) {
        FLog.d("CameraStateListener", "camera $cameraId covered")
    }

    override fun onCameraStarted(cameraId: Int) {}

    override fun onCameraClosed(cameraId: Int) {
        view.post(CameraStartRunnable(view))
    }
}
