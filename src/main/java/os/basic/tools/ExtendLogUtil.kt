/*
 * Level-named logging extensions on String and Int, each with its tag defaulting to
 * LOG_DEFAULT_PRINT; every one, whatever its name, forwards to LogUtil.e.
 */
package os.basic.tools

 const val LOG_DEFAULT_PRINT : String = "LOG_DEFAULT_PRINT"

fun String.v(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this)
}

fun String.d(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this)
}

fun String.i(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this)
}

fun String.w(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this)
}

fun String.e(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this)
}


/**
 * Int variants log the decimal text from toString().
 */
fun Int.v(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this.toString())
}

fun Int.d(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this.toString())
}

fun Int.i(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this.toString())
}

fun Int.w(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this.toString())
}

fun Int.e(tag : String = LOG_DEFAULT_PRINT){
    LogUtil.e(tag,this.toString())
}

// e(message, tag), as most callers write it.
@JvmName("eOf")
fun e(msg: String, tag: String = LOG_DEFAULT_PRINT) = msg.e(tag)

/**
 * Shares the JVM name eOf with the String overload; the differing parameter type keeps the two JVM
 * signatures distinct.
 */
@JvmName("eOf")
fun e(msg: Int, tag: String = LOG_DEFAULT_PRINT) = msg.e(tag)
