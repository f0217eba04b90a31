package os.basic.tools

import android.util.Log

/** The app's logger: every level of ExtendLogUtil ends here. */
object LogUtil {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
