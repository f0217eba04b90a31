/*
 * Builds one log string per exchange: the frame line, the method and URL, the request body at BODY
 * level, then the status code with elapsed milliseconds, the response body at BODY level, and a
 * closing frame. At NONE the request is passed straight on. level and setLine return the
 * interceptor, so they chain while building the client.
 */
package os.basic.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request and its response, framed by a line, through logger; BODY adds the bodies. */
class PrettyHttpLoggingInterceptor(private val logger: (String) -> Unit) : Interceptor {

    enum class Level { NONE, BASIC, BODY }

    /** The frame drawn around each logged exchange. */
    open class Line(val text: String)
    class BoldLine : Line("━".repeat(60))

    private var level = Level.NONE
    private var line: Line = Line("─".repeat(60))

    fun level(level: Level) = apply { this.level = level }

    fun setLine(line: Line) = apply { this.line = line }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        val log = StringBuilder(line.text).append('\n').append(request.method).append(' ').append(request.url)
        if (level == Level.BODY) request.body?.let { body ->
            val buffer = Buffer()
            // The body is copied into a buffer for logging; the request itself is still sent
            // unchanged.
            body.writeTo(buffer)
            log.append('\n').append(buffer.readUtf8())
        }
        val started = System.nanoTime()
        val response = chain.proceed(request)
        // Covers the rest of the chain; 250,000,000 ns elapsed is logged as 250ms.
        log.append('\n').append(response.code).append(' ').append((System.nanoTime() - started) / 1_000_000).append("ms")
        // peekBody reads a copy of the body, so the caller can still consume the response body.
        if (level == Level.BODY) log.append('\n').append(response.peekBody(Long.MAX_VALUE).string())
        logger(log.append('\n').append(line.text).toString())
        return response
    }
}
