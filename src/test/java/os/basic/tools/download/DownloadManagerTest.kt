/*
 * Runs DownloadManager.download against the backend's version download path and records the
 * listener's callbacks in fields. It then idles until onSuccess or onFailure has fired. A known
 * release must be saved under the last URL segment with progress ending at 100. A missing release
 * must fail and leave the directory empty.
 */
package os.basic.tools.download

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    /**
     * JUnit makes a new instance for each test, so each download gets its own temporary directory
     * and dir.list() sees only what that download left.
     */
    private val dir = Files.createTempDirectory("download").toFile()
    private val progress = mutableListOf<Float>()
    private var saved: File? = null
    private var failure: Exception? = null

    private fun download(apk: String) {
        val url = "${AppTesting.backend().url}/settings-server/helper/version/download/$apk"
        DownloadManager.download(url, dir, object : DownloadManager.DownLoadStateListener {
            override fun onStart() {}
            // Appends are synchronized on the list because the progress callbacks may come from
            // another thread than the test's.
            override fun onDownLoading(process: Float) { synchronized(progress) { progress += process } }
            override fun onSuccess(file: File) { saved = file }
            override fun onFailure(e: Exception) { failure = e }
        })
        AppTesting.idleUntil { saved != null || failure != null }
    }

    @Test
    fun theFileIsSavedUnderItsUrlNameWithProgressUpTo100() {
        download("mall-helper-2.0.46.apk")

        assertNull(failure)
        assertEquals(File(dir, "mall-helper-2.0.46.apk"), saved)
        assertEquals(100f, progress.last())
        assertEquals(listOf(saved!!.name), dir.list()!!.toList()) // no temp file left
    }

    /** The server's error page for a release it doesn't have is not saved as the package. */
    @Test
    fun aFileTheServerDoesNotHaveFailsAndNothingIsSaved() {
        download("mall-helper-9.9.99.apk")

        assertNotNull(failure)
        assertNull(saved)
        assertEquals(emptyList<String>(), dir.list()!!.toList())
    }
}
