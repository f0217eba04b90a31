/*
 * Shows a centered loading dialog that does not dim the screen, with content from an inflated
 * binding that holds an animation view. Dismissing the dialog also cancels that animation if it is
 * running.
 */
package os.basic.components.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import os.basic.components.R
import os.basic.components.databinding.LoadingDialogBinding

class LoadingDialog(context: Context) : Dialog(context, R.style.Dialog_Progress) {
    private val dialogBinding: LoadingDialogBinding by lazy {
        val binding = LoadingDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogBinding.root)
        val lp = window?.attributes
        window?.let {
            // A zero dim amount leaves the screen behind at full brightness. The window wraps its
            // content and stays centered.
            it.setDimAmount(0f)
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.attributes = lp
        }
        // Touches outside do not close the dialog, but back-key cancelling is left as it is.
        setCanceledOnTouchOutside(false)
    }

    private fun release() {
        if (dialogBinding.lavLoading.isAnimating) {
            dialogBinding.lavLoading.cancelAnimation()
        }
    }

    /**
     * The animation is cancelled after the window goes away, on every path that reaches dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        release()
    }
}
