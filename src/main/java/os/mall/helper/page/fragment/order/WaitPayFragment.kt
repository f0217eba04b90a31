/*
 * Shows the pending-payment order list. Paged order data comes from the parent fragment's
 * OrderViewModel and is fed into AllOrderAdapter. The adapter's load states drive the
 * pull-to-refresh spinner, the empty-list layout and the loading overlay that initView shows
 * first. Item actions come back through OrderAdapterEvent and either navigate to detail or edit
 * pages or start a print request, whose result this fragment's own WaitPayViewModel reports back
 * as NetResource states.
 */
package os.mall.helper.page.fragment.order

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.adapter.AllOrderAdapter
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.listener.OrderAdapterEvent
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.DeliveryType
import os.basic.model.resp.order.ManagerOrderResp.ManagerOrderData
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentWaitPayBinding
import os.mall.helper.page.fragment.order.viewmodel.WaitPayViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

/**
 * 待付款订单列表
 */
class WaitPayFragment : BaseFragment<FragmentWaitPayBinding, WaitPayViewModel>(R.layout.fragment_wait_pay), OrderAdapterEvent {

    /**
     * Lazy, so one adapter is kept per fragment instance; passing this routes its item callbacks
     * to the OrderAdapterEvent overrides below.
     */
    private val allOrderAdapter by lazy {
        AllOrderAdapter(this)
    }

    override val viewBinding: FragmentWaitPayBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: WaitPayViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and supplies the
     * paging flow and page counter used below.
     */
    private val parentViewModel by viewModels<OrderViewModel>({ requireParentFragment() })

    /**
     * 手动更改价格
     */
    override fun onEditPriceEvent(data: ManagerOrderData) {
        // Only the order's dataId is passed; the edit page works from that id.
        findNavController().navigate(MainNavDirections.actionGlobalEditPriceFragment(data.dataId))
    }

    /**
     * 打印小票
     */
    override fun printSmallTicket(data: ManagerOrderData) {
        // The outcome arrives later through viewModel.isPrintSuccess, collected in
        // requestApiObserve.
        viewModel.requestTenantPrintCheck(data.dataId)
    }

    override fun jumpOrderInfoPage(data: ManagerOrderData) {
        // All three directions are built up front, but only the one matching the delivery type is
        // navigated to; any other type does nothing.
        val expressInfo = MainNavDirections.actionGlobalExpressInfoFragment(data.dataId, data.orderStatus)
        // Region and pickup pages get the whole order serialized to JSON plus a page tag, while
        // the express page gets only the id and status.
        val regionInfo = MainNavDirections.actionGlobalRegionInfoFragment(data.toJson(), "ORDER_PAY_PAGE")
        val pickupInfo = MainNavDirections.actionGlobalPickUpInfoFragment(data.toJson(), "ORDER_PAY_PAGE")
        when(data.requestDeliveryType()) {
            DeliveryType.EXPRESS -> {
                findNavController().navigate(expressInfo)
            }
            DeliveryType.REGION -> {
                findNavController().navigate(regionInfo)
            }
            DeliveryType.PICKUP -> {
                findNavController().navigate(pickupInfo)
            }
            else -> {}
        }
    }

    override fun immediateDelivery(data: ManagerOrderData) {
    }

    override fun printShippingList(data: ManagerOrderData) {
    }

    /**
     * 初始化UI
     */
    override fun initView() {
        viewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        // The footer adapter shows append load state below the order rows.
        viewBinding.recyclerView.adapter = allOrderAdapter.withLoadStateFooter(
            FootLoadStateAdapter()
        )
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.swiperRefresh.setOnRefreshListener {
            allOrderAdapter.refresh()
        }
        requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner) {_, _ ->
            scrollToTop()
        }
        //init loading
        showLoading()
    }

    /**
     * 请求网络
     */
    override fun requestApiObserve() {
        registerFlow {
            launch {
                allOrderAdapter.loadStateFlow.collectLatest {
                    // Past the first page with rows already shown, the spinner follows the refresh
                    // state, so a pull-to-refresh shows progress over existing items.
                    if(parentViewModel.waitPayOrderCurrentPage.value != 1 && allOrderAdapter.snapshot().items.isNotEmpty()) {
                        viewBinding.swiperRefresh.isRefreshing = it.refresh is LoadState.Loading
                    }
                    // Any refresh state other than Loading stops the spinner, including errors.
                    if (it.refresh !is LoadState.Loading) viewBinding.swiperRefresh.isRefreshing = false
                    // Once the refresh has finished, the empty layout is shown only if the
                    // snapshot has no rows, and the initial overlay is removed.
                    if (it.refresh is LoadState.NotLoading) {
                        viewBinding.listEmptyLayout.visibility = if (allOrderAdapter.snapshot().items.isEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        dismissLoading()
                    }
                }
            }
            launch {
                parentViewModel.orderPayPage.collectLatest {
                    // collectLatest drops an unfinished submit when newer paging data arrives.
                    allOrderAdapter.submitData(it)
                }
            }
            launch {
                parentViewModel.isWaitPayOrderListEmpty.collectLatest {
                }
            }
            launch {
                viewModel.isPrintSuccess.collectLatest {
                    // Loading shows the overlay; Error hides it and shows the message; Success
                    // hides it and shows a success message only when data is true.
                    when(it) {
                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(it.message)
                        }
                        is NetResource.Loading -> {
                            showLoading()
                        }
                        is NetResource.Success -> {
                            if(it.data == true) {
                                showGeneral(R.string.print_success.toStringRes())
                            }
                            dismissLoading()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the spinner and overlay so neither stays visible after the view is gone.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
        allOrderAdapter.removeLoadStateListener {
        }
    }
}
