/*
 * Drives the loading indicator and exit flow for the quick product creation request, reacting to
 * each NetResource state emitted by viewModel.isFastAddProductSuccess. Success shows a toast,
 * posts a result and leaves the screen; an error shows the message carried by the emission.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.collectLatest

import os.basic.components.view.NetResource
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral

internal suspend fun ProductEditFragment.observeFastAddProductSuccess() {
    viewModel.isFastAddProductSuccess.collectLatest { update ->
        when (update) {
            is NetResource.Loading -> {
                showLoading()
            }
            is NetResource.Success -> {
                dismissLoading()
                showGeneral(
                    toStringRes(os.mall.helper.R.string.create_product_success)
                )
                // The empty Bundle under EDIT_SUCCESS_KEY only signals success to the listener on
                // that key, and is set before navigateUp pops this fragment.
                setFragmentResult("EDIT_SUCCESS_KEY", Bundle())
                findNavController().navigateUp()
            }
            is NetResource.Error -> {
                dismissLoading()
                showGeneral(update.message)
            }
        }
    }
}
