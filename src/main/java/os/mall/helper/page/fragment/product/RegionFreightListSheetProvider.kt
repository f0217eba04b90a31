/*
 * Builds a new FreightListSheet per call, like the express provider but kept as a separate object.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.page.dialog.sheet.FreightListSheet

internal object RegionFreightListSheetProvider : () -> FreightListSheet {
    override fun invoke(): FreightListSheet {
        return FreightListSheet()
    }
}
