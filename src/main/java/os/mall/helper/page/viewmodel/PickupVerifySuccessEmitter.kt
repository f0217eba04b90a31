/*
 * Marks pickup verification as succeeded in the view model's verify state.
 */
package os.mall.helper.page.viewmodel

import os.basic.components.view.NetResource

/**
 * Emits success state for pickup verification.
 */
internal class PickupVerifySuccessEmitter(
    private val viewModel: OrderViewModel
) : suspend (String?) -> Unit {

    override suspend fun invoke(data: String?) {
        // The data argument is ignored, so every call emits Success(true), even when data is null.
        viewModel._isVerifySuccess.emit(NetResource.Success(true))
    }
}
