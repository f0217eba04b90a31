/*
 * Drives ImageSelectActivity end to end. TestMediaStore fills the picture store, read permission
 * is granted, and the activity opens with maxSize and imageType extras. Pictures are chosen in the
 * album sheet or the material library, and submit uploads them to the backend. The uploaded
 * document ids are stored under UPLOAD_IMAGE_ID as image MiniEvent JSON and sent to the home
 * applet. Further tests cover a refused upload, the selection limit and a zero limit.
 */
package os.mall.helper.page.activity

import os.mall.helper.testing.AppTesting.lastToast
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.basic.components.adapter.LocalMediaSelectorAdapter
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.R
import os.mall.helper.page.dialog.sheet.LocalMediaSelectSheet
import os.mall.helper.page.fragment.HomeFragment
import os.mall.helper.page.fragment.image.ImageSelectFragment
import os.mall.helper.page.fragment.product.MaterialLibFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.TestMediaStore
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ImageSelectActivityTest {
    /**
     * Assigned before each test so the assertions read documents from the same backend the login
     * was stored with.
     */
    private lateinit var backend: BackendStandIn

    /**
     * Runs before each test. It sets up the backend and login, installs TestMediaStore, and grants
     * READ_MEDIA_IMAGES so the album can list pictures without a permission prompt.
     */
    @Before
    fun albumWithPermission() {
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
        TestMediaStore.install()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    private fun open(maxSize: Int): ImageSelectActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity::class.java)
            .putExtra("maxSize", maxSize).putExtra("imageType", 1)
        return Robolectric.buildActivity(ImageSelectActivity::class.java, intent).setup().get()
    }

    /**
     * The page on show is the primary navigation fragment inside image_select_container's
     * fragment; either !! fails the test if that fragment is missing.
     */
    private fun ImageSelectActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.image_select_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun ImageSelectActivity.albumSheet(): LocalMediaSelectSheet {
        findViewById<View>(R.id.local_img).performClick()
        // A fragment transaction does not attach the sheet at once, so this waits until the sheet
        // tagged LOCAL_SELECT_IMAGE_SHEET has a view.
        AppTesting.idleUntil { page().childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET")?.view != null }
        return page().childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET") as LocalMediaSelectSheet
    }

    private fun LocalMediaSelectSheet.pick(vararg positions: Int) {
        val grid = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Positions are child indexes of the grid, so it must have laid out a child past the
        // highest one asked for before any is clicked.
        AppTesting.idleUntil { grid.childCount > positions.max() }
        positions.forEach { grid.getChildAt(it).findViewById<View>(os.basic.components.R.id.image_selector).performClick() }
    }

    /** The home screen's applet started; what the app sends it, as it arrives. */
    private fun appletMessages(): List<String> = mutableListOf<String>().also { messages ->
        FinAppClient.appletApiManager.startApplet(RuntimeEnvironment.getApplication(), IFinAppletRequest.fromAppId(HomeFragment.MINI_APP_ID), null)
        // The handler is set once the applet is started; the returned list fills as messages
        // arrive, so callers wait on its size.
        FinAppClient.appletApiManager.setCustomEventHandler(HomeFragment.MINI_APP_ID) { messages += it }
    }

    @Test
    fun albumPicturesAreUploadedAndTheirIdsGoToTheApplet() {
        val toApplet = appletMessages()
        // Two pictures of different sizes let the stored width and height tell the uploaded
        // documents apart.
        TestMediaStore.addPicture("shelf.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        TestMediaStore.addPicture("label.png", Bitmap.createBitmap(20, 50, Bitmap.Config.ARGB_8888))
        val activity = open(maxSize = 2)

        val sheet = activity.albumSheet()
        sheet.pick(0, 1)
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()
        activity.findViewById<View>(R.id.submit_btn).performClick()
        // the ids go to the applet after they are stored (the store's write resumes the screen later)
        AppTesting.idleUntil { toApplet.isNotEmpty() }

        // The stored value and the applet message are the same JSON: event name image, with data
        // set to the document ids joined by commas.
        assertEquals("""{"name":"image","data":"D1001,D1002"}""", DataStoreInstance.readStringData("UPLOAD_IMAGE_ID"))
        assertEquals(listOf("""{"name":"image","data":"D1001,D1002"}"""), toApplet)
        assertEquals("上传成功", lastToast())
        // the grid shows the newest first: D1001 is label.png, with its bytes and size
        val stored = backend.state.documents.first { it.id == "D1001" }
        assertEquals("label.png" to (20 to 50), stored.rawName to (stored.width to stored.height))
        // The uploaded bytes must equal the album copy of label.png in the application's cache
        // directory.
        assertArrayEquals(File(RuntimeEnvironment.getApplication().cacheDir, "album/label.png").readBytes(), stored.bytes)
    }

    @Test
    fun aLibraryChoiceGoesByItsIdAndASubmittedSelectionIsNotSentAgain() {
        val toApplet = appletMessages()
        TestMediaStore.addPicture("shelf.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        val activity = open(maxSize = 1)
        val sheet = activity.albumSheet()
        sheet.pick(0)
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()
        activity.findViewById<View>(R.id.submit_btn).performClick()
        // The first submit must have reached the applet before the library is opened, so the
        // second message can be told apart from it.
        AppTesting.idleUntil { toApplet.size == 1 }

        // the uploaded picture, chosen again from the material library
        activity.findViewById<View>(R.id.shop_lib).performClick()
        AppTesting.idleUntil { activity.page() is MaterialLibFragment && activity.page().view != null }
        val grid = activity.page().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppTesting.idleUntil { grid.childCount > 0 }
        grid.getChildAt(0).findViewById<View>(os.basic.components.R.id.image_selector).performClick()
        activity.page().requireView().findViewById<View>(R.id.submit_btn).performClick()
        // Submitting in the library returns to ImageSelectFragment, where the activity's submit
        // sends the choice on.
        AppTesting.idleUntil { activity.page() is ImageSelectFragment && activity.page().view != null }
        activity.findViewById<View>(R.id.submit_btn).performClick()
        AppTesting.idleUntil { toApplet.size == 2 }

        assertEquals(List(2) { """{"name":"image","data":"D1001"}""" }, toApplet)
        // Only one document exists: the library choice is sent by its id and not uploaded a second
        // time.
        assertEquals(1, backend.state.documents.size)
    }

    @Test
    fun aRefusedUploadShowsTheServersWordsAndKeepsNoIds() {
        TestMediaStore.addPicture("shelf.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        // A token the backend does not recognise makes it refuse the upload.
        DataStoreInstance.saveSyncStringData(DataStoreKeys.TOKEN, "signed-out")
        val activity = open(maxSize = 1)
        val sheet = activity.albumSheet()
        sheet.pick(0)
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()

        activity.findViewById<View>(R.id.submit_btn).performClick()

        AppTesting.idleUntil { lastToast() != null }
        assertEquals("登录信息失效，请重新登录", lastToast())
        assertEquals("", DataStoreInstance.readStringData("UPLOAD_IMAGE_ID"))
        assertEquals(0, backend.state.documents.size)
    }

    @Test
    fun choosingMorePicturesThanAllowedIsRefused() {
        repeat(3) { TestMediaStore.addPicture("p$it.png", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) }
        val sheet = open(maxSize = 2).albumSheet()

        // The third click goes past maxSize 2, so it must be refused with a toast while the
        // adapter keeps two items selected.
        sheet.pick(0, 1, 2)

        assertEquals("你最多只能选择2张图片", lastToast())
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(2, (grid.adapter as LocalMediaSelectorAdapter).currentList.count { it.isSelected })
    }

    @Test
    fun withNoRoomLeftTheAlbumDoesNotOpen() {
        // With maxSize 0 there is no room, so the album button must show a toast instead of
        // opening the sheet.
        val activity = open(maxSize = 0)

        activity.findViewById<View>(R.id.local_img).performClick()
        AppTesting.idleUntil { lastToast() != null }

        assertEquals("图片数量已达上限", lastToast())
        assertNull(activity.page().childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET"))
    }
}
