/*
 * Shows a bottom sheet that collects a required reject reason and an optional remark and hands
 * both to the parent fragment. Taps on the background hide the keyboard and clear focus from both
 * fields. Each edit to the reason updates a character counter. Submit checks the reason and posts
 * both strings under REJECT_KEY. It then dismisses.
 */
package os.mall.helper.page.dialog.sheet

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toStringRes
import os.basic.tools.toast.showToast
import os.mall.helper.R
import os.mall.helper.databinding.CheckRejectSheetBinding

class CheckRejectSheet : BaseDialogFragmentSheet() {

    companion object {
        const val REJECT_KEY = "REJECT_KEY"
        const val REASON_KEY = "REASON_KEY"
        const val REMARK_KEY = "REMARK_KEY"
    }

    /**
     * Backs isDraggable(); the shown code never sets it, so it stays false.
     */
    private var isDraggable = false
    private val binding by viewBinding<CheckRejectSheetBinding>(CreateMethod.BIND)
    override fun layoutId() = R.layout.check_reject_sheet
    override fun isDraggable() = isDraggable
    /**
     * Height is 67% of the screen: a 2000 px screen gives 1340 px.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.67f).toInt()

    override fun initView() {
        // Tapping the root or the scroll view outside the fields closes the keyboard and clears
        // focus, so neither field keeps its cursor.
        binding.root.setOnClickListener {
            hideKeyboard()
            binding.rejectReasonEdit.clearFocus()
            binding.remarkEdit.clearFocus()
        }
        binding.scrollView.setOnClickListener {
            hideKeyboard()
            binding.rejectReasonEdit.clearFocus()
            binding.remarkEdit.clearFocus()
        }
        binding.closeBtn.setOnClickListener { dismiss() }
        binding.rejectReasonEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The count is the UTF-16 char length of the whole text, e.g. 12 characters
                    // fill the string's placeholder with 12.
                    binding.reasonNumber.text =
                        os.basic.components.R.string.reject_reason_size.toStringRes().format(s.toString().length)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        binding.submitBtn.setOnClickListener {
            val rejectReason = binding.rejectReasonEdit.text.toString()
            val remark = binding.remarkEdit.text.toString()
            // A reason that is empty or only whitespace shows the hint toast and keeps the sheet
            // open. The remark may be empty.
            if (rejectReason.isBlank()) return@setOnClickListener os.basic.components.R.string.reject_reason_hint_txt.showToast()
            val bundle = bundleOf(REASON_KEY to rejectReason, REMARK_KEY to remark)
            // The parent reads REASON_KEY and REMARK_KEY from this bundle. The listener must be on
            // the parent's parentFragmentManager.
            requireParentFragment().setFragmentResult(REJECT_KEY, bundle)
            dismiss()
        }
    }

    private fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // The dialog's focused view supplies the window token because the sheet has its own
            // window. With no focus, nothing is hidden.
            dialog?.currentFocus?.let { view ->
                hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }
    }
}
