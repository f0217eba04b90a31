package os.basic.tools.download

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {

    @Test
    fun theFileIsSavedUnderItsUrlNameWithProgressUpTo100() {
        val url = "${AppTesting.backend().url}/settings-server/helper/version/download/mall-helper-2.0.46.apk"
        val dir = Files.createTempDirectory("download").toFile()
        val progress = mutableListOf<Float>()
        var saved: File? = null
        var failure: Exception? = null
        DownloadManager.download(url, dir, object : DownloadManager.DownLoadStateListener {
            override fun onStart() {}
            override fun onDownLoading(process: Float) { synchronized(progress) { progress += process } }
            override fun onSuccess(file: File) { saved = file }
            override fun onFailure(e: Exception) { failure = e }
        })
        AppTesting.idleUntil { saved != null || failure != null }

        assertNull(failure)
        assertEquals(File(dir, "mall-helper-2.0.46.apk"), saved)
        assertEquals(100f, progress.last())
        assertEquals(listOf(saved!!.name), dir.list()!!.toList()) // no temp file left
    }
}
