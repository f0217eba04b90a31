/*
 * Runnable that asks its CameraView to resume the camera.
 */
package com.syvonix.lib.applet.page.camera

internal class CameraStartRunnable(private val view: CameraView) : Runnable {
    override fun run() {
        view.resumeCamera()
    }
}
