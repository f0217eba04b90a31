/*
 * Opens the fragment's local media sheet, capped at maxSize picks, or shows an over-limit tip when
 * no slots remain.
 */
package os.mall.helper.page.fragment.product

import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

internal class LocalImageSelectAction(
    private val maxSize: Int,
    private val fragment: ProductEditFragment,
) : () -> Unit {
    override fun invoke() {
        // For example, maxSize 0 shows the tip and never opens the sheet.
        if (maxSize <= 0) {
            R.string.image_over_tip.toStringRes().showGeneral()
        } else {
            // The cap is set before show, so the sheet opens with it applied.
            fragment.localMediaSelectSheet.setSelectedMax(maxSize)
            fragment.localMediaSelectSheet.show(
                fragment.childFragmentManager,
                "LOCAL_SELECT_IMAGE_SHEET"
            )
        }
    }
}
