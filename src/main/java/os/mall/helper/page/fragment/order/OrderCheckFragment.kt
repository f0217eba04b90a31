/*
 * Shows a paged list of after-sales review entries and lets the user approve, reject or open each
 * one. Page data comes from the parent fragment's OrderViewModel and is passed into
 * OrderCheckAdapter, whose load states drive the refresh spinner, the empty view and the loading
 * overlay. Approve goes through a confirm dialog and reject through a REJECT_KEY fragment result;
 * both call OrderCheckViewModel.requestApproved, whose approveOrder flow shows a toast and
 * refreshes the list. The click handlers must set currentDetailId and checkType before the request
 * is sent.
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
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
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
import os.basic.model.resp.order.OrderCheckPassReq
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.componentsext.safely
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentOrderCheckBinding
import os.mall.helper.page.dialog.sheet.CheckRejectSheet
import os.mall.helper.page.fragment.order.viewmodel.OrderCheckViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

class OrderCheckFragment :
    BaseFragment<FragmentOrderCheckBinding, OrderCheckViewModel>(R.layout.fragment_order_check),
    OrderCheckAdapterEvent {

    private val orderCheckAdapter by lazy { OrderCheckAdapter(this) }
    private val checkRejectSheet by lazy { CheckRejectSheet() }
    /**
     * Holds the returnDetailId of the last clicked entry and stays empty until the first click;
     * both approve and reject requests send it.
     */
    private var currentDetailId = ""
    /**
     * "APPROVED_DIALOG" picks the pass toast on success; any other value, including the reject
     * sheet tag, picks the reject toast.
     */
    private var checkType = ""

    /**
     * Scoped to the parent fragment, so the page flows and the current page number come from its
     * OrderViewModel.
     */
    private val parentViewModel: OrderViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override val viewBinding: FragmentOrderCheckBinding by viewBinding(CreateMethod.BIND, emptyVbCallback())

    override val viewModel: OrderCheckViewModel by viewModels()

    override fun initView() {
        viewBinding.run {
            recyclerView.run {
                layoutManager = GridLayoutManager(requireContext(), 1)
                // The footer adapter shows the append load state below the last item.
                adapter = orderCheckAdapter.withLoadStateFooter(FootLoadStateAdapter())
                itemAnimator = null
            }

            swiperRefresh.setOnRefreshListener {
                orderCheckAdapter.refresh()
                // The spinner is forced off after 3000 ms, even if no load state has reported the
                // refresh as finished.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3000)
                    viewBinding.swiperRefresh.isRefreshing = false
                }
            }
            // Listens on the parent's parent FragmentManager under an empty key; any result posted
            // there scrolls the list to the top.
            requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, _ ->
                scrollToTop()
            }
        }
        // The overlay stays up until a refresh reaches NotLoading in the collector below, or an
        // approve request ends.
        showLoading()
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                orderCheckAdapter.loadStateFlow.collectLatest { states ->
                    if (parentViewModel.checkOrderCurrentPage.value != 1) {
                        if (orderCheckAdapter.snapshot().items.isNotEmpty()) {
                            viewBinding.swiperRefresh.isRefreshing = states.refresh is LoadState.Loading
                        }
                    }

                    if (states.refresh is LoadState.NotLoading) {
                        // With zero items after a finished refresh, the empty layout is shown
                        // instead of the list.
                        viewBinding.listEmptyLayout.isVisible = orderCheckAdapter.snapshot().items.isEmpty()
                        dismissLoading()
                    }
                }
            }

            launch {
                parentViewModel.orderCheckPage.collectLatest {
                    // submitData suspends, so collectLatest cancels the previous submission when
                    // new PagingData arrives.
                    orderCheckAdapter.submitData(it)
                }
            }

            launch {
                parentViewModel.isCheckOrderListEmpty.collectLatest {
                }
            }

            launch {
                viewModel.approveOrder.collectLatest {
                    when (it) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            if (checkType == "APPROVED_DIALOG") {
                                showGeneral(R.string.already_pass.toStringRes())
                            } else {
                                showGeneral(R.string.already_reject_toast.toStringRes())
                            }
                            dismissLoading()
                            orderCheckAdapter.refresh()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                        else -> {}
                    }
                }
            }
        }

        setFragmentResultListener("REJECT_KEY") { _, bundle ->
            val reason = bundle.getString("REASON_KEY").safely()
            val rejectRemark = bundle.getString("REMARK_KEY").safely()
            // The reject request sends flag 1, the remark before the reason, and only
            // currentDetailId.
            viewModel.requestApproved(OrderCheckPassReq(rejectRemark, reason, 1, listOf(currentDetailId)))
        }

        setFragmentResultListener("CHECK_KEY") { _, _ ->
            orderCheckAdapter.refresh()
        }
    }

    fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    //售后审核点击通过
    override fun onCheckPassClick(data: OrderCheckDetail) {
        currentDetailId = data.returnDetailId
        checkType = "APPROVED_DIALOG"
        CommonTipDialog(requireContext()).apply {
            setTitle(os.basic.components.R.string.check_resolve.toStringRes())
            setContentText(data.requestCheckContent())
            setConfirmBtn(R.string.confirm_txt1.toStringRes()) {
                dismiss()
                // Approve sends flag 0 with an empty remark and reason.
                viewModel.requestApproved(OrderCheckPassReq("", "", 0, listOf(currentDetailId)))
            }
            setCancelBtn(R.string.cancel_txt.toStringRes()) {
                dismiss()
            }
        }.show()
    }

    //售后审核点击驳回
    override fun onCheckRejectClick(data: OrderCheckDetail) {
        checkType = "CHECK_REJECT_SHEET"
        currentDetailId = data.returnDetailId
        // checkType doubles as the sheet's fragment tag.
        checkRejectSheet.show(childFragmentManager, checkType)
    }

    //查看详情
    override fun onViewOrderInfo(data: OrderCheckDetail) {
        val action =
            MainNavDirections.actionGlobalOrderCheckInfoFragment(data.toJson())
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The spinner and overlay are cleared here, so they do not remain when the view is torn
        // down mid-request.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
        orderCheckAdapter.removeLoadStateListener {}
    }
}
