package os.mall.helper.testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.datastore.DataStoreKeys
import standin.backend.BackendStandIn
import standin.backend.SocketStandIn

/** What the app's tests share: the backend stand-in the app talks to, a stored login, and waiting on the main looper. */
object AppTesting {

    /** The stand-in, reset to its seed, with the app pointed at it (before the app's first request). */
    fun backend(): BackendStandIn = BackendStandIn.shared().also {
        System.setProperty(BackendStandIn.API_PROPERTY, it.url)
        System.setProperty(SocketStandIn.SOCKET_PROPERTY, it.socket.url)
        it.reset()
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
