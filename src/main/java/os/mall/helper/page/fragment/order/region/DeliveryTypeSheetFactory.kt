/*
 * Stateless singleton that creates a new SelectDeliveryTypeSheet on every invocation, so no
 * instance is shared.
 */
package os.mall.helper.page.fragment.order.region

import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet

internal object DeliveryTypeSheetFactory : () -> SelectDeliveryTypeSheet {

    override fun invoke(): SelectDeliveryTypeSheet {
        return SelectDeliveryTypeSheet()
    }
}
