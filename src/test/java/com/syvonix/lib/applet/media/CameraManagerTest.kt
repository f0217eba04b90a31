/*
 * Tests CameraManager's registry of open cameras under Robolectric. Cameras are opened the way a
 * view opens them, bound to a preview and then opened, and the manager's handler looper is idled
 * so the open completes. The tests check three things: how closing by id changes which camera is
 * current, how a covered camera pauses and resumes, and what the proxy acts on. After each test
 * the cameras are closed through the proxy one by one, so the shared manager state does not carry
 * over.
 */
package com.syvonix.lib.applet.media

import android.hardware.Camera
import com.syvonix.lib.applet.media.widget.CameraTextureView
import com.syvonix.lib.applet.model.CameraParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class CameraManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each test starts with one registered camera info at index 0, and closeAll clears it again.
     */
    @Before
    fun deviceHasACamera() = ShadowCamera.addCameraInfo(0, Camera.CameraInfo())

    @After
    fun closeAll() {
        // The proxy closes whichever camera is current, so the loop works down from the top until
        // hasOpenCamera is false.
        while (CameraManager.hasOpenCamera()) CameraManager.cameraProxy.close()
        ShadowCamera.clearCameraInfo() // Robolectric keeps it from test to test
    }

    /** Opens a camera the way CameraView does: bind a preview, then open it once bound. */
    private fun open(cameraId: Int): ICameraWrapper {
        val camera = CameraManager.openCamera(cameraId, context)
        camera.bindCamera(CameraTextureView(context), ICameraWrapper.MediaDirs(context.cacheDir, context.cacheDir),
            object : ICameraWrapper.CameraOpenCallback {
                override fun onOpened(camera: ICameraWrapper) = camera.open(context, CameraParams()) {}
            })
        // Opening runs on the manager's handler, so its looper is idled until onOpened has run and
        // the returned camera is open.
        shadowOf(CameraManager.handler!!.looper).idle()
        return camera
    }

    @Test
    fun camerasAreOpenedFoundAndClosedById() {
        val first = open(1)
        val second = open(2)

        assertSame(first, CameraManager.findCamera(1))
        assertSame(second, CameraManager.findCamera(2))
        // With cameras 1 and 2 open, findCamera returns camera 1 while getCameraById gives null
        // for it.
        assertNull(CameraManager.getCameraById(1))
        assertTrue(CameraManager.isCurrentCamera(2))

        // Camera 1 is covered by camera 2, so closing it by id returns false and it stays
        // registered.
        assertFalse(CameraManager.closeCamera(1))
        assertSame(first, CameraManager.findCamera(1))

        assertTrue(CameraManager.closeCamera(2))
        assertNull(CameraManager.findCamera(2))
        assertTrue(CameraManager.isCurrentCamera(1))

        assertTrue(CameraManager.closeCamera(1))
        assertFalse(CameraManager.hasOpenCamera())
        // Closing the last camera also drops the handler, which is why the helpers only
        // dereference it while a camera is open.
        assertNull(CameraManager.handler)
    }

    @Test
    fun aCoveredCameraPausesAndResumesWithItsListenerToldWhenTheTopOneCloses() {
        val first = open(1)
        val told = ArrayList<String>()
        CameraManager.addCallback(1, object : CameraManager.CameraListener {
            override fun onCameraOpened(cameraId: Int) { told += "opened $cameraId" }
            override fun onCameraStarted(cameraId: Int) { told += "started $cameraId" }
            override fun onCameraClosed(cameraId: Int) { told += "closed $cameraId" }
        })

        open(2)
        // Opening camera 2 on top of camera 1 pauses camera 1.
        assertTrue(first.isPaused)

        CameraManager.closeCamera(2)
        // Resuming is queued on the handler, so its looper is idled before the paused state is
        // read.
        shadowOf(CameraManager.handler!!.looper).idle()
        assertFalse(first.isPaused)
        // Across the pause and resume, the listener for camera 1 gets exactly these two calls in
        // this order and no onCameraStarted.
        assertEquals(listOf("opened 1", "closed 1"), told)
    }

    @Test
    fun theProxyActsOnTheCurrentCameraOnly() {
        open(1)
        open(2)
        // With cameras 1 and 2 open, the proxy reports the top one, 2.
        assertEquals(2, CameraManager.cameraProxy.cameraId)

        CameraManager.cameraProxy.close()
        assertNull(CameraManager.findCamera(2))
        assertEquals(1, CameraManager.cameraProxy.cameraId)

        CameraManager.cameraProxy.close()
        // Once no camera is left, reading cameraId through the proxy throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { CameraManager.cameraProxy.cameraId }
    }
}
