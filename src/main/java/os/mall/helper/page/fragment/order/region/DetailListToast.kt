/*
 * Shows the message as a toast, switching to the main thread first.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 作用:详情列表提示
 */
suspend fun detailListToast(
    text: String,
    msg: String
) {
    // Toasts touch the UI, so showing one from a background dispatcher is not allowed.
    withContext(
        Dispatchers.Main
    ) { showDetailListToast(msg) }
}
