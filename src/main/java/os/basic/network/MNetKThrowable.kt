package os.basic.network

/**
 * This is not a Throwable subtype despite its name, so it cannot be thrown.
 */
data class MNetKThrowable(
    val code: Int, //异常代码
    val message: String) //异常信息
