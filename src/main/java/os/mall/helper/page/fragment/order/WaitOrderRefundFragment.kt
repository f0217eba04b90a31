/*
 * Shows a paged list of orders waiting for refund review, with pull-to-refresh, an empty-state
 * view and a refund confirmation dialog. Page data comes from the parent fragment's OrderViewModel
 * and is submitted to OrderCheckAdapter. The adapter's load states then drive the refresh spinner,
 * the empty layout and the loading dialog. Confirming a refund calls WaitOrderRefundViewModel, and
 * the result it emits shows a toast and reloads the list.
 */
package os.mall.helper.page.fragment.order

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.OrderCheckAdapter
import os.basic.components.adapter.OrderCheckAdapterEvent
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderCheckDetail
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentWatiOrderRefundBinding
import os.mall.helper.page.fragment.order.viewmodel.WaitOrderRefundViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

class WaitOrderRefundFragment :
    BaseFragment<FragmentWatiOrderRefundBinding, WaitOrderRefundViewModel>(R.layout.fragment_wati_order_refund),
    OrderCheckAdapterEvent {

    private val orderCheckAdapter by lazy {
        OrderCheckAdapter(this)
    }

    override val viewModel: WaitOrderRefundViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance. requireParentFragment throws if this fragment is not hosted inside another
     * fragment.
     */
    private val parentViewModel: OrderViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override val viewBinding: FragmentWatiOrderRefundBinding by viewBinding(CreateMethod.BIND)

    override fun initView() {
        viewBinding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 1)
            // The footer adapter shows the append load state below the last order.
            adapter = orderCheckAdapter.withLoadStateFooter(FootLoadStateAdapter())
            // With no item animator, rows do not animate when a refresh replaces them.
            itemAnimator = null
        }
        viewBinding.swiperRefresh.setOnRefreshListener {
            orderCheckAdapter.refresh()
            // The spinner is cleared after 3 seconds whatever the load outcome. The job runs in
            // the view lifecycle scope, so it is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                viewBinding.swiperRefresh.isRefreshing = false
            }
        }
        // Registered on the parent fragment's parent manager and tied to this view's lifecycle.
        // Any result under this key scrolls the list back to the top.
        requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner){ _, _ ->
            scrollToTop()
        }
        // The first load uses the loading dialog, which the load-state collector dismisses once
        // refresh reaches NotLoading.
        showLoading()
    }

    override fun requestApiObserve() {
        registerFlow{
            launch {
                orderCheckAdapter.loadStateFlow.collectLatest {
                    // The spinner follows the refresh state only off page 1 and with items
                    // present. On page 1 or with an empty list, the swipe spinner is left alone.
                    if (parentViewModel.refundOrderCurrentPage.value != 1 && orderCheckAdapter.snapshot().items.isNotEmpty()){
                        viewBinding.swiperRefresh.isRefreshing = it.refresh == LoadState.Loading
                    }
                    if (it.refresh is LoadState.NotLoading){
                        // The empty layout appears only after a finished refresh that produced no
                        // items.
                        viewBinding.listEmptyLayout.isVisible = orderCheckAdapter.snapshot().items.isEmpty()
                        dismissLoading()
                    }
                }
            }
            launch {
                parentViewModel.orderRefundPage.collectLatest {
                    // collectLatest cancels a pending submitData when newer PagingData arrives.
                    orderCheckAdapter.submitData(it)
                }
            }
            launch {
                // Values are collected but not handled here
                parentViewModel.isRefundOrderListEmpty.collectLatest {
                }
            }
            launch {
                viewModel.isRefundConfirm.collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            showGeneral(R.string.refundCon_success.toStringRes())
                            dismissLoading()
                            // Reloads from the paging source so the list reflects the confirmed
                            // refund.
                            orderCheckAdapter.refresh()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                    }

                }
            }

        }

        // Listens on this fragment's parent manager and refreshes the list whenever a result
        // arrives under this key.
        setFragmentResultListener("REFUND_CONFIRM_KEY"){ _, _ ->
            orderCheckAdapter.refresh()
        }
    }

    override fun onRefundEvent(data: OrderCheckDetail) {
        val dialog = CommonTipDialog(requireContext()).apply {
            setTitle(os.basic.components.R.string.refund_review.toStringRes())
            setContentText(R.string.refund_dialog_tip.toStringRes())
            setConfirmBtn(R.string.confirm_txt1.toStringRes()){
                // The dialog closes before the request starts. The request's Loading state then
                // shows the loading overlay instead.
                dismiss()
                viewModel.requestRefundConfirm(data.returnDetailId)
            }
            setCancelBtn(R.string.cancel_txt.toStringRes()){
                dismiss()
            }
        }
        dialog.show()
    }

    override fun onViewOrderInfo(data: OrderCheckDetail) {
        // The whole order is serialized to JSON and passed as the navigation argument.
        val toJson = MainNavDirections.actionGlobalOrderCheckInfoFragment(data.toJson())
        findNavController().navigate(toJson)
    }


    fun scrollToTop(){
        viewBinding.recyclerView.scrollToPosition(0)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the spinner and loading dialog so neither outlives the destroyed view.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
    }


}
