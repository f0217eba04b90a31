package os.mall.helper.page.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.R
import os.mall.helper.page.dialog.sheet.LocalMediaSelectSheet
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.TestMediaStore
import os.mall.helper.testing.lastToast
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ImageSelectActivityTest {
    private lateinit var backend: BackendStandIn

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

    private fun ImageSelectActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.image_select_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun ImageSelectActivity.albumSheet(): LocalMediaSelectSheet {
        findViewById<View>(R.id.local_img).performClick()
        AppTesting.idleUntil { page().childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET")?.view != null }
        return page().childFragmentManager.findFragmentByTag("LOCAL_SELECT_IMAGE_SHEET") as LocalMediaSelectSheet
    }

    private fun LocalMediaSelectSheet.pick(vararg positions: Int) {
        val grid = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppTesting.idleUntil { grid.childCount > positions.max() }
        positions.forEach { grid.getChildAt(it).findViewById<View>(os.basic.components.R.id.image_selector).performClick() }
    }

    @Test
    fun albumPicturesAreUploadedAndTheirIdsKeptForTheApplet() {
        TestMediaStore.addPicture("shelf.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        TestMediaStore.addPicture("label.png", Bitmap.createBitmap(20, 50, Bitmap.Config.ARGB_8888))
        val activity = open(maxSize = 2)

        val sheet = activity.albumSheet()
        sheet.pick(0, 1)
        sheet.requireView().findViewById<View>(R.id.confirm_button).performClick()
        activity.findViewById<View>(R.id.submit_btn).performClick()
        AppTesting.idleUntil { DataStoreInstance.readStringData("UPLOAD_IMAGE_ID").isNotEmpty() }

        assertEquals("""{"name":"image","data":"D1001,D1002"}""", DataStoreInstance.readStringData("UPLOAD_IMAGE_ID"))
        assertEquals("上传成功", lastToast())
    }
}
