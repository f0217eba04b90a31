/*
 * Shows a paged list of orders awaiting pickup verification, with controls to verify an order by
 * its code and to print a ticket for it. The paging data comes from the parent fragment's
 * OrderViewModel and is fed into the adapter. The fragment's own VerifyViewModel runs the verify
 * and print requests, and their loading, success and error states drive the loading dialog and
 * toasts. Scroll state goes up to the parent fragment as fragment results. Results from outer
 * fragments scroll the list to the top or refresh it.
 */
package os.mall.helper.page.fragment.order

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import os.basic.components.adapter.AllOrderAdapter
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.listener.OrderAdapterEvent
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentVerifyBinding
import os.mall.helper.page.fragment.order.viewmodel.VerifyViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

/**
 * 核销订单
 */
class VerifyFragment : BaseFragment<FragmentVerifyBinding, VerifyViewModel>(R.layout.fragment_verify), OrderAdapterEvent {

    /**
     * Keys for the fragment results sent to the parent when scrolling starts or stops. SCROLLING
     * is the bundle key that carries the boolean.
     */
    companion object{

        const val FADE_IN = "FADE_IN"

        const val FADE_OUT = "FADE_OUT"

        const val SCROLLING = "SCROLLING"

    }

    /**
     * Built on first use with this fragment as its OrderAdapterEvent, so adapter clicks come back
     * to the override methods below.
     */
    private val allOrderAdapter by lazy {  AllOrderAdapter(this) }

    override val viewBinding: FragmentVerifyBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: VerifyViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this page reads the same verify paging flow and page
     * counter as its parent.
     */
    private val parentViewModel: OrderViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun initView() {

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer shows the append load state below the order rows.
            adapter = allOrderAdapter.withLoadStateFooter(FootLoadStateAdapter())
            itemAnimator = null
        }

        // The indicator is always cleared after three seconds, whether or not the refresh has
        // finished.
        viewBinding.swiperRefresh.setOnRefreshListener {
            allOrderAdapter.refresh()
            // The delay runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                viewBinding.swiperRefresh.isRefreshing = false
            }
        }

        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only the idle and dragging states send a result; settling sends nothing.
                    requireParentFragment().setFragmentResult(FADE_IN, bundleOf(SCROLLING to false))
                }

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    requireParentFragment().setFragmentResult(FADE_OUT, bundleOf(SCROLLING to true))
                }
            }
        })

        // The registration is tied to the view lifecycle, so results arriving after the view is
        // destroyed do not reach scrollToTop.
        requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, _ ->
            scrollToTop()
        }

        // This is dismissed once the first refresh reaches NotLoading in requestApiObserve.
        showLoading()
    }

    override fun requestApiObserve() {

        registerFlow {

            //订单加载
            launch {
                // collectLatest drops the handling of an older load state when a newer one
                // arrives.
                allOrderAdapter.loadStateFlow.collectLatest { loadStates ->
                    if (parentViewModel.verifyOrderCurrentPage.value != 1 &&  (allOrderAdapter.snapshot().items.isNotEmpty())) {
                        // The swipe indicator follows refresh loading only when the parent page
                        // counter is not 1 and the list already has rows. This leaves the first
                        // load to the loading dialog.
                        viewBinding.swiperRefresh.isRefreshing = loadStates.refresh == LoadState.Loading
                    }
                    if (loadStates.refresh is LoadState.NotLoading) {
                        // The empty layout is decided only after a refresh settles; for example,
                        // zero rows after refresh shows it.
                        viewBinding.listEmptyLayout.visibility = if (allOrderAdapter.snapshot().items.isEmpty()) View.VISIBLE else View.GONE
                        dismissLoading()
                    }
                }
            }

            //核对中数据
            launch {
                parentViewModel.orderVerifyPage.collectLatest {
                    // submitData suspends while the data is in use, so collectLatest cancels the
                    // old submission when the parent emits a new page.
                    allOrderAdapter.submitData(it)
                }
            }

            //核对列表是否为空
            launch {
                parentViewModel.isVerifyOrderListEmpty.collectLatest {
                }
            }

            //根据核对码核对订单
            launch {
                viewModel.isVerifySuccess.collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            // A successful verification reloads the list so the verified order's
                            // new state is fetched.
                            showToast(R.string.verification_success)
                            dismissLoading()
                            allOrderAdapter.refresh()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showToast(it.message)
                        }
                    }
                }
            }

            //打印小票
            launch {
                viewModel.isPrintSuccess.collectLatest {
                    when (it) {
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            // The success message appears only when the result data is true, but
                            // the dialog closes in every success case.
                            if (it.data == true) {
                                showGeneral(toStringRes(R.string.print_success))
                            }

                            dismissLoading()
                        }
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                    }
                }
            }

        }

        // Listens on the grandparent level so a pickup verified on another page also reloads this
        // list.
        requireParentFragment().requireParentFragment().setFragmentResultListener("PICK_UP_VERIFY_SUCCESS") { _, _ ->
            allOrderAdapter.refresh()
        }

    }

    override fun printSmallTicket(data: ManagerOrderResp.ManagerOrderData) {
        //检测打印机
        viewModel.requestTenantPrintCheck(data.dataId)
    }

    override fun onVerifyEvent(data: ManagerOrderResp.ManagerOrderData) {

        //自提核对
        val pickUpVerifyCode = if (data.dataId.contains("01")) {
            // Every "01" in dataId is removed, not just a prefix. For example, "A01B01" becomes
            // "AB".
            data.dataId.replace("01","")
        }else {
            data.dataId
        }

        CommonTipDialog(requireContext()).apply {
            setTitle(toStringRes(R.string.verify_txt))
            setContentText(toStringRes(R.string.verify_dialog_tip))
            setCancelBtn(toStringRes(R.string.cancel_txt)) {
                dismiss()
            }
            setConfirmBtn(toStringRes(R.string.confirm_verify)) {
                dismiss()
                // The dialog closes before the request starts. The result is shown by the
                // isVerifySuccess collector.
                viewModel.requestPickupVerifyByCode(pickUpVerifyCode)
            }
            show()
        }
    }

    override fun jumpOrderInfoPage(data: ManagerOrderResp.ManagerOrderData) {
        // The order is passed as JSON along with the "ORDER_VERIFY" source tag for the pickup info
        // page.
        val action = MainNavDirections.actionGlobalPickUpInfoFragment(toJson(data), "ORDER_VERIFY")
        findNavController().navigate(action)
    }

    /**
     * 回到顶部
     */
    fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    fun refreshList() {
        // Public so other classes holding this fragment can reload the list.
        allOrderAdapter.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the swipe indicator and loading dialog so neither stays shown after the view is
        // gone.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
        allOrderAdapter.removeLoadStateListener { }
    }

}
