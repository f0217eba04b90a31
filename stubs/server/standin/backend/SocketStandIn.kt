/*
 * Stand-in for the app's socket server (AppForegroundService connects LocalSocketManager to
 * <base>/portal?x-access-token=<TOKEN>), which can't be had. netty-socketio 1.7.x serves the socket.io 1.x/2.x
 * protocol that the app's socket.io-client 1.0.2 speaks, on 127.0.0.1, namespace /portal. A handshake passes only
 * with an access token of a live session of the backend stand-in (others get 401: a connect error to the app);
 * each connection joins its member's tenant room. When the backend takes a new order it pushes the app's "message"
 * event, {"content": JSON of SocketMessageResp}, to that tenant's connections. Started and stopped with the
 * backend stand-in; the app reaches it when the system property os.mall.helper.socket holds its url.
 */
package standin.backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.HandshakeData
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.Gson
import java.net.InetAddress
import java.net.ServerSocket

class SocketStandIn(private val backend: BackendStandIn) {
    private var server: SocketIOServer? = null
    private var port = 0

    /** http://127.0.0.1:port of the running server: the app's socket base address. */
    val url: String get() = "http://127.0.0.1:$port"

    /** The ids of the members whose connections are open. */
    val connectedMembers: List<String>
        get() = server?.getNamespace(NAMESPACE)?.allClients.orEmpty().mapNotNull { it.get<String>(MEMBER) }

    fun start(): SocketStandIn {
        port = ServerSocket(0, 0, InetAddress.getByName(HOST)).use { it.localPort }
        val config = Configuration().also {
            it.hostname = HOST
            it.port = port
            it.setAuthorizationListener { data -> member(data) != null }
        }
        server = SocketIOServer(config).apply {
            addNamespace(NAMESPACE).addConnectListener { client ->
                member(client.handshakeData)?.let {
                    client.joinRoom(it.tenantId)
                    client.set(MEMBER, it.id)
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Tells the order's tenant of it, as the app's server does for a new order. */
    fun newOrder(order: Order) {
        val content = mapOf("deliveryType" to order.deliveryType, "description" to "您有新的订单，请及时处理", "orderId" to order.dataId)
        server?.getNamespace(NAMESPACE)?.getRoomOperations(order.tenantId)
            ?.sendEvent("message", mapOf("content" to Gson().toJson(content)))
    }

    private fun member(data: HandshakeData): Member? =
        synchronized(backend) { backend.session(data.getSingleUrlParam(TOKEN_PARAM).orEmpty())?.member }

    companion object {
        /** The system property the app reads its socket base address from. */
        const val SOCKET_PROPERTY = "os.mall.helper.socket"
        private const val HOST = "127.0.0.1"
        private const val NAMESPACE = "/portal"
        private const val TOKEN_PARAM = "x-access-token"
        private const val MEMBER = "member"
    }
}
