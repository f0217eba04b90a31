/*
 * Shows the shipped-orders tab as a paged list fed by the parent's shared OrderViewModel. Paging
 * data from that model goes into AllOrderAdapter, whose load states drive the swipe-refresh
 * spinner, the empty layout and the loading dialog. The adapter calls back through
 * OrderAdapterEvent, so item taps either open a detail page chosen by delivery type or show a
 * bottom sheet. initView shows the loading dialog, and the first refresh that reaches NotLoading
 * dismisses it.
 */
package os.mall.helper.page.fragment.order

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import os.basic.components.adapter.AllOrderAdapter
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.listener.OrderAdapterEvent
import os.basic.components.view.BaseFragment
import os.basic.model.DeliveryType
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.tools.toJson
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentShippedBinding
import os.mall.helper.page.dialog.sheet.DeliveryInfoSheet
import os.mall.helper.page.dialog.sheet.LogisticsInfoSheet
import os.mall.helper.page.fragment.order.viewmodel.ShippedViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

/**
 * 已发货FragmentPage
 * ShippedFragment
 */
class ShippedFragment :
    BaseFragment<FragmentShippedBinding, ShippedViewModel>(R.layout.fragment_shipped), OrderAdapterEvent {

    /**
     * The adapter gets this fragment as its event listener, so row actions come back into
     * jumpOrderInfoPage and openDeliveryInfoSheet.
     */
    internal val allOrderAdapter: AllOrderAdapter by lazy { AllOrderAdapter(this) }
    /**
     * One sheet per fragment is kept and reused, and setOrderId is called before each show.
     */
    private val deliveryInfoSheet: DeliveryInfoSheet by lazy { DeliveryInfoSheet() }
    private val logisticsInfoSheet: LogisticsInfoSheet by lazy { LogisticsInfoSheet() }
    private val footLoadStateAdapter: FootLoadStateAdapter by lazy { FootLoadStateAdapter() }

    // Shared with the parent fragment that hosts the order tabs
    internal val parentViewModel: OrderViewModel by viewModels(ownerProducer = { requireParentFragment() })


    override val viewBinding: FragmentShippedBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: ShippedViewModel by viewModels()


    override fun initView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The footer adapter shows the append load state below the last order.
            adapter = allOrderAdapter.withLoadStateFooter(footLoadStateAdapter)
            itemAnimator = null
        }

        viewBinding.swiperRefresh.setOnRefreshListener {
            allOrderAdapter.refresh()
            // The spinner is cleared after three seconds whether or not the refresh has finished.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                viewBinding.swiperRefresh.isRefreshing = false
            }
        }

        // Any result under this key on the parent's manager scrolls the list to the top, and the
        // listener is removed with this view's lifecycle.
        requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, _ -> scrollToTop() }

        showLoading()
    }


    override fun requestApiObserve() {
        registerFlow {
            launch {
                allOrderAdapter.loadStateFlow.collectLatest {
                    // The spinner follows the refresh state only when the parent's page counter is
                    // not 1 and the list already holds items, so a first load with counter 1
                    // relies on the loading dialog instead.
                    if (parentViewModel.completedOrderCurrentPage.value != 1 && allOrderAdapter.snapshot().items.isNotEmpty()) viewBinding.swiperRefresh.isRefreshing =
                        it.refresh == LoadState.Loading

                    // After each finished refresh, an empty snapshot shows listEmptyLayout;
                    // Loading and Error states leave the layout and the dialog unchanged.
                    if (it.refresh is LoadState.NotLoading) {
                        viewBinding.listEmptyLayout.isVisible =
                            allOrderAdapter.snapshot().items.isEmpty()
                        dismissLoading()
                    }
                }
            }

            // With collectLatest, a newer PagingData cancels the handling of the previous one.
            launch { parentViewModel.orderCompletedPage.collectLatest { allOrderAdapter.submitData(it) } }
            launch { parentViewModel.isCompleteOrderListEmpty.collectLatest { } }
        }
    }


    /**
     * All three directions are built first, but only the one matching the delivery type is used.
     * Express gets the id and status, while pickup and region get the whole order as JSON tagged
     * "ORDER_PAY_PAGE".
     */
    override fun jumpOrderInfoPage(data: ManagerOrderResp.ManagerOrderData) {
        val expressAction = MainNavDirections.actionGlobalExpressInfoFragment(
            data.dataId,
            data.orderStatus
        )

        val pickUpAction =
            MainNavDirections.actionGlobalPickUpInfoFragment(
                data.toJson(),
                "ORDER_PAY_PAGE"
            )

        val regionAction =
            MainNavDirections.actionGlobalRegionInfoFragment(
                data.toJson(),
                "ORDER_PAY_PAGE"
            )

        // Any other delivery type navigates nowhere.
        when (data.requestDeliveryType()) {
            DeliveryType.EXPRESS -> findNavController().navigate(expressAction)
            DeliveryType.REGION -> findNavController().navigate(regionAction)
            DeliveryType.PICKUP -> findNavController().navigate(pickUpAction)

            else -> {}
        }
    }

    override fun openDeliveryInfoSheet(data: ManagerOrderResp.ManagerOrderData) {
        // This matches the raw deliveryType strings, not requestDeliveryType, and any other value
        // shows no sheet.
        if (data.deliveryType == "region") {
            deliveryInfoSheet.setOrderId(data.dataId)
            deliveryInfoSheet.show(childFragmentManager, "DELIVERY_INFO_SHEET")

        } else if (data.deliveryType == "express") {
            logisticsInfoSheet.setOrderId(data.dataId)
            logisticsInfoSheet.show(childFragmentManager, "LOGISTICS_INFO_SHEET")

        }
    }


    fun scrollToTop() {
        viewBinding.recyclerView.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This makes sure no spinner or loading dialog stays up once the view is gone.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
    }


}
