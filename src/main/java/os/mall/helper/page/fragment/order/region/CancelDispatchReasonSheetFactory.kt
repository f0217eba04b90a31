/*
 * Singleton function object that returns a fresh CancelDispatchReasonSheet on every call.
 */
package os.mall.helper.page.fragment.order.region

import os.mall.helper.page.dialog.sheet.CancelDispatchReasonSheet

/** 取消配送原因弹窗 */
internal object CancelDispatchReasonSheetFactory : () -> CancelDispatchReasonSheet {
    override fun invoke() = CancelDispatchReasonSheet()
}
