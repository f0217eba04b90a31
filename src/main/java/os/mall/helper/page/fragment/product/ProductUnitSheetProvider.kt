/*
 * Factory returning a new ProductUnitSheet on every call, so no sheet instance is reused.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.page.dialog.sheet.ProductUnitSheet

internal object ProductUnitSheetProvider : () -> ProductUnitSheet {
    override fun invoke(): ProductUnitSheet {
        return ProductUnitSheet()
    }
}
