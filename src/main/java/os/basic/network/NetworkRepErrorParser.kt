/*
 * Maps a request's Throwable to an MNetKThrowable with a code and a message for the user: HTTP
 * errors keep their status code, and the negative constants mark failures that have no HTTP
 * status.
 */
package os.basic.network

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/** Turns what a request threw into a code and a message for the user. */
object NetworkRepErrorParser {
    const val UNKNOWN = -1
    const val TIMEOUT = -2
    const val NO_CONNECTION = -3
    const val PARSE_ERROR = -4

    /**
     * SocketTimeoutException, ConnectException and UnknownHostException are all IOExceptions, so
     * they must be matched before the general IOException branch.
     */
    fun getThrowable(e: Throwable): MNetKThrowable = when (e) {
        is HttpException -> MNetKThrowable(e.code(), "服务器错误(${e.code()})")
        is SocketTimeoutException -> MNetKThrowable(TIMEOUT, "网络连接超时，请稍后重试")
        is ConnectException, is UnknownHostException -> MNetKThrowable(NO_CONNECTION, "网络连接失败，请检查网络")
        is JsonParseException -> MNetKThrowable(PARSE_ERROR, "数据解析错误")
        is IOException -> MNetKThrowable(NO_CONNECTION, "网络异常：${e.message ?: e.javaClass.simpleName}")
        else -> MNetKThrowable(UNKNOWN, e.message ?: e.javaClass.simpleName)
    }
}
