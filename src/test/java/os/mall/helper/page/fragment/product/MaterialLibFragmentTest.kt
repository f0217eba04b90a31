/*
 * Exercises the material library picker inside ImageSelectActivity under Robolectric, against the
 * backend that AppTesting provides. Each test signs a store in, installs TestMediaStore and
 * uploads pictures through ApiFactory.httpSdkService so the library has content. It then opens the
 * activity and reaches MaterialLibFragment, either through the shop library button or by
 * navigating with a size argument. The grid is read through the paging adapter's snapshot. Chosen
 * pictures travel back to ImageSelectFragment as a JSON string in a fragment result under
 * MaterialLibFragment.SELECT_IMAGE_KEY, and one test decodes that string to check the id and
 * preview url.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.testing.AppTesting.lastToast
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import coil.request.SuccessResult
import coil.result
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.basic.components.adapter.MutableImageSelectorPagingAdapter
import os.basic.network.ApiFactory
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.fromJsonWithUri
import os.basic.tools.componentsext.toMultipartBody
import os.mall.helper.R
import os.mall.helper.page.activity.ImageSelectActivity
import os.mall.helper.page.fragment.image.ImageSelectFragment
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.TestMediaStore
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class MaterialLibFragmentTest {
    /**
     * Set in signedIn before each test; the timeout test also locks on this same instance to hold
     * back the backend's answers.
     */
    private lateinit var backend: BackendStandIn

    /**
     * Order matters here: the backend must exist before storeLogin signs into it, and
     * TestMediaStore must be installed before upload adds pictures to it.
     */
    @Before
    fun signedIn() {
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
        TestMediaStore.install()
    }

    /** Uploads album pictures as the app does (HttpSdkService.requestImageUpload with the file of the picture). */
    private fun upload(vararg names: String) = runBlocking {
        // Each name becomes a 30 by 20 ARGB_8888 bitmap in the media store, and those same
        // dimensions are passed alongside the multipart body of the file.
        names.forEach { name ->
            val uri = TestMediaStore.addPicture(name, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888))
            // toMultipartBody is asserted non-null, so a uri it cannot read fails the test here;
            // each upload's code is checked before the next picture is added.
            assertEquals("000000", ApiFactory.httpSdkService.requestImageUpload(30, 20, uri.toMultipartBody()!!).code)
        }
    }

    /**
     * The activity hosts its pages in a NavHostFragment under image_select_container; the cast
     * fails if that container holds anything else.
     */
    private fun ImageSelectActivity.host() = supportFragmentManager.findFragmentById(R.id.image_select_container) as NavHostFragment

    /**
     * The current page is the host's primary navigation fragment, which can be null until
     * navigation settles, hence the nullable return.
     */
    private fun ImageSelectActivity.page(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    /** The library as the applet's picker opens it ("shop library" on ImageSelectActivity), or with a size as given. */
    private fun openLibrary(size: Int? = null): ImageSelectActivity {
        // maxSize 9 goes on the launch intent, whereas a given size is passed straight to the
        // library destination as its own bundle argument.
        val activity = Robolectric.buildActivity(ImageSelectActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity::class.java).putExtra("maxSize", 9)).setup().get()
        // With no size, the shop_lib click follows the activity's own route; with one, navigate
        // jumps to materialLibFrg directly.
        if (size == null) activity.findViewById<View>(R.id.shop_lib).performClick()
        else activity.host().navController.navigate(R.id.materialLibFrg, bundleOf("size" to size))
        AppTesting.idleUntil { activity.page() is MaterialLibFragment }
        return activity
    }

    private fun ImageSelectActivity.grid() = findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Names come from the paging adapter's snapshot of loaded items rather than from bound views,
     * so they follow list order.
     */
    private fun ImageSelectActivity.names(): List<String> =
        (grid().adapter as MutableImageSelectorPagingAdapter).snapshot().items.map { it.displayName }

    private fun ImageSelectActivity.tapImage(position: Int) {
        // getChildAt indexes only laid-out children, so this waits until the grid has more than
        // position of them; the click targets the image_selector inside the row.
        AppTesting.idleUntil { grid().childCount > position }
        grid().getChildAt(position).findViewById<View>(os.basic.components.R.id.image_selector).performClick()
    }

    @Test
    fun uploadedPicturesShowInTheLibraryAndTheChosenOnesGoBack() {
        upload("shelf.png", "apple.png")
        val activity = openLibrary()
        var chosen: List<LocalMediaData>? = null
        // The listener is registered on the host's child manager with the activity as lifecycle
        // owner; the bundle value under the key is a JSON string that fromJsonWithUri decodes.
        activity.host().childFragmentManager.setFragmentResultListener(MaterialLibFragment.SELECT_IMAGE_KEY, activity) { key, bundle ->
            chosen = bundle.getString(key)!!.fromJsonWithUri<List<LocalMediaData>>()
        }

        // apple.png is expected before shelf.png even though shelf.png was uploaded first.
        AppTesting.idleUntil { activity.names() == listOf("apple.png", "shelf.png") }
        assertEquals(listOf("默认分组", "商品主图", "商品详情"),
            activity.findViewById<TabLayout>(R.id.tab_layout).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text } })
        activity.tapImage(1)
        // the grid shows the stored picture itself, fetched by its preview url
        val picture = activity.grid().getChildAt(1).findViewById<ImageView>(os.basic.components.R.id.image)
        // Coil's result stays null until the request ends, so checking for SuccessResult
        // afterwards shows the preview url actually loaded.
        AppTesting.idleUntil { picture.result != null }
        assertTrue(picture.result is SuccessResult)
        activity.findViewById<View>(R.id.submit_btn).performClick()

        // Submitting both posts the result and returns to ImageSelectFragment, so the wait covers
        // both.
        AppTesting.idleUntil { chosen != null && activity.page() is ImageSelectFragment }
        assertEquals(listOf("D1001"), chosen!!.map { it.id })
        // The url is built from backend.url, so it holds for whichever port the backend runs on.
        assertEquals("${backend.url}/archive-server/resource/document/preview/D1001", chosen!!.single().url)
    }

    /** A search the server does not answer in time says so, rather than showing no pictures. */
    @Test
    fun aSearchTheServerDoesNotAnswerInTimeSaysSo() {
        upload("apple.png")
        val activity = openLibrary()
        AppTesting.idleUntil { activity.names().size == 1 }
        activity.findViewById<EditText>(R.id.search_bar).setText("apple")
        synchronized(backend) { // the stand-in answers no request while this is held
            activity.findViewById<View>(R.id.search_btn).performClick()
            // The wait gets a 30_000 limit so the app's own request can time out while the lock
            // still blocks the answer.
            AppTesting.idleUntil(30_000) { AppTesting.lastToast() == "网络连接超时，请稍后重试" }
        }
    }

    @Test
    fun theLibraryIsSearchedByNameSortedByNameAndSplitByGroup() {
        upload("a-shelf.png", "apple.png", "b-shelf.png")
        val activity = openLibrary()
        AppTesting.idleUntil { activity.names().size == 3 }

        activity.findViewById<EditText>(R.id.search_bar).setText("shelf")
        activity.findViewById<View>(R.id.search_btn).performClick()
        // The default order lists b-shelf.png, the later upload, before a-shelf.png.
        AppTesting.idleUntil { activity.names() == listOf("b-shelf.png", "a-shelf.png") }

        activity.findViewById<View>(R.id.upload_time_sort_layout).performClick()
        // The sort control opens a PopupWindow, reached through Robolectric's shadow of the
        // application; file_name_layout reorders the list by name, a before b.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.file_name_layout).performClick()
        AppTesting.idleUntil { activity.names() == listOf("a-shelf.png", "b-shelf.png") }

        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        tabs.selectTab(tabs.getTabAt(1))
        // The uploads are not in the second group, so it shows nothing, and switching tabs also
        // empties the search field.
        AppTesting.idleUntil { activity.names().isEmpty() }
        assertEquals("", activity.findViewById<EditText>(R.id.search_bar).text.toString())
    }

    @Test
    fun choosingMoreThanTheSizeIsRefused() {
        upload("one.png", "two.png")
        val activity = openLibrary(size = 1)
        AppTesting.idleUntil { activity.names().size == 2 }

        activity.tapImage(0)
        // With size 1, the second tap is refused with a toast and the adapter keeps only the first
        // selection.
        activity.tapImage(1)

        assertEquals("最多只能选择 1 张图片", lastToast())
        assertEquals(1, (activity.grid().adapter as MutableImageSelectorPagingAdapter).selectedImageList.size)
    }
}
