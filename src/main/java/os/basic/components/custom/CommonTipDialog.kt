/*
 * Builds a modal tip dialog with a title, a message and up to three buttons, all filled in by
 * setter calls after construction. The view binding is lazy, so the first setter call inflates the
 * layout and installs it as the content view. Buttons stay hidden until their setter shows them.
 * Each button handler dismisses the dialog first and then runs the caller's callback.
 */
package os.basic.components.custom

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import os.basic.components.R
import os.basic.components.databinding.CommonTipDialogBinding

/**
 * Uses the CustomTipDialog theme. By default the dialog cannot be dismissed with back or an
 * outside touch.
 */
class CommonTipDialog(context: Context, isCancelable: Boolean = false) :
    Dialog(context, R.style.CustomTipDialog) {

    /**
     * Inflation and setContentView happen together on first access, so the content view is
     * installed only once, however many setters run.
     */
    private val dialogBinding by lazy {
        CommonTipDialogBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    init {
        setCancelable(isCancelable)
    }

    /**
     * Takes a String rather than a CharSequence, so a call with a String resolves here and writes
     * the layout's title view, not the window title.
     */
    fun setTitle(title: String) {
        dialogBinding.apply {
            dialogTitle.text = title
        }
    }

    /**
     * A null textColor leaves the layout's own colour on the message.
     */
    fun setContentText(content: String, textColor: Int? = null) {
        dialogBinding.apply {
            dialogContent.text = content
            textColor?.apply {
                dialogContent.setTextColor(this)
            }
        }
    }

    /**
     * The colour defaults are resolved from context on each call. A null textColor keeps the
     * layout's colour, while strokeColor is always applied.
     */
    fun setCancelBtn(
        text: String,
        textColor: Int? = ContextCompat.getColor(context, R.color.base_text_black),
        strokeColor: Int = ContextCompat.getColor(context, R.color.gray99),
        onClick: () -> Unit = { dismiss() }
    ) {
        dialogBinding.apply {
            cancelBtn.visibility = View.VISIBLE
            cancelBtn.text = text
            textColor?.apply {
                cancelBtn.setTextColor(this)
            }

            cancelBtn.strokeColor = ColorStateList.valueOf(strokeColor)

            // With the default onClick, dismiss runs twice in a row.
            cancelBtn.setOnClickListener {
                dismiss()
                onClick.invoke()
            }
        }
    }

    /**
     * Unlike the cancel button, the stroke changes only when strokeColor is non-null.
     */
    fun setConfirmBtn(
        text: String,
        strokeColor: Int? = null,
        textColor: Int? = ContextCompat.getColor(context, R.color.white),
        onClick: () -> Unit = { dismiss() }
    ) {
        dialogBinding.apply {
            submitBtn.visibility = View.VISIBLE

            submitBtn.text = text
            textColor?.apply {
                submitBtn.setTextColor(this)
            }
            strokeColor?.let {
                submitBtn.strokeColor = ColorStateList.valueOf(it)
            }

            submitBtn.setOnClickListener {
                dismiss()
                onClick.invoke()
            }
        }
    }

    fun setSingleBtn(
        text: String,
        strokeColor: Int? = null,
        textColor: Int? = ContextCompat.getColor(context, R.color.white),
        onClick: () -> Unit = { dismiss() }
    ) {
        dialogBinding.apply {
            // Hiding linearLayout6 leaves singleBtn as the only visible action.
            linearLayout6.visibility = View.GONE
            singleBtn.visibility = View.VISIBLE

            singleBtn.text = text
            textColor?.apply {
                singleBtn.setTextColor(this)
            }
            strokeColor?.let {
                singleBtn.strokeColor = ColorStateList.valueOf(it)
            }

            singleBtn.setOnClickListener {
                dismiss()
                onClick.invoke()
            }
        }
    }

}
