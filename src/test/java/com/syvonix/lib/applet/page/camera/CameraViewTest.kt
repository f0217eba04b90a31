/*
 * Tests CameraView placed in a PageCore that sits in a FinAppHomeActivity. The view is driven with
 * the JSON parameters an applet sends, and its answers are read from the strings the page web view
 * evaluated. The helpers grant the permission and register a camera, idle both the camera handler
 * and the main looper, and parse the JSON argument of the last matching bridge call. The cases
 * cover a refused permission, a granted insert and its layout, a flash change while hidden, a
 * failing camera, and QR decoding in scanCode mode.
 */
package com.syvonix.lib.applet.page.camera

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.widget.CameraTextureView
import com.syvonix.lib.applet.page.PageCore
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class CameraViewTest {
    private lateinit var activity: FinAppHomeActivity
    private lateinit var page: PageCore
    private lateinit var cameraView: CameraView

    @Before
    fun insertCameraViewInAPage() {
        // Clearing the camera infos first means only grantCamera adds a device; the camera-less
        // test relies on that.
        ShadowCamera.clearCameraInfo() // Robolectric keeps it from test to test
        val intent = Intent().putExtra(FinAppHomeActivity.EXTRA_APP_ID, "app1")
        activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).setup().get()
        val appConfig = AppConfig("app1")
        page = PageCore(activity, appConfig)
        activity.findViewById<ViewGroup>(R.id.root).addView(page)
        cameraView = CameraView(activity)
        page.addView(cameraView)
        cameraView.init(page, appConfig)
    }

    @After
    fun closeCameras() {
        // Each close through the proxy closes the current camera, so the loop empties the manager
        // for the next test.
        while (CameraManager.hasOpenCamera()) CameraManager.cameraProxy.close()
    }

    private fun grantCamera() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
    }

    private fun idle() {
        // The camera handler exists only while a camera is open, hence the ?.; the main looper is
        // idled afterwards so work posted back to it also runs.
        CameraManager.handler?.let { shadowOf(it.looper).idle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the last evaluated call that starts with prefix, strips the prefix and the closing
     * parenthesis, and parses the rest as JSON; for example ...('c1',{"errMsg":"insertCamera:ok"})
     * gives that object.
     */
    private fun sentToPage(prefix: String): JSONObject =
        JSONObject(page.pageWebView.evaluated.last { it.startsWith(prefix) }.removePrefix(prefix).removeSuffix(")"))

    /**
     * Answers to openCamera and updateCamera are addressed by the callback id passed in, here c1,
     * c2 or c3.
     */
    private fun callback(id: String) = sentToPage("javascript:PageJSBridge.invokeCallbackHandler('$id',")

    @Test
    fun refusedPermissionAnswersUnauthorizedAndThenTheScopeIsDenied() {
        val params = """{"webviewId":5,"position":{"width":100,"height":80}}"""

        // The first refused request answers unauthorized; repeating it with the same parameters
        // answers auth deny, so the refusal is remembered.
        cameraView.openCamera(params, "c1")
        idle()
        assertEquals("insertCamera:fail unauthorized", callback("c1").getString("errMsg"))

        cameraView.openCamera(params, "c2")
        idle()
        assertEquals("insertCamera:fail auth deny", callback("c2").getString("errMsg"))

        // No camera was opened, so an update fails with no working camera and nothing is left
        // open.
        cameraView.updateCamera("""{"cname":"flash","data":"on"}""", "c3")
        idle()
        assertEquals("updateCamera:fail - no working camera", callback("c3").getString("errMsg"))
        assertFalse(CameraManager.hasOpenCamera())
    }

    @Test
    fun grantedCameraIsInsertedWhereTheAppletAskedAndAnswersOk() {
        grantCamera()

        // The fractional width 100.7 ends up as a frame width of 100, so the fraction is dropped
        // rather than rounded up to 101.
        cameraView.openCamera("""{"webviewId":5,"position":{"width":100.7,"height":80,"left":10,"top":20}}""", "c1")
        idle()

        val result = callback("c1")
        assertEquals("insertCamera:ok", result.getString("errMsg"))
        assertEquals(1, result.getInt("maxZoom"))
        // The camera is registered under the applet's webviewId, 5.
        assertTrue(CameraManager.isCurrentCamera(5))
        // The CameraView's first child is the container sized and placed from position.
        val frame = cameraView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(100, 80, 10, 20), listOf(frame.width, frame.height, frame.leftMargin, frame.topMargin))
    }

    /** A flash change while the camera is hidden is kept for when it shows again, and answered at once. */
    @Test
    fun aFlashChangeWhileHiddenIsAnswered() {
        grantCamera()
        cameraView.openCamera("""{"webviewId":5,"position":{"width":100,"height":80}}""", "c1")
        idle()
        cameraView.updateCamera("""{"cname":"updateCamera","hide":true}""", "c2")
        idle()

        // After the hide update, the flash change is answered in the same idle pass without the
        // camera being shown again.
        cameraView.updateCamera("""{"cname":"flash","data":"on"}""", "c3")
        idle()
        assertEquals("updateCamera:ok", callback("c3").getString("errMsg"))
    }

    @Test
    fun withoutAWorkingCameraTheInsertFailsAndThePreviewGoes() {
        // The permission is granted but no camera info is registered, so the device cannot be
        // opened.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)

        cameraView.openCamera("""{"webviewId":5}""", "c1")
        idle()

        assertEquals("insertCamera:fail can not connect to camera service, may using by another app", callback("c1").getString("errMsg"))
        // After the failure the container holds no preview child.
        assertEquals(0, (cameraView.getChildAt(0) as ViewGroup).childCount)
    }

    @Test
    fun scanCodeModePublishesTheScannedCode() {
        grantCamera()
        cameraView.openCamera("""{"webviewId":5,"mode":"scanCode","position":{"width":200,"height":200}}""", "c1")
        idle()

        // The preview that frames are fed to is the container's first child.
        val preview = (cameraView.getChildAt(0) as ViewGroup).getChildAt(0) as CameraTextureView
        val size = 200
        val code = QRCodeWriter().encode("order-42", BarcodeFormat.QR_CODE, size, size)
        // The frame has YUV 4:2:0 size: 200×200 luma bytes plus half as many chroma bytes, 60000
        // in all, with every byte first set to 128 so the chroma is neutral.
        val frame = ByteArray(size * size * 3 / 2) { 128.toByte() }
        // Each luma byte becomes 0 (black) where the QR matrix is set and -1, that is 0xFF
        // (white), elsewhere, giving the decoder a grey image of the code.
        for (y in 0 until size) for (x in 0 until size) frame[y * size + x] = if (code[x, y]) 0 else -1
        preview.deliverFrame(frame, size, size)
        idle()

        // A scan result reaches the page as an onCameraScanCode subscription event, not as a
        // callback answer.
        val scanned = sentToPage("javascript:PageJSBridge.subscribeHandler('onCameraScanCode',")
        assertEquals("order-42", scanned.getString("result"))
        assertEquals("QR_CODE", scanned.getString("type"))
    }
}
