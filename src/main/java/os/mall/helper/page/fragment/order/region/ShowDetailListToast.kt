/*
 * Shows the message as a general toast, and detailListToast calls it on the main thread.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.tools.toast.showGeneral

/**
 * 作用:显示详情列表提示
 */
suspend fun showDetailListToast(msg: String) {
    msg.showGeneral()
}
