package os.basic.model

/**
 * The envelope of every backend answer: code "000000" is success, data holds the payload (null when the server sends
 * none), desc the server's message.
 */
data class BaseResp<T>(
    val code: String,
    val desc: String,
    val data: T?
)

/** Whether this answer is a success (code "000000"); no answer is none. */
fun BaseResp<*>?.isSuccessResp() = this?.code == "000000"

/** The server's message of this answer. */
val BaseResp<*>.errMsg: String get() = desc
