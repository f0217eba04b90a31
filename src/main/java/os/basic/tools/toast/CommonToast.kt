/*
 * Builds a toast from layout_common_toast, centers it and fills in the message, replacing any
 * toast still showing. Every call goes through makeText, which first cancels the toast kept in the
 * field, then creates a new one and stores it there. The style enum decides the extra sizing. The
 * only public entry is showGeneral, which always uses the short duration and the general style.
 */
package os.basic.tools.toast

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import os.basic.tools.MailBasic
import os.basic.tools.R
import os.basic.tools.toDimenRes

/**
 * Shows toasts with a custom centered layout; only one toast is kept at a time.
 */
object CommonToast {

    /**
     * The last toast built; makeText reads it to cancel it before overwriting it.
     */
    private var toast: Toast? = null

    private fun makeText(text: CharSequence, duration: Int, toastType: ToastType): Toast {
        // Cancelling before reassigning makes a new message replace the visible one instead of
        // waiting in the queue behind it.
        cancelToast()
        val context = MailBasic.getApplicationContext()
        toast = Toast(MailBasic.getApplicationContext()).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        val inflate = View.inflate(context, R.layout.layout_common_toast, null)
        toast?.view = inflate
        // The view was assigned just above, so the non-null assertions hold here.
        val lytContainer = toast!!.view!!.findViewById<LinearLayout>(R.id.lyt_container)
        val tvMsg = toast!!.view!!.findViewById<TextView>(R.id.tv_msg).apply {
            // The cast requires tv_msg's parent to give it margin layout params; any other kind
            // throws ClassCastException.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Only TYPE_GENERAL sets a minimum width and margins; success and failed keep the
            // layout file's values.
            when (toastType) {
                ToastType.TYPE_GENERAL -> {
                    lytContainer.minimumWidth = R.dimen.dp_132.toDimenRes()
                    lp.setMargins(
                        R.dimen.dp_14.toDimenRes(),
                        R.dimen.dp_17.toDimenRes(),
                        R.dimen.dp_14.toDimenRes(),
                        R.dimen.dp_17.toDimenRes()
                    )
                }
                ToastType.TYPE_SUCCESS -> {
                }
                ToastType.TYPE_FAILED -> {
                }
            }
            // Assigning the params back makes the changed margins take effect.
            layoutParams = lp
        }
        tvMsg.text = text
        toast?.duration = duration
        return toast!!
    }

    private fun cancelToast() {
        toast?.cancel()
    }

    fun showGeneral(text: String) {
        getGeneralToast(text).show()
    }


    private fun getGeneralToast(text: String): Toast {
        return makeText(text, Toast.LENGTH_SHORT, ToastType.TYPE_GENERAL)
    }

}
