/*
 * Singleton function object that returns a fresh DeliveryInfoSheet on every call.
 */
package os.mall.helper.page.fragment.order.region

import os.mall.helper.page.dialog.sheet.DeliveryInfoSheet

/** 配送信息弹窗 */
internal object DeliveryInfoSheetFactory : () -> DeliveryInfoSheet {
    override fun invoke() = DeliveryInfoSheet()
}
