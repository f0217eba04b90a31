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
