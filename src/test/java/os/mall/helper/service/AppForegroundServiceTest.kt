/*
 * Checks what the app's foreground service does against the backend. It connects the socket with
 * the stored token and raises a new-order banner whose tap opens the order tab. It also downloads
 * an update APK and starts its install, reports a failed download, and feeds the update dialog.
 * Before each test the backend is reset, a login stored, and the service created and registered
 * for binding; only then is MainActivity set up. After each test the activity is destroyed and the
 * socket disconnected, and teardown waits until the backend sees no members, so later tests start
 * from none.
 */
package os.mall.helper.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import os.basic.tools.socket.LocalSocketManager
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.page.dialog.DownloadDialog
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn
import standin.backend.Order

@RunWith(RobolectricTestRunner::class)
class AppForegroundServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var main: ActivityController<MainActivity>

    /** The app's start with a stored login; the service runs and is bound as the system would do it. */
    @Before
    fun startApp() {
        // Order matters: backend() clears the stored data before storeLogin writes the token, and
        // the binding must exist before MainActivity binds.
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
        AppTesting.serviceBinding()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The activity is built here rather than through AppTesting.start, so endScreens would not
        // end it; it is torn down by hand.
        main.pause().stop().destroy()
        LocalSocketManager.disconnect()
        AppTesting.idleUntil { backend.socket.connectedMembers.isEmpty() }
    }

    @Test
    fun serviceConnectsTheSocketWithTheStoredToken() {
        // M1001 is the member that storeLogin signs in by default, so exactly one connection with
        // that login is expected.
        AppTesting.idleUntil { backend.socket.connectedMembers == listOf("M1001") }
    }

    @Test
    fun newOrderRaisesABannerThatOpensTheOrderTab() {
        // The order is pushed only once a member is connected, so the push has someone to reach.
        AppTesting.idleUntil { backend.socket.connectedMembers.isNotEmpty() }
        backend.addOrder(Order(dataId = "O9001", tenantId = "T1001", storeId = "S1001"))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        AppTesting.idleUntil { notifications.allNotifications.isNotEmpty() }
        val banner = notifications.allNotifications.first()
        assertEquals("您有新的订单，请及时处理", banner.extras.getString(Notification.EXTRA_TITLE))

        banner.contentIntent.send()
        // Robolectric does not deliver the pending intent to the running activity; the started
        // intent is passed to newIntent, as the system would.
        main.newIntent(shadowOf(app).nextStartedActivity)
        AppTesting.idleUntil { main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId == R.id.order_nav }
    }

    @Test
    fun updateApkIsDownloadedAndItsInstallStarted() {
        var dialog: DownloadDialog? = null
        // The assignment inside the condition keeps the last dialog found, which may sit in a
        // nested fragment manager.
        AppTesting.idleUntil { dialog = main.get().supportFragmentManager.downloadDialog(); dialog?.view != null }
        val submit = dialog!!.requireView().findViewById<View>(R.id.submit_btn)

        submit.performClick()
        // The first click starts the download; apkFile is set only when it completes.
        AppTesting.idleUntil { dialog!!.apkFile != null }
        val apk = dialog!!.apkFile!!
        assertEquals(File(app.externalCacheDir, "mall-helper-2.0.46.apk"), apk)
        // The same file is fetched from the backend and compared byte for byte, so a partial write
        // fails.
        val served = OkHttpClient().newCall(Request.Builder().url("${backend.url}/settings-server/helper/version/download/${apk.name}").build()).execute()
        assertArrayEquals(served.body!!.bytes(), apk.readBytes())

        // A second click, with the file present, starts the install through a FileProvider content
        // URI instead of downloading again.
        submit.performClick()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content://os.mall.helper.fileProvider/external_cache/${apk.name}", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun failedDownloadPostsItsResultOnTheResultChannel() {
        // The socket is closed as soon as its port is read, so nothing listens there and the
        // download fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        ServiceManager.service!!.downLoad("http://127.0.0.1:$closedPort/mall-helper-2.0.46.apk")

        val notifications = app.getSystemService(NotificationManager::class.java)
        AppTesting.idleUntil {
            shadowOf(notifications).allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "下载失败" }
        }
        // the progress notification is gone; the result has its channel
        val result = shadowOf(notifications).allNotifications.single()
        // single() fails if the progress notification stayed, and the result's channel must have
        // been created.
        assertNotNull(notifications.getNotificationChannel(result.channelId))
    }

    /** The update dialog rebuilt with its screen shows its update again; once dismissed, a download's news reach it no more. */
    @Test
    fun theUpdateDialogComesBackWithTheScreenAndADismissedOneHearsNoMore() {
        var dialog: DownloadDialog? = null
        AppTesting.idleUntil { dialog = main.get().supportFragmentManager.downloadDialog(); dialog?.view != null }
        val first = dialog!!
        main.recreate()
        // The check against first makes sure the dialog is the rebuilt instance, not the destroyed
        // one.
        AppTesting.idleUntil { dialog = main.get().supportFragmentManager.downloadDialog(); dialog !== first && dialog?.view != null }
        val notes = dialog!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        AppTesting.idleUntil { notes.adapter?.itemCount == 4 } // the notes of 2.0.45 and 2.0.46

        dialog!!.dismiss()
        AppTesting.idleUntil { dialog!!.view == null }
        val closedPort = ServerSocket(0).use { it.localPort }
        ServiceManager.service!!.downLoad("http://127.0.0.1:$closedPort/mall-helper-2.0.46.apk")
        val notifications = app.getSystemService(NotificationManager::class.java)
        AppTesting.idleUntil {
            shadowOf(notifications).allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "下载失败" }
        }
        shadowOf(Looper.getMainLooper()).idle() // the service's callbacks follow its notification on the main looper
        // A status still at Nothing shows the dismissed dialog got no callback from the failed
        // download.
        assertEquals(DownloadDialog.DownloadStatus.Nothing, dialog!!.downloadStatus)
    }

    /**
     * Searches each fragment and then its children, depth first, because the dialog may be shown
     * from a nested fragment.
     */
    private fun FragmentManager.downloadDialog(): DownloadDialog? =
        fragments.firstNotNullOfOrNull { it as? DownloadDialog ?: it.childFragmentManager.downloadDialog() }
}
