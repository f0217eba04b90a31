/*
 * Stand-in for the app's backend: the server behind os.basic.network.api.HttpSdkService, which can't be had.
 * A small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) that answers the app's endpoints from in-memory state
 * seeded from stubs/server/backend-seed.json, in the envelope the app reads: {"code", "desc", "data"}.
 * The app reaches it when the system property os.mall.helper.api holds its url. No Android classes, so it runs
 * from Robolectric tests and from a plain JVM (main below). Each area registers its endpoints in its own file.
 */
package standin.backend

import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors

/** Business codes of the envelope. */
object Codes {
    const val OK = "000000"
    const val TOKEN_INVALID = "04003"
    const val ERROR = "999999"
    const val TENANT_NOT_FOUND = "05001"
    const val TENANT_SET_UP = "05002"
    const val BAD_REQUEST = "01001"
    const val LOGIN_REFUSED = "02001"
    const val MOBILE_TAKEN = "02002"
    const val CAPTCHA_REQUIRED = "03001"
    const val SMS_REFUSED = "03002"
    const val SMS_CODE_WRONG = "03003"
    const val NOT_FOUND = "06001"
}

/** Thrown by a handler: answered as {"code": code, "desc": desc, "data": null}. */
class Fail(val code: String, val desc: String) : Exception(desc)

fun fail(code: String, desc: String): Nothing = throw Fail(code, desc)

/** A handler's answer that is not JSON (the APK download). */
class Raw(val bytes: ByteArray, val contentType: String, val status: Int = 200)

class Session(val member: Member, val access: String, val refresh: String)

/** One request as a handler sees it. */
class Call(
    val standIn: BackendStandIn,
    private val exchange: HttpExchange,
    val params: Map<String, String>,
    val query: Map<String, String>,
    /** The request body as it came (a multipart upload is read from these bytes). */
    val bytes: ByteArray,
) {
    /** The request body as text (JSON bodies). */
    val bodyText = bytes.toString(Charsets.UTF_8)

    var session: Session? = null

    val member: Member get() = session!!.member

    fun header(name: String): String = exchange.requestHeaders.getFirst(name).orEmpty()

    fun param(name: String): String = params[name].orEmpty()

    fun query(name: String): String = query[name].orEmpty()

    val body: JsonObject by lazy {
        try {
            JsonParser.parseString(bodyText.ifBlank { "{}" }).asJsonObject
        } catch (e: Exception) {
            fail(Codes.BAD_REQUEST, "请求参数错误")
        }
    }

    /** A string field of the JSON body, "" when absent. */
    fun str(name: String): String = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    /** The tenant the request acts for: the X-Access-Tenant header, else the session's; it must be the member's. */
    fun tenant(): Tenant {
        val id = header(HEADER_TENANT).ifBlank { member.tenantId }
        return standIn.state.tenants.find { it.id == id && it.id == member.tenantId }
            ?: fail(Codes.TENANT_NOT_FOUND, "租户不存在")
    }
}

private class Route(val method: String, val segments: List<String>, val auth: Boolean, val handler: Call.() -> Any?) {
    /** The path parameters when this route takes the request, else null. */
    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val params = HashMap<String, String>()
        segments.forEachIndexed { i, s ->
            if (s.startsWith("{")) params[s.trim('{', '}')] = path[i] else if (s != path[i]) return null
        }
        return params
    }
}

const val HEADER_TOKEN = "X-Access-Token"
const val HEADER_TENANT = "X-Access-Tenant"

class BackendStandIn(private val seedFile: File = defaultSeed()) {
    private val gson = Gson()
    internal var state = State.load(seedFile)
    internal val sessions = LinkedHashMap<String, Session>()
    internal val sms = Sms()
    internal val captchas = Captchas()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private val algorithm = Algorithm.HMAC256(UUID.randomUUID().toString())

    /** The socket stand-in beside it (new-order messages), started and stopped with it. */
    val socket = SocketStandIn(this)

    /** http://127.0.0.1:port of the running server. */
    val url: String get() = "http://127.0.0.1:${server!!.address.port}"

    init {
        loginApi()
        guideApi()
        homeApi()
        updateApi()
        productApi()
        orderApi()
        archiveApi()
        deliveryApi()
    }

    fun start(port: Int = 0): BackendStandIn {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        http.createContext("/") { exchange -> exchange.use { dispatch(it) } }
        http.start()
        server = http
        socket.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        socket.stop()
    }

    /** Registers a handler; `{name}` segments of the pattern are path parameters. */
    fun route(method: String, pattern: String, auth: Boolean = true, handler: Call.() -> Any?) {
        routes += Route(method, pattern.trim('/').split('/'), auth, handler)
    }

    private fun dispatch(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/')
            .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val method = exchange.requestMethod
        val (route, params) = routes.firstNotNullOfOrNull { r -> r.match(method, segments)?.let { r to it } }
            ?: return send(exchange, 404, envelope("404", "no such endpoint: $method ${exchange.requestURI.path}", null))
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
        }
        val call = Call(this, exchange, params, query, exchange.requestBody.readBytes())
        val answer = try {
            synchronized(this) {
                if (route.auth) call.session = session(call.header(HEADER_TOKEN))
                    ?: fail(Codes.TOKEN_INVALID, "登录信息失效，请重新登录")
                route.handler(call)
            }
        } catch (f: Fail) {
            return send(exchange, 200, envelope(f.code, f.desc, null))
        } catch (e: Exception) { // a body of the wrong shape: the app toasts desc
            return send(exchange, 200, envelope(Codes.ERROR, "服务异常：$e", null))
        }
        if (answer is Raw) {
            exchange.responseHeaders.set("Content-Type", answer.contentType)
            exchange.sendResponseHeaders(answer.status, answer.bytes.size.toLong())
            exchange.responseBody.write(answer.bytes)
        } else {
            send(exchange, 200, envelope(Codes.OK, "操作成功", gson.toJsonTree(answer)))
        }
    }

    private fun envelope(code: String, desc: String, data: JsonElement?) = JsonObject().apply {
        addProperty("code", code)
        addProperty("desc", desc)
        add("data", data ?: JsonNull.INSTANCE)
    }

    private fun send(exchange: HttpExchange, status: Int, json: JsonObject) {
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // region sessions: JWTs signed by the stand-in; an access token lives until it expires, a refresh token is used once

    private fun jwt(member: Member, kind: String, ttl: Duration): String = JWT.create()
        .withSubject(member.id)
        .withClaim("tenant", member.tenantId)
        .withClaim("kind", kind)
        .withJWTId(UUID.randomUUID().toString())
        .withIssuedAt(Date())
        .withExpiresAt(Date.from(Instant.now().plus(ttl)))
        .sign(algorithm)

    private fun verified(token: String, kind: String): Boolean = try {
        JWT.require(algorithm).withClaim("kind", kind).build().verify(token)
        true
    } catch (e: Exception) {
        false
    }

    internal fun openSession(member: Member, accessTtl: Duration = ACCESS_TTL): Session {
        val session = Session(member, jwt(member, "access", accessTtl), jwt(member, "refresh", REFRESH_TTL))
        sessions[session.access] = session
        return session
    }

    /** The live session of an access token, or null (unknown, expired, ended). */
    internal fun session(token: String): Session? =
        sessions[token]?.takeIf { verified(token, "access") && state.members.contains(it.member) }

    /**
     * Uses up a refresh token and opens a new session for its member (the old access token lives until it expires, as
     * requests may still carry it); null when the token is not live.
     */
    internal fun refresh(token: String): Session? {
        val old = sessions.values.find { it.refresh == token && verified(token, "refresh") } ?: return null
        sessions[old.access] = Session(old.member, old.access, "")
        return openSession(old.member)
    }

    // endregion

    // region test hooks

    /** The last SMS code the stand-in "sent" to this mobile (login or registration), or null. */
    fun lastSmsCode(mobile: String): String? = synchronized(this) { sms.last(mobile) }

    /** The point JSON (plain, before AES) that passes the captcha with this token, the last one issued by default. */
    fun captchaAnswer(token: String? = null): String? = synchronized(this) { captchas.answer(token) }

    /** A live session for the member with this mobile, as a login would open it: what the app stores after login. */
    fun signIn(mobile: String, accessTtl: Duration = ACCESS_TTL): Session =
        synchronized(this) { openSession(state.members.first { it.mobile == mobile }, accessTtl) }

    fun addOrder(order: Order) = synchronized(this) {
        state.orders += order.resolve(state)
        socket.newOrder(order)
    }

    fun addCustomer(customer: Customer) = synchronized(this) { state.customers += customer.resolve() }

    fun setTenantSetUp(tenantId: String, done: Boolean) = synchronized(this) {
        state.tenants.first { it.id == tenantId }.setupDone = done
    }

    /** Back to the seed: state reloaded, sessions, SMS codes and captchas dropped. */
    fun reset() = synchronized(this) {
        state = State.load(seedFile)
        sessions.clear()
        sms.clear()
        captchas.clear()
    }

    // endregion

    companion object {
        /** The system property the app reads its base URL from. */
        const val API_PROPERTY = "os.mall.helper.api"
        private val ACCESS_TTL = Duration.ofHours(2)
        private val REFRESH_TTL = Duration.ofDays(7)
        private var shared: BackendStandIn? = null

        /** The instance of this class loader (Robolectric's sandbox has its own), started on first use. */
        @JvmStatic
        @Synchronized
        fun shared(): BackendStandIn = shared ?: BackendStandIn().start().also { shared = it }

        /** The seed file: system property standin.backend.seed, else stubs/server/backend-seed.json of the project. */
        fun defaultSeed(): File {
            System.getProperty("standin.backend.seed")?.let { return File(it) }
            val relative = "stubs/server/backend-seed.json"
            // else beside the compiled classes: target/test-classes/standin/backend/X.class -> the project
            val fromClasses = BackendStandIn::class.java.getResource("BackendStandIn.class")
                ?.takeIf { it.protocol == "file" }?.let { File(it.toURI()).parentFile.resolve("../../../../$relative") }
            return listOfNotNull(File(relative), fromClasses).firstOrNull { it.isFile } ?: File(relative)
        }

        /** Runs the stand-in on its own: args = [port] (0 or none: any free port); prints its url. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = BackendStandIn().start(args.firstOrNull()?.toInt() ?: 0)
            println("backend stand-in: ${standIn.url}  (-D$API_PROPERTY=${standIn.url})")
            println("socket stand-in: ${standIn.socket.url}  (-D${SocketStandIn.SOCKET_PROPERTY}=${standIn.socket.url})")
            Thread.currentThread().join()
        }
    }
}
