/*
 * Shows the message as a short toast, switching to the main thread first.
 */
package os.mall.helper.page.fragment.product.viewmodel

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun requestRegionList4(code: String, message: String) {
	// Suspends the caller until the toast call has run on the main dispatcher.
	withContext(Dispatchers.Main) {
		ToastUtils.showShort(message)
	}
}
