/*
 * Checks LocalSocketManager's retry path. A receiver registered with LocalBroadcastManager
 * collects the EXTRA_SOCKET_STATUS of each ACTION_SOCKET_STATUS broadcast. Connecting with a token
 * the backend socket refuses must yield at least two SOCKET_RETRY_CONNECT statuses, no success and
 * no connected member. disconnect runs after each test so a retry timer cannot outlive it.
 */
package os.basic.tools.socket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import os.mall.helper.testing.AppTesting

@RunWith(RobolectricTestRunner::class)
class LocalSocketManagerTest {

    private val statuses = mutableListOf<String>()

    private fun listen() = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // The !! makes a status broadcast that lacks the extra throw inside the receiver.
                statuses += intent.getStringExtra(EXTRA_SOCKET_STATUS)!!
            }
        },
        IntentFilter(ACTION_SOCKET_STATUS),
    )

    @After
    fun tearDown() = LocalSocketManager.disconnect()

    @Test
    fun refusedTokenRetriesOnTheReconnectTimer() {
        val backend = AppTesting.backend()
        listen()

        LocalSocketManager.connect("${backend.socket.url}/portal?x-access-token=not-a-session")
        // a failed retry schedules the next one
        AppTesting.idleUntil { statuses.count { it == SOCKET_RETRY_CONNECT } >= 2 }

        assertFalse(SOCKET_CONNECT_SUCCESS in statuses)
        assertTrue(backend.socket.connectedMembers.isEmpty())
    }
}
