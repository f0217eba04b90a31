/*
 * Shows ImagePreviewSheet over a plain AppCompatActivity with three pictures and start index 1. It
 * then checks that the pager sits on that index, holds all three pages, and that the second page's
 * image view loaded the second picture's URI.
 */
package os.mall.helper.page.fragment.camera

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.result
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import os.basic.tools.bean.LocalMediaData
import os.mall.helper.R
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.TestMediaStore

@RunWith(RobolectricTestRunner::class)
class ImagePreviewSheetTest {
    @Test
    fun thePreviewOpensOnTheTappedPicture() {
        TestMediaStore.install()
        // Each id is the file name, and each contentUri is the entry that addPicture returns.
        val pictures = listOf("a.png", "b.png", "c.png").map {
            LocalMediaData(id = it, contentUri = TestMediaStore.addPicture(it, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val sheet = ImagePreviewSheet().apply { setLocalMediaData(pictures, 1) }
        sheet.show(activity.supportFragmentManager, "IMAGE_PREVIEW_SHEET")
        AppTesting.idleUntil { sheet.view != null }

        val pager = sheet.requireView().findViewById<ViewPager2>(R.id.recycler_view)
        // ViewPager2 holds a RecyclerView as its first child, and the holder at adapter position 1
        // is the page of the second picture.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        val image = page.findViewById<ImageView>(os.basic.components.R.id.image_view)
        // Coil's result stays null until that page's image request completes.
        AppTesting.idleUntil { image.result != null }
        assertEquals(1, pager.currentItem)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(pictures[1].contentUri, image.result!!.request.data)
    }
}
