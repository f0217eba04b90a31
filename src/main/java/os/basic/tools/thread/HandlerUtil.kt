/*
 * Posts work to the main thread and tells whether the caller already runs on it.
 */
package os.basic.tools.thread

import android.os.Handler
import android.os.Looper

/** Main-thread helpers. */
object HandlerUtil {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun isMainLooper(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun postOnMain(block: () -> Unit) {
        mainHandler.post(block)
    }
}
