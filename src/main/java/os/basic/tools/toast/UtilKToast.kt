/*
 * Shows standard platform toasts from text or a string resource id. showToast uses the application
 * context by default and skips an Activity that is finishing or destroyed. The showToastOnMain
 * variants run at once on the main looper and otherwise post the same call through HandlerUtil;
 * they pass no context, so they always use the application context. showToastOnMainGeneral follows
 * the same thread rule but shows CommonToast's custom layout. makeToast builds and shows the toast
 * with no checks.
 */
package os.basic.tools.toast

import android.app.Activity
import android.content.Context
import android.widget.Toast
import os.basic.tools.MailBasic
import os.basic.tools.componentsext.ActivityExt
import os.basic.tools.thread.HandlerUtil

object UtilKToast {
    @JvmStatic
    @JvmOverloads
    fun showToast(
        msg: String,
        duration: Int = Toast.LENGTH_SHORT,
        context: Context = MailBasic.getApplicationContext()
    ) {
        // Only an Activity can be skipped; any other context, including the default application
        // context, always shows the toast.
        if (context is Activity) {
            if (with(ActivityExt) { context.isFinishingOrDestroyed() }) return
            makeToast(context, msg, duration)
        } else {
            makeToast(context, msg, duration)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(
        msgId: Int,
        duration: Int = Toast.LENGTH_SHORT,
        context: Context = MailBasic.getApplicationContext()
    ) {
        if (context is Activity) {
            if (with(ActivityExt) { context.isFinishingOrDestroyed() })
                return
            makeToast(context, msgId, duration)
        } else {
            makeToast(context, msgId, duration)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showToastOnMain(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        // On the main thread the toast is shown at once, with no extra post and its delay.
        if (HandlerUtil.isMainLooper()) {
            showToast(msg, duration)
            return
        }

        HandlerUtil.postOnMain { showToast(msg, duration) }
    }

    @JvmStatic
    fun showToastOnMainGeneral(msg: String) {
        if (HandlerUtil.isMainLooper()) {
            CommonToast.showGeneral(msg)
            return
        }

        // The String extension forwards to CommonToast.showGeneral, so both branches show the same
        // toast.
        HandlerUtil.postOnMain { msg.showGeneral() }
    }

    @JvmStatic
    @JvmOverloads
    fun showToastOnMain(msgId: Int, duration: Int = Toast.LENGTH_SHORT) {
        if (HandlerUtil.isMainLooper()) {
            showToast(msgId, duration)
            return
        }

        HandlerUtil.postOnMain { showToast(msgId, duration) }
    }

    @JvmStatic
    fun makeToast(context: Context, msg: String, duration: Int) {
        Toast.makeText(context, msg, duration).show()
    }

    @JvmStatic
    fun makeToast(context: Context, msgId: Int, duration: Int) {
        Toast.makeText(context, msgId, duration).show()
    }
}
