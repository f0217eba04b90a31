/*
 * Tests ScanCodeSheet in bar-code mode on a host fragment that records every scanned string.
 * Before each test the backend and a test media store are installed, camera and image permissions
 * are granted, and both first-use permission flags are set as handled. The host is then attached
 * to a fresh activity. Frames go straight to the sheet's ZBarView through onPreviewFrame, using
 * bitmaps drawn with ZXing, so decoding runs without a camera. The cases are a successful scan, a
 * rebuilt screen, a cancelled sheet, a frame with no code, a code read from an album picture, and
 * refusing the camera at first use.
 */
package os.mall.helper.page.dialog.sheet

import os.mall.helper.testing.AppTesting.lastToast
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.TestMediaStore

/** The page that shows the scanner, as the logistics sheet does: it takes the scanned text. */
class ScanHost : Fragment(), ScanCodeSheet.OnScanCodeEvent {
    /**
     * Every scan the sheet reports is appended, so a single expected entry also rules out a
     * duplicate report.
     */
    val scanned = mutableListOf<String>()

    override fun onScanCodeSuccess(data: String) {
        scanned += data
    }
}

@RunWith(RobolectricTestRunner::class)
class ScanCodeSheetTest {
    private lateinit var host: ScanHost

    @Before
    fun cameraAllowedBefore() {
        AppTesting.backend()
        TestMediaStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // With these flags true the scanner opens without its first-use permission dialog; the
        // last test sets the camera flag false to bring that dialog up.
        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_CAMERA_PERMISSION", true)
        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_ALBUM_PERMISSION", true)
        host = ScanHost()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(host, "host").commitNow()
    }

    private fun showScanner(): ScanCodeSheet {
        // The sheet is shown in the host's child fragment manager, and the wait below lets the
        // asynchronous show finish before callers look up views.
        val sheet = ScanCodeSheet(host).apply { setScanType(ScanType.BAR_CODE) }
        sheet.show(host.childFragmentManager, "SCAN")
        AppTesting.idleUntil { sheet.view != null }
        return sheet
    }

    /**
     * Draws text as a 300 by 120 code, with black modules on white. With null text it returns the
     * plain white bitmap, which gives a frame holding no code.
     */
    private fun picture(text: String?, format: BarcodeFormat = BarcodeFormat.CODE_128): Bitmap {
        val bitmap = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        text ?: return bitmap
        // encode returns a matrix of the requested size, in which a true cell marks a dark module.
        val code = MultiFormatWriter().encode(text, format, 300, 120)
        // All 36,000 cells are copied one pixel at a time.
        for (y in 0 until 120) for (x in 0 until 300) if (code[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        return bitmap
    }

    @Test
    fun aBarcodeSeenByTheCameraIsHandedToThePage() {
        val sheet = showScanner()

        // The assertion follows without a wait, so the decoded text must reach the host before
        // onPreviewFrame returns.
        sheet.requireView().findViewById<ZBarView>(R.id.zbar_view).onPreviewFrame(picture("SF1234567890"))

        assertEquals(listOf("SF1234567890"), host.scanned)
        // After a successful scan the sheet removes itself.
        AppTesting.idleUntil { !sheet.isAdded }
    }

    /** The screen rebuilt while the scanner is up (a turn of the device): the rebuilt scanner closes. */
    @Test
    fun aScannerUpWhenItsScreenIsRebuiltCloses() {
        // The controller is kept so that the activity can be recreated, as on a turn of the
        // device.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = ScanHost()
        screen.get().supportFragmentManager.beginTransaction().add(page, "host").commitNow()
        ScanCodeSheet(page).show(page.childFragmentManager, "SCAN")
        AppTesting.idleUntil { page.childFragmentManager.findFragmentByTag("SCAN")?.view != null }
        // The restored host is found by its tag in the new activity's fragment manager.
        val rebuilt = screen.recreate().get().supportFragmentManager.findFragmentByTag("host")!!
        // The wait ends only when the restored host is resumed and its child manager holds no
        // sheet under the tag "SCAN".
        AppTesting.idleUntil { rebuilt.isResumed && rebuilt.childFragmentManager.findFragmentByTag("SCAN") == null }
    }

    /** Closing the sheet with the back key or a tap outside it stops the camera: a later frame is not scanned. */
    @Test
    fun aCancelledSheetStopsTheCamera() {
        val sheet = showScanner()
        val camera = sheet.requireView().findViewById<ZBarView>(R.id.zbar_view)

        // cancel() is the path that both the back key and a tap outside the dialog take.
        sheet.dialog!!.cancel()
        AppTesting.idleUntil { !sheet.isAdded }
        // The frame is given to the old view after the sheet is gone; the empty list shows that it
        // was not decoded or reported.
        camera.onPreviewFrame(picture("SF1234567890"))

        assertEquals(emptyList<String>(), host.scanned)
    }

    @Test
    fun aFrameWithoutACodeIsReportedAsAFailedScan() {
        val sheet = showScanner()

        sheet.requireView().findViewById<ZBarView>(R.id.zbar_view).onPreviewFrame(picture(null))

        // A white frame gives the failure toast and reports nothing.
        assertEquals("识别失败，请重试", lastToast())
        assertEquals(listOf<String>(), host.scanned)
    }

    @Test
    fun aCodeInAnAlbumPictureIsRead() {
        // The picture is added before the sheet opens, so the album grid lists exactly this one
        // item.
        TestMediaStore.addPicture("code.png", picture("https://shop.example/p/42", BarcodeFormat.QR_CODE))
        val sheet = showScanner()

        sheet.requireView().findViewById<View>(R.id.album_btn).performClick()
        // The album opens as a child of the scan sheet, under its own tag.
        AppTesting.idleUntil { sheet.childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET")?.view != null }
        val album = sheet.childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET") as LocalMediaSelectSheet
        val grid = album.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppTesting.idleUntil { grid.childCount == 1 }
        // The item's selector is clicked, then confirm, which hands the chosen picture back for
        // decoding.
        grid.getChildAt(0).findViewById<View>(os.basic.components.R.id.image_selector).performClick()
        album.requireView().findViewById<View>(R.id.confirm_button).performClick()

        // Decoding from the album ends asynchronously, so the test waits for the first result.
        AppTesting.idleUntil { host.scanned.isNotEmpty() }
        // A QR code is read here even though the sheet was set to BAR_CODE mode.
        assertEquals(listOf("https://shop.example/p/42"), host.scanned)
    }

    @Test
    fun refusingTheCameraAtFirstUseClosesTheScanner() {
        // With the camera flag false, opening the scanner shows the first-use permission dialog
        // first.
        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_CAMERA_PERMISSION", false)
        val sheet = showScanner()
        AppTesting.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        ShadowDialog.getLatestDialog().findViewById<View>(os.basic.components.R.id.cancel_btn).performClick()

        AppTesting.idleUntil { !sheet.isAdded }
        assertEquals("开启相机权限后，可扫描条形码", lastToast())
        // After the refusal the flag reads true, so the dialog counts as handled and is not shown
        // first again.
        assertTrue(DataStoreInstance.readBooleanData("IS_OPERATE_CAMERA_PERMISSION"))
    }
}
