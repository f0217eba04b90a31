/*
 * Keeps one Socket.IO connection to a host and reports its state to the rest of the app through
 * local broadcasts. connect builds the socket and registers handlers. Connect events start a
 * heartbeat and stop retries, and error, timeout or disconnect events arm a one-shot 1 s reconnect
 * timer that calls connect again. Incoming "message" events are parsed and broadcast. The socket,
 * host and both timers are shared state, changed from socket callback threads and Timer threads as
 * well as from callers.
 */
package os.basic.tools.socket

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket

import java.util.Timer
import java.util.TimerTask

import org.json.JSONObject

import os.basic.tools.MailBasic
import os.basic.tools.e

object LocalSocketManager {
    const val HEART_BEAT = "heartbeat"
    private const val ON_MESSAGE_RECEIVER = "message"

    private const val HEARTBEAT_INTERVAL_MS = 1000L

    internal var socket: Socket? = null
    private val options = IO.Options().apply { forceNew = true }

    internal var hostAddress: String = ""
    private var isReconnecting = false


    private var heartbeatTimer: Timer? = null
    private var reconnectTimer: Timer? = null

    fun connect(host: String) {
        // 非开发/测试环境时使用http连接
        hostAddress = if ("https://api.shop.example".contains("dev") && "https://api.shop.example".contains("test")) host
        else host.replace("https", "http")
        hostAddress.e("这里是连接地址")
        try {

            // An open connection is kept as is, along with its handlers and timers.
            if (socket?.connected() == true) {
                return
            }
            socket?.disconnect()
            socket = null
            // forceNew makes the client open a fresh connection instead of reusing one cached for
            // the same host.
            socket = IO.socket(hostAddress, options)
            sendSocketConnectedBroadcast(SOCKET_PREPARE_CONNECT)
            socket?.on(Socket.EVENT_CONNECT) {

                sendSocketConnectedBroadcast(SOCKET_CONNECT_SUCCESS)
                startHeartbeat()
                stopReconnectTimer()
                SOCKET_CONNECT_SUCCESS.e()

            }?.on(Socket.EVENT_CONNECTING) {
                SOCKET_EVENT_CONNECTING.e()

            }?.on(Socket.EVENT_CONNECT_ERROR) { args ->
                SOCKET_CONNECT_ERROR.e()
                // Safe to call repeatedly, because only one retry is pending at a time.
                startReconnectTimer()
                args.toString().e("socket错误原因")


            }?.on(Socket.EVENT_RECONNECT) {
                sendSocketConnectedBroadcast(SOCKET_CONNECT_SUCCESS)
                startHeartbeat()
                stopReconnectTimer()
                SOCKET_CONNECT_ERROR.e()

            }?.on(Socket.EVENT_RECONNECT_ERROR) {
                SOCKET_CONNECT_ERROR.e()
                startReconnectTimer()

            }?.on(Socket.EVENT_RECONNECT_FAILED) {
                SOCKET_CONNECT_ERROR.e()
                startReconnectTimer()

            }?.on(Socket.EVENT_CONNECT_TIMEOUT) {
                SOCKET_CONNECT_TIMEOUT.e()
                startReconnectTimer()

            }?.on(Socket.EVENT_DISCONNECT) {
                sendSocketConnectedBroadcast(SOCKET_DISCONNECT)
                SOCKET_DISCONNECT.e()
                startReconnectTimer()

            }
            socket?.off(ON_MESSAGE_RECEIVER)
            socket?.on(ON_MESSAGE_RECEIVER) { args ->

                SOCKET_ON_MESSAGE_RECEIVER.e()
                // Events whose first argument is not a JSONObject with "content" are dropped.
                val jsonObject = args.getOrNull(0) as? JSONObject ?: return@on
                val result = jsonObject.opt("content")?.toString() ?: return@on
                try {
                    // On success the broadcast carries description; if parsing fails, the raw
                    // content string is sent instead.
                    val data = Gson().fromJson(result, SocketMessageResp::class.java)
                    sendSocketConnectedBroadcast(SOCKET_ON_MESSAGE_RECEIVER, data.description)
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendSocketConnectedBroadcast(SOCKET_ON_MESSAGE_RECEIVER, result)
                }

            }
            socket?.connect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun sendMessage(message: String) {
        // Outgoing text uses the same "message" event name that incoming messages arrive on.
        socket?.emit(ON_MESSAGE_RECEIVER, message)
    }

    fun disconnect() {
        // its handlers go first, so the disconnect event starts no reconnect timer
        socket?.off()
        socket?.disconnect()
        // Stopping the retry timer keeps a pending retry from reconnecting after this call.
        stopReconnectTimer()
        stopHeartbeat()
    }

    private fun startHeartbeat() {
        // Cancelling the old timer first leaves only one heartbeat running after repeated connect
        // events.
        heartbeatTimer?.cancel()
        heartbeatTimer = Timer()
        // The first beat is sent immediately and then every 1000 ms, but only while connected.
        heartbeatTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (socket?.connected() == true) {
                    socket?.emit(HEART_BEAT)
                }
            }
        }, 0, HEARTBEAT_INTERVAL_MS)

    }

    private fun stopHeartbeat() {
        // A cancelled Timer can't be reused, so startHeartbeat always creates a new one.
        heartbeatTimer?.cancel()
    }

    private fun sendSocketConnectedBroadcast(status: String, message: String = "") {
        val intent = Intent(ACTION_SOCKET_STATUS).apply {
            putExtra(EXTRA_SOCKET_STATUS, status)
            // Only message broadcasts carry EXTRA_SOCKET_MESSAGE.
            if (status == SOCKET_ON_MESSAGE_RECEIVER) {
                putExtra(EXTRA_SOCKET_MESSAGE, message)
            }
        }
        LocalBroadcastManager.getInstance(MailBasic.getApplicationContext()).sendBroadcast(intent)

    }

    private fun startReconnectTimer() {
        // A pending timer blocks new ones. run clears the field first, so a later error can arm
        // another retry.
        if (reconnectTimer == null) {
            reconnectTimer = Timer()
            reconnectTimer?.schedule(object : TimerTask() {
                override fun run() {
                    stopReconnectTimer()

                    // A null socket gives null here, so no retry happens then.
                    if (socket?.connected() == false) {
                        sendSocketConnectedBroadcast(SOCKET_RETRY_CONNECT)
                        connect(hostAddress)
                    }
                }
            }, 1000)
        }
    }

    private fun stopReconnectTimer() {
        reconnectTimer?.cancel()
        reconnectTimer = null
    }
}
