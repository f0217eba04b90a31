/*
 * Drives the camera page that ImageSelectActivity opens from its picture button, using cameras
 * registered through Robolectric's CameraManager shadow. Setup stores a login, installs the test
 * media store, grants camera and image-reading permissions and registers two encoders. Each test
 * then adds cameras with addCamera, opens the page and waits until either CameraX reports a camera
 * state or a view changes. isOpen asks the shared ProcessCameraProvider which cameras matching a
 * selector are OPEN, and page reads the nav host's current destination. Teardown shuts that
 * provider down so the next test binds from scratch.
 */
package os.mall.helper.page.fragment.camera

import os.mall.helper.testing.AppTesting.lastToast
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import coil.result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.StreamConfigurationMapBuilder
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.fromJsonWithUri
import os.mall.helper.R
import os.mall.helper.page.activity.ImageSelectActivity
import os.mall.helper.page.dialog.sheet.LocalMediaSelectSheet
import os.mall.helper.page.fragment.image.ImageSelectFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.TestMediaStore

/**
 * The camera page on CameraX itself, over Robolectric's camera2 (a phone's cameras described by their
 * characteristics) and an H.264 encoder. Robolectric's cameras deliver no frames, so a capture never completes:
 * these tests go as far as binding, the lens switch, the gallery and a failed capture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CameraFragmentTest {
    /**
     * A getter, so each access asks RuntimeEnvironment for the current Application instead of
     * holding one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun phoneWithCameras() {
        AppTesting.storeLogin(AppTesting.backend())
        // Installed before any test adds pictures, since every addPicture call below goes through
        // it.
        TestMediaStore.install()
        // Granted up front so the camera page's and the gallery sheet's permission checks pass
        // with no prompt to answer.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Registers one encoder codec with the given format, a single profile and level, and the
        // listed color formats; a call that passes no colors gets an empty array.
        fun encoder(name: String, format: MediaFormat, level: CodecProfileLevel, vararg colors: Int) =
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .setColorFormats(colors).setProfileLevels(arrayOf(level)).build()
            ).build())
        // An AVC encoder taking surface input at 640x480, High profile level 3.1, so the device
        // reports a video encoder of that kind.
        encoder("avc.encoder", MediaFormat.createVideoFormat("video/avc", 640, 480),
            CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileHigh; level = CodecProfileLevel.AVCLevel31 },
            CodecCapabilities.COLOR_FormatSurface)
        // An AAC-LC audio encoder, mono at 44.1 kHz, registered with no color formats.
        encoder("aac.encoder", MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1),
            CodecProfileLevel().apply { profile = CodecProfileLevel.AACObjectLC })
    }

    @After
    fun shutDownCameraX() {
        // Blocks until the process-wide provider has shut down, so cameras bound in one test are
        // not still bound when the next begins.
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get()
    }

    /**
     * Builds characteristics for one camera, facing as given, FULL hardware level, sensor at 90
     * degrees, realtime timestamps and backward-compatible capability, then registers it under id;
     * every test here adds its cameras before openCamera.
     */
    private fun addCamera(id: String, facing: Int) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            // JPEG (BLOB), PRIVATE and YUV outputs, by their HAL formats
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().apply {
                // Each of the three formats gets both 640x480 and 320x240, six output entries in
                // all.
                for (format in listOf(0x21, 0x22, 0x23)) for (size in listOf(Size(640, 480), Size(320, 240))) addOutputSize(format, size)
            }.build())
        }
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera(id, characteristics)
    }

    /**
     * Back camera as id 0 and front as id 1, so both DEFAULT_BACK_CAMERA and DEFAULT_FRONT_CAMERA
     * match a camera.
     */
    private fun bothCameras() {
        addCamera("0", CameraMetadata.LENS_FACING_BACK)
        addCamera("1", CameraMetadata.LENS_FACING_FRONT)
    }

    /** The camera page, opened as an applet's picker opens it: "take a picture" on ImageSelectActivity. */
    private fun openCamera(): ImageSelectActivity {
        // The activity gets maxSize 3 as an extra; the gallery test below picks only two pictures.
        val intent = Intent(app, ImageSelectActivity::class.java).putExtra("maxSize", 3)
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked at once.
        val activity = Robolectric.buildActivity(ImageSelectActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tack_picture).performClick()
        // Navigation may finish after the click returns, so the wait polls until the host's
        // destination is the camera page.
        AppTesting.idleUntil { activity.page() is CameraFragment }
        return activity
    }

    private fun ImageSelectActivity.host() = supportFragmentManager.findFragmentById(R.id.image_select_container) as NavHostFragment

    /**
     * The nav host's current destination, null until the graph has set one.
     */
    private fun ImageSelectActivity.page(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    /**
     * Filters the available cameras one at a time, since CameraSelector.filter takes a list and
     * returns those that fit; true when any match reports OPEN, false while CameraX has no state
     * for it yet.
     */
    private fun isOpen(selector: CameraSelector): Boolean = ProcessCameraProvider.getInstance(app).get().availableCameraInfos
        .filter { selector.filter(listOf(it)).isNotEmpty() }.any { it.cameraState.value?.type == CameraState.Type.OPEN }

    /**
     * A down, then an up 10 ms later at (1,1), sent as raw touch events; performClick would not
     * reach a view's touch listener.
     */
    private fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun theCameraOpensTheBackLensAndShowsTheLastPhotoOfTheAppsFolder() {
        bothCameras()
        // The older picture sits in the app's folder and the newer one elsewhere, so the expected
        // thumbnail, the older one, shows the page reads the latest picture of the app's folder
        // and not of the whole device.
        val photo = TestMediaStore.addPicture("older.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "Pictures/商家助手/")
        TestMediaStore.addPicture("newer.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "DCIM/")

        val activity = openCamera()

        AppTesting.idleUntil { isOpen(CameraSelector.DEFAULT_BACK_CAMERA) }
        val thumbnail = activity.findViewById<ImageView>(R.id.btn_photo_view)
        // Coil's result stays null until the thumbnail's request completes.
        AppTesting.idleUntil { thumbnail.result != null }
        assertEquals(photo, thumbnail.result!!.request.data)
        // An empty status line here, against the failure text in the test without a back camera,
        // means binding went through.
        assertEquals("", activity.findViewById<TextView>(R.id.capture_status).text.toString())
    }

    @Test
    fun switchingTheLensOpensTheFrontCamera() {
        bothCameras()
        val activity = openCamera()
        AppTesting.idleUntil { isOpen(CameraSelector.DEFAULT_BACK_CAMERA) }

        activity.findViewById<View>(R.id.btn_switch_camera).performClick()

        // Both conditions, because the front camera opening and the back one closing are reported
        // as separate state changes.
        AppTesting.idleUntil { isOpen(CameraSelector.DEFAULT_FRONT_CAMERA) && !isOpen(CameraSelector.DEFAULT_BACK_CAMERA) }
    }

    @Test
    fun withoutABackCameraTheShutterReportsTheFailedCapture() {
        // With only a front camera, binding the default back lens fails and the page writes the
        // failure into the status line.
        addCamera("1", CameraMetadata.LENS_FACING_FRONT)
        val activity = openCamera()
        val status = activity.findViewById<TextView>(R.id.capture_status)
        AppTesting.idleUntil { status.text.startsWith("bindToLifecycle failed") }

        // The shutter on a page whose binding failed: the capture error comes back as a toast with
        // the expected prefix.
        tap(activity.findViewById(R.id.btn_record))

        AppTesting.idleUntil { lastToast() != null }
        assertTrue(lastToast()!!, lastToast()!!.startsWith("图像捕获失败: "))
    }

    @Test
    fun picturesChosenFromTheGalleryGoBackInTheOrderPicked() {
        bothCameras()
        val first = TestMediaStore.addPicture("first.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val second = TestMediaStore.addPicture("second.png", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val activity = openCamera()
        var result: List<LocalMediaData>? = null
        // Listens on the nav host's child manager, where the camera page posts its result; the
        // bundle holds the JSON list under the same key it was sent with.
        activity.host().childFragmentManager.setFragmentResultListener(CameraFragment.SELECTED_LIST_FRG_KEY, activity) { key, bundle ->
            result = bundle.getString(key)!!.fromJsonWithUri<List<LocalMediaData>>()
        }

        // The thumbnail button opens the gallery sheet as a child of the camera page, found below
        // by its tag.
        activity.findViewById<View>(R.id.btn_photo_view).performClick()
        val page = activity.page()!!
        // Waits for the sheet's view and not just the fragment, since the grid is read from that
        // view.
        AppTesting.idleUntil { page.childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET")?.view != null }
        val sheet = page.childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET") as LocalMediaSelectSheet
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two children once both added pictures are bound.
        AppTesting.idleUntil { grid.childCount == 2 }
        // the newest comes first in the grid: picking "first" then "second" is grid position 1, then 0
        grid.getChildAt(1).findViewById<View>(os.basic.components.R.id.image_selector).performClick()
        grid.getChildAt(0).findViewById<View>(os.basic.components.R.id.image_selector).performClick()
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()

        // Both the result and the pop back to ImageSelectFragment have to happen before the
        // assertions.
        AppTesting.idleUntil { result != null && activity.page() is ImageSelectFragment }
        assertEquals(listOf(first, second), result!!.map { it.contentUri })
        // sortNumber holds the pick order as strings counting from 1.
        assertEquals(listOf("1", "2"), result!!.map { it.sortNumber })
    }
}
