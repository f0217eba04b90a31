/*
 * Shows a bottom sheet that loads cancel-dispatch reasons from CancelDispatchReasonVm, lists them
 * and returns the chosen one to the parent fragment as JSON. initView creates the view model and
 * wires the list and buttons. sharedFlowObserve then collects the reason flow into the adapter and
 * asks for the data. viewModel is lateinit and set in initView, so initView has to run before
 * sharedFlowObserve reads it.
 */
package os.mall.helper.page.dialog.sheet

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.CancelDispatchReasonAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.components.view.NetResource
import os.basic.tools.SCREEN_HEIGHT
import os.basic.tools.toJson
import os.basic.tools.toast.showGeneral
import os.mall.helper.R
import os.mall.helper.databinding.CancelDispatchReasonSheetBinding
import os.mall.helper.page.dialog.sheet.viewmodel.CancelDispatchReasonVm

class CancelDispatchReasonSheet : BaseDialogFragmentSheet() {

    companion object {
        /**
         * Serves both as the fragment-result request key and as the bundle key that holds the
         * reason JSON.
         */
        const val CANCEL_DISPATCH_REASON_KEY = "CANCEL_DISPATCH_REASON_KEY"
    }

    private val binding by viewBinding<CancelDispatchReasonSheetBinding>(CreateMethod.BIND)
    private lateinit var viewModel: CancelDispatchReasonVm
    internal val cancelDispatchReasonAdapter by lazy { CancelDispatchReasonAdapter() }
    override fun layoutId() = R.layout.cancel_dispatch_reason_sheet
    override fun isDraggable() = false
    /**
     * Height is 80% of the screen: a 2000 px screen gives 1600 px.
     */
    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.80f).toInt()

    override fun initView() {
        viewModel = ViewModelProvider(this)[CancelDispatchReasonVm::class.java]
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cancelDispatchReasonAdapter
        }
        binding.submitBtn.setOnClickListener {
            val cancelReasonList = cancelDispatchReasonAdapter.currentList
            if (cancelReasonList.isNotEmpty()) {
                // Fall back to the first reason when none is selected
                val cancelDispatchReason = cancelReasonList.firstOrNull {
                    it.isSelect
                } ?: cancelReasonList[0]
                // Fragment.setFragmentResult posts to the parent's parentFragmentManager, so the
                // parent must listen with its own setFragmentResultListener.
                requireParentFragment().setFragmentResult(
                    CANCEL_DISPATCH_REASON_KEY,
                    bundleOf(CANCEL_DISPATCH_REASON_KEY to toJson(cancelDispatchReason))
                )
            }
            // Runs even when the list is empty, so the sheet closes without posting any result and
            // the parent gets nothing.
            dismiss()
        }
        binding.closeBtn.setOnClickListener { dismiss() }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // collectLatest drops the handling of an older emission when a newer one arrives.
            viewModel.cancelReasonList.collectLatest { resource ->
                when (resource) {
                    is NetResource.Loading -> showLoading()
                    is NetResource.Success -> {
                        dismissLoading()
                        cancelDispatchReasonAdapter.submitList(resource.data)
                    }
                    is NetResource.Error -> {
                        dismissLoading()
                        // On error the list keeps whatever it last showed, so submit may still
                        // post an earlier reason.
                        resource.message.showGeneral()
                    }
                }
            }
        }
        // Asked once the list is collected: the list flow keeps nothing for a later collector.
        viewModel.requestCancelReason()
    }
}
