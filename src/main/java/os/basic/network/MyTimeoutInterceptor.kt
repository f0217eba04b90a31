/*
 * Lets a single request override the connect, read and write timeouts of the OkHttp chain by
 * sending them as headers. For each timeout it reads the chain's current value and uses the
 * header's number of milliseconds instead when that header is present and not empty. It then
 * proceeds with a chain that has all three values applied.
 */
package os.basic.network

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class MyTimeoutInterceptor  : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val defaultConnectTimeoutMillis: Int = chain.connectTimeoutMillis()
        val defaultReadTimeoutMillis: Int = chain.readTimeoutMillis()
        val defaultWriteTimeoutMillis: Int = chain.writeTimeoutMillis()

        val request = chain.request()
        val newConnectTimeoutMillis = request.header(CONNECT_TIMEOUT)
        val newReadTimeoutMillis = request.header(READ_TIMEOUT)
        val newWriteTimeoutMillis = request.header(WRITE_TIMEOUT)
        //判断并赋值
        val connectTimeoutMillis: Int = if (newConnectTimeoutMillis.isNullOrEmpty()) defaultConnectTimeoutMillis else newConnectTimeoutMillis.toInt()
        val readTimeoutMillis: Int = if (newReadTimeoutMillis.isNullOrEmpty()) defaultReadTimeoutMillis else newReadTimeoutMillis.toInt()
        val writeTimeoutMillis: Int = if (newWriteTimeoutMillis.isNullOrEmpty()) defaultWriteTimeoutMillis else newWriteTimeoutMillis.toInt()
        return chain
            .withConnectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeoutMillis,TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
            .proceed(request)
    }

    companion object {
        /**
         * Header names a caller sets on a request; the request is passed on unchanged, so these
         * headers are also sent to the server.
         */
        const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val READ_TIMEOUT = "READ_TIMEOUT"
        const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }
}
