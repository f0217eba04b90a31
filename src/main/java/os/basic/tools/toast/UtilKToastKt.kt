/*
 * Extension and top-level wrappers over UtilKToast for String, resource Int, Context and Exception
 * receivers. Every wrapper picks a duration and forwards, so the thread and Activity rules are
 * applied in UtilKToast.
 */
package os.basic.tools.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun String.showToast(duration: Int = Toast.LENGTH_SHORT) {
    UtilKToast.showToast(this, duration)
}

fun Int.showToast(duration: Int = Toast.LENGTH_SHORT) {
    UtilKToast.showToast(this, duration)
}

fun String.showToastLong() {
    UtilKToast.showToast(this, Toast.LENGTH_LONG)
}

fun Int.showToastLong() {
    UtilKToast.showToast(this, Toast.LENGTH_LONG)
}

/**
 * The default here is LENGTH_LONG, while the Int version below defaults to LENGTH_SHORT.
 */
fun String.showToastOnMain(duration: Int = Toast.LENGTH_LONG) {
    UtilKToast.showToastOnMain(this, duration)
}

fun String.showToastOnMainGeneral() {
    UtilKToast.showToastOnMainGeneral(this)
}

fun Int.showToastOnMain(duration: Int = Toast.LENGTH_SHORT) {
    UtilKToast.showToastOnMain(this, duration)
}

/********** Context show吐司 **********/
fun Context.showToastOnMain(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // The receiver is not passed on, so the toast uses the application context.
    UtilKToast.showToastOnMain(msg, duration)
}

fun Context.showToastOnMain(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    // The resource is resolved on the calling thread, before any hand-off to the main thread.
    val string = this.getString(id)
    UtilKToast.showToastOnMain(string, duration)
}

/********** 异常 **********/
fun Exception.showToastOnMain(duration: Int = Toast.LENGTH_LONG) {
    val msg = this.message
    // An exception with a null message shows nothing.
    msg?.run {
        UtilKToast.showToastOnMain(msg, duration)
    }
}

// showToast(message) and showToast(R.string.x), as the screens write them.
@JvmName("showToastOf")
fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) = msg.showToast(duration)

/**
 * Both top-level functions share the JVM name showToastOf, which is allowed because their
 * parameter types differ (String and int).
 */
@JvmName("showToastOf")
fun showToast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) = id.showToast(duration)
