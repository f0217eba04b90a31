/*
 * Checks that a request's READ_TIMEOUT header, here 300, shortens the client's read timeout
 * through MyTimeoutInterceptor. ServerSocket(0) binds a free local port that accepts connections
 * but never replies, so the call can only end in a SocketTimeoutException. Ending within 5 seconds
 * shows the header took effect.
 */
package os.basic.network

import java.net.ServerSocket
import java.net.SocketTimeoutException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MyTimeoutInterceptorTest {

    @Test
    fun aRequestsReadTimeoutHeaderOverridesTheClients() {
        // a server that takes the connection and never answers
        ServerSocket(0).use { silent ->
            val client = OkHttpClient.Builder().addInterceptor(MyTimeoutInterceptor()).build() // read timeout 10 s
            val request = Request.Builder().url("http://127.0.0.1:${silent.localPort}/")
                .header(MyTimeoutInterceptor.READ_TIMEOUT, "300").build()
            val start = System.currentTimeMillis()
            assertThrows(SocketTimeoutException::class.java) { client.newCall(request).execute() }
            assertTrue(System.currentTimeMillis() - start < 5_000)
        }
    }
}
