package os.basic.tools.socket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.mall.helper.testing.AppTesting
import standin.backend.Order

@RunWith(RobolectricTestRunner::class)
class LocalSocketManagerTest {

    private val statuses = mutableListOf<String>()
    private val messages = mutableListOf<String>()

    private fun listen() = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                statuses += intent.getStringExtra(EXTRA_SOCKET_STATUS)!!
                intent.getStringExtra(EXTRA_SOCKET_MESSAGE)?.let { messages += it }
            }
        },
        IntentFilter(ACTION_SOCKET_STATUS),
    )

    @After
    fun tearDown() = LocalSocketManager.disconnect()

    @Test
    fun liveTokenConnectsAndGetsNewOrders() {
        val backend = AppTesting.backend()
        val session = backend.signIn("13800000001")
        listen()

        LocalSocketManager.connect("${backend.socket.url}/portal?x-access-token=${session.access}")
        AppTesting.idleUntil { SOCKET_CONNECT_SUCCESS in statuses }
        assertEquals(listOf(session.member.id), backend.socket.connectedMembers)

        backend.addOrder(Order(dataId = "O9001", tenantId = session.member.tenantId, storeId = "S1001"))
        AppTesting.idleUntil { SOCKET_ON_MESSAGE_RECEIVER in statuses }
        assertEquals(listOf("您有新的订单，请及时处理"), messages)
    }

    @Test
    fun refusedTokenRetriesOnTheReconnectTimer() {
        val backend = AppTesting.backend()
        listen()

        LocalSocketManager.connect("${backend.socket.url}/portal?x-access-token=not-a-session")
        AppTesting.idleUntil { SOCKET_RETRY_CONNECT in statuses }

        assertFalse(SOCKET_CONNECT_SUCCESS in statuses)
        assertTrue(backend.socket.connectedMembers.isEmpty())
    }
}
