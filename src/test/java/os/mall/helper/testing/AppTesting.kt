package os.mall.helper.testing

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import os.mall.helper.service.AppForegroundService
import standin.backend.BackendStandIn

/** What the app's tests share: the backend stand-in the app talks to, a stored login, and waiting on the main looper. */
object AppTesting {

    /** The stand-in, reset to its seed, with the app pointed at it (before the app's first request). */
    fun backend(): BackendStandIn = BackendStandIn.shared().also {
        System.setProperty(BackendStandIn.API_PROPERTY, it.url)
        it.reset()
    }

    /**
     * Robolectric creates no service for bindService: the app's foreground service is created here, and binding to it
     * hands MainActivity its binder, as the system would.
     */
    fun serviceBinding() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AppForegroundService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppForegroundService::class.java), service.onBind(Intent(app, AppForegroundService::class.java))
        )
    }

    /** Stores a login of the member with this mobile, as the login screen would after signing in. */
    fun storeLogin(backend: BackendStandIn, mobile: String = "13800000001") {
        val session = backend.signIn(mobile)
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
}
