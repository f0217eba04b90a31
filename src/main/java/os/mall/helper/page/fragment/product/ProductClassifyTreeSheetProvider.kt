/*
 * Factory creating a fresh ProductClassifyTreeSheet each time it is invoked, never caching a
 * single instance.
 */
package os.mall.helper.page.fragment.product

import os.mall.helper.page.dialog.sheet.ProductClassifyTreeSheet

internal object ProductClassifyTreeSheetProvider : () -> ProductClassifyTreeSheet {
    override fun invoke(): ProductClassifyTreeSheet {
        return ProductClassifyTreeSheet()
    }
}
