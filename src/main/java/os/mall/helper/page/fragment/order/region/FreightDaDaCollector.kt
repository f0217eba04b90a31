/*
 * Collects the view model's freightDaDa results and turns them into UI feedback. Loading shows the
 * loading view, and Error hides it and toasts the message. A Success with data opens a tip dialog
 * whose confirm button calls requestReDispatch. with(fragment) makes viewModel and the UI helpers
 * resolve on the fragment.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.NetResource
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

/**
 * 物流信息
 */
internal class FreightDaDaCollector(private val fragment: RegionInfoFragment) {
    suspend fun collect() {
        with(fragment) {
            // collectLatest cancels handling of an older value when a newer one arrives, and it
            // suspends the caller while the flow keeps emitting.
            viewModel.freightDaDa.collectLatest {
                when (it) {
                    is NetResource.Loading -> showLoading()
                    is NetResource.Success -> {
                        dismissLoading()
                        // A Success carrying null data only hides the loading view, and no dialog
                        // appears.
                        it.data?.let { model ->
                            // 可重新发单
                            val dialog = CommonTipDialog(requireContext())
                            dialog.setTitle(toStringRes(R.string.freight_dada_tip_title))
                            dialog.setContentText(String.format(toStringRes(R.string.re_dispatch_price), model.deliveryNo))
                            dialog.setConfirmBtn(toStringRes(R.string.confirm_txt1)) {
                                dialog.dismiss()
                                viewModel.requestReDispatch()
                            }
                            // Cancel only closes the dialog and sends no request.
                            dialog.setCancelBtn(toStringRes(R.string.cancel_txt)) {
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    }

                    is NetResource.Error -> {
                        dismissLoading()
                        showGeneral(it.message)
                    }
                }
            }
        }
    }
}
