/*
 * Handles the save request for an existing product, mapping each NetResource state from
 * viewModel.isUpdateProductSuccess to the loading indicator, a success toast, a result under
 * EDIT_SUCCESS_KEY and a return to the previous screen.
 */
package os.mall.helper.page.fragment.product

import android.os.Bundle

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.collectLatest

import os.basic.components.view.NetResource
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral

internal suspend fun ProductEditFragment.observeUpdateProductSuccess() {
    viewModel.isUpdateProductSuccess.collectLatest { update ->
        when (update) {
            is NetResource.Loading -> {
                showLoading()
            }
            is NetResource.Success -> {
                dismissLoading()
                showGeneral(
                    toStringRes(os.mall.helper.R.string.edit_product_success)
                )
                setFragmentResult("EDIT_SUCCESS_KEY", Bundle())
                findNavController().navigateUp()
            }
            is NetResource.Error -> {
                // On error the loading indicator is hidden and the user stays on the form; unlike
                // the fast-add path, no message is shown.
                dismissLoading()
            }
        }
    }
}
