/*
 * Callback whose only effect is dismissing the dialog supplied at construction.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.custom.CommonTipDialog

internal class DismissDialogAction constructor(
    private val dialog: CommonTipDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
