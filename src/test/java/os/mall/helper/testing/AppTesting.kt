package os.mall.helper.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import os.basic.components.R
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import os.basic.network.tokenInvalidity
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.getDataStore
import os.basic.tools.socket.LocalSocketManager
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.MainActivity
import os.mall.helper.service.AppForegroundService
import standin.backend.BackendStandIn
import standin.backend.Session
import standin.backend.SocketStandIn

/** What the app's tests share: the backend stand-in the app talks to, a stored login, and waiting on the main looper. */
object AppTesting {

    /** The stand-in, reset to its seed, with the app pointed at it (before the app's first request). */
    fun backend(): BackendStandIn = BackendStandIn.shared().also {
        // An earlier test's screens would still collect the app's shared flows (a logout, a socket push): they end.
        endScreens()
        System.setProperty(BackendStandIn.API_PROPERTY, it.url)
        System.setProperty(SocketStandIn.SOCKET_PROPERTY, it.socket.url)
        it.reset()
        // The app's singletons outlive a test in this JVM: the values an earlier test stored, its socket and a
        // session end it left for a later collector go.
        runBlocking { RuntimeEnvironment.getApplication().getDataStore().edit { preferences -> preferences.clear() } }
        LocalSocketManager.disconnect()
        tokenInvalidity.resetReplayCache()
    }

    /**
     * Robolectric creates no service for bindService: the app's foreground service is created here, and binding to it
     * hands MainActivity its binder, as the system would.
     */
    fun serviceBinding() {
        // the service plays a sound on a new order; Robolectric's media player needs to be told the sound exists
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AppForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppForegroundService::class.java), service.onBind(Intent(app, AppForegroundService::class.java))
        )
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Starts the app as its launcher does, the foreground service bound. */
    fun startMain(intent: Intent? = null): MainActivity {
        serviceBinding()
        return start(Robolectric.buildActivity(MainActivity::class.java, intent))
    }

    /** Starts a screen; it ends with the test. */
    fun <T : Activity> start(controller: ActivityController<T>): T {
        started += controller
        return controller.setup().get()
    }

    /** Rebuilds a screen that start or startMain started, as the system does on a turn of the device. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> rebuild(activity: T): T = (started.first { it.get() === activity } as ActivityController<T>).recreate().get()

    /** Ends the screens that start and startMain started, as leaving the app does. */
    fun endScreens() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        // the collectors end on the main looper: run it, or a test's end drops their ending and they block emitters
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Stores a login of the member with this mobile, as the login screen would after signing in. */
    fun storeLogin(backend: BackendStandIn, mobile: String = "13800000001", session: Session = backend.signIn(mobile)) {
        DataStoreInstance.saveSyncStringData(DataStoreKeys.TOKEN, session.access)
        DataStoreInstance.saveSyncStringData(DataStoreKeys.REFRESH, session.refresh)
        DataStoreInstance.saveSyncStringData(DataStoreKeys.MEMBER, session.member.id)
        DataStoreInstance.saveSyncStringData(DataStoreKeys.TENANT, session.member.tenantId)
    }

    /**
     * Runs the main looper, its clock moving on with real time, and lets background requests finish, until condition
     * holds; fails after timeoutMs.
     */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The text of the last toast: the app's own toast layout (CommonToast) or a plain one. */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()
}
