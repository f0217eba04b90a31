/*
 * Pushes a Loading value into the view model's pickup verification state and has no other effect.
 */
package os.mall.helper.page.viewmodel

import os.basic.components.view.NetResource

/**
 * Emits loading state for pickup verification.
 */
internal class PickupVerifyLoadingEmitter(
    private val viewModel: OrderViewModel
): suspend () -> Unit {

    override suspend fun invoke() {
        viewModel._isVerifySuccess.emit(NetResource.Loading)
    }
}
