/*
 * Reflects the print request state in the UI: loading while pending, then a success message or the
 * error text. Collection suspends the caller until the flow ends or its scope is cancelled.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.NetResource
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

internal suspend fun RegionInfoFragment.observePrintSuccess() {
    viewModel.isPrintSuccess.collectLatest { printState ->
        when (printState) {
            is NetResource.Loading -> {
                showLoading()
            }

            is NetResource.Success -> {
                // A null or false result shows no message; only data equal to true shows the
                // success text.
                printState.data?.also { isSuccess ->
                    if (isSuccess) {
                        showGeneral(R.string.print_success.toStringRes())
                    }
                }
                // Loading is hidden on every Success, whatever the data value.
                dismissLoading()
            }

            is NetResource.Error -> {
                dismissLoading()
                showGeneral(printState.message)
            }
        }
    }
}
