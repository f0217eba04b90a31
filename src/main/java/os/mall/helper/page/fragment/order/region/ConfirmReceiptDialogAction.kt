/*
 * Closes the given dialog, then asks the fragment's view model to request receipt confirmation,
 * all as one no-argument callback.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.custom.CommonTipDialog

internal class ConfirmReceiptDialogAction constructor(
    private val dialog: CommonTipDialog,
    private val fragment: RegionInfoFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.viewModel.requestConfirmReceipt()
    }
}
