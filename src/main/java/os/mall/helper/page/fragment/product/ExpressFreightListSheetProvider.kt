/*
 * Factory returning a new FreightListSheet on every call, so no sheet instance is reused.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.page.dialog.sheet.FreightListSheet

internal object ExpressFreightListSheetProvider : () -> FreightListSheet {
    override fun invoke(): FreightListSheet {
        return FreightListSheet()
    }
}
