/*
 * Reports a failed pickup verification in two steps: it shows the message as a toast, then emits
 * an Error holding code and message.
 */
package os.mall.helper.page.viewmodel

import os.basic.components.view.NetResource
import os.basic.tools.toast.showToastOnMain

/**
 * Emits error state for pickup verification.
 */
internal class PickupVerifyErrorEmitter(
    private val viewModel: OrderViewModel
): suspend (String, String) -> Unit {

    override suspend fun invoke(code: String, message: String) {
        message.showToastOnMain()
        viewModel._isVerifySuccess.emit(NetResource.Error(code, message))
    }
}
