/*
 * A bottom sheet offers three picture sources and reports the one tapped to the listener passed in
 * through the constructor. Every option button closes the sheet first and then calls the listener
 * with its code, while the remaining button only closes it.
 */
package os.mall.helper.page.dialog.sheet

import android.widget.LinearLayout

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import os.basic.components.view.BaseDialogFragmentSheet
import os.mall.helper.R
import os.mall.helper.databinding.PictureSelectSheetBinding

class PictureSelectSheet(private val pictureSelectEvent: PictureSelectEvent? = null) : BaseDialogFragmentSheet() {

    override fun layoutId(): Int {
        return R.layout.picture_select_sheet
    }

    private val binding by viewBinding<PictureSelectSheetBinding>(CreateMethod.BIND)

    override fun getDialogHeight(): Int = LinearLayout.LayoutParams.WRAP_CONTENT

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (pictureSelectEvent == null) dismiss()
        binding.tackPicture.setOnClickListener {
            dismiss()
            // Codes 1, 2 and 3 follow the three buttons in this order, so a listener must switch
            // on these same values.
            pictureSelectEvent?.onPictureTypeSelect(1)
        }

        binding.shopLib.setOnClickListener {
            dismiss()
            pictureSelectEvent?.onPictureTypeSelect(2)
        }

        binding.localImg.setOnClickListener {
            dismiss()
            pictureSelectEvent?.onPictureTypeSelect(3)
        }

        // Closes without calling the listener, so the opener gets no callback when the user leaves
        // without choosing.
        binding.submitBtn.setOnClickListener {
            dismiss()
        }
    }
}
