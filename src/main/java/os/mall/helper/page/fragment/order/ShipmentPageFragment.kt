/*
 * Shows the list of orders waiting to ship and runs the shipping flow for each one. Paged order
 * data comes from the parent fragment's OrderViewModel into AllOrderAdapter. The adapter's load
 * state drives the pull-to-refresh spinner, the loading overlay and the empty view. Row actions
 * open a chain of bottom sheets: region orders go to the delivery-type sheet, and express orders
 * go to logistics input either directly or through a ship-all/ship-part choice and a product
 * picker, whose result returns as a fragment result. A successful delivery reloads the list.
 */
package os.mall.helper.page.fragment.order

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.adapter.AllOrderAdapter
import os.basic.components.adapter.FootLoadStateAdapter
import os.basic.components.adapter.listener.OrderAdapterEvent
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.model.DeliveryType
import os.basic.model.resp.order.ManagerOrderResp.ManagerOrderData
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.componentsext.safely
import os.basic.tools.e
import os.basic.tools.toJson
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.databinding.FragmentShipmentPageBinding
import os.mall.helper.page.dialog.listener.DeliverGoodsTypeEvent
import os.mall.helper.page.dialog.listener.InputLogisticsEvent
import os.mall.helper.page.dialog.sheet.DeliverGoodsProductsSheet
import os.mall.helper.page.dialog.sheet.DeliverGoodsTypeSheet
import os.mall.helper.page.dialog.sheet.InputLogisticsSheet
import os.mall.helper.page.dialog.sheet.SelectDeliveryTypeSheet
import os.mall.helper.page.fragment.order.viewmodel.ShipmentPageViewModel
import os.mall.helper.page.viewmodel.OrderViewModel

// 待发货页面
class ShipmentPageFragment :
    BaseFragment<FragmentShipmentPageBinding, ShipmentPageViewModel>(
        R.layout.fragment_shipment_page
    ),
    OrderAdapterEvent,
    DeliverGoodsTypeEvent,
    InputLogisticsEvent {

    /**
     * Built on first use with this fragment as its listener, so row taps arrive at
     * immediateDelivery, printSmallTicket, jumpOrderInfoPage and the other OrderAdapterEvent
     * overrides.
     */
    private val allOrderAdapter: AllOrderAdapter by lazy {
        AllOrderAdapter(this)
    }
    // 发货类型选择面板
    private val deliverGoodsTypeSheet: DeliverGoodsTypeSheet by lazy {
        // Its choice comes back through onDeliverGoodsTypeClick.
        DeliverGoodsTypeSheet(this)
    }
    // 部分发货商品选择面板
    private val deliverGoodsProductsSheet: DeliverGoodsProductsSheet by lazy {
        // Created with no listener; requestApiObserve reads the chosen products as a JSON list
        // under DELIVER_GOODS_PRODUCTS_KEY.
        DeliverGoodsProductsSheet()
    }
    // 输入物流快递单号页面
    private val inputLogisticsSheet: InputLogisticsSheet by lazy {
        // Shared by all three shipping paths. Callers set the order id and delivery list before
        // show, and an empty list is passed when the whole order ships. Its success reaches
        // onDeliverySuccess.
        InputLogisticsSheet(this)
    }

    private val selectDeliveryTypeSheet: SelectDeliveryTypeSheet by lazy {
        SelectDeliveryTypeSheet()
    }

    /**
     * Scoped to the parent fragment, so the shipment paging flow and current page value are shared
     * with the parent rather than owned by this page.
     */
    private val parentViewModel : OrderViewModel
            by viewModels({ requireParentFragment() })

    override val viewBinding: FragmentShipmentPageBinding by viewBinding(CreateMethod.BIND)

    override val viewModel: ShipmentPageViewModel by viewModels()

    override fun initView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Setting itemAnimator to null turns off item animations when paging diffs the rows.
            adapter = allOrderAdapter.withLoadStateFooter(FootLoadStateAdapter())
            itemAnimator = null
        }

        viewBinding.swiperRefresh.setOnRefreshListener {
            allOrderAdapter.refresh()
            // Clears the spinner after a fixed 3 seconds whether or not the refresh has finished.
            // It runs in the view lifecycle scope, so it is cancelled if the view goes away first.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000L)
                viewBinding.swiperRefresh.isRefreshing = false
            }
        }

        // Registered on the manager that holds the parent fragment and tied to this view's
        // lifecycle. Any result sent there scrolls the list back to the top.
        requireParentFragment().parentFragmentManager.setFragmentResultListener("", viewLifecycleOwner) { _, _ ->
            scrollToTop()
        }
        // The overlay stays up until the first refresh reports NotLoading in requestApiObserve.
        showLoading()
    }

    override fun requestApiObserve() {

        /**
         * 这里监听allOrderAdapter.loadStateFlow，是为了用它来监听Paging3的网络请求状态，来决定是否关闭refresh header
         */
        registerFlow {
            launch {
                allOrderAdapter.loadStateFlow.collectLatest { states ->

                    // 不是第一页并且已有数据时，同步下拉刷新状态
                    if (parentViewModel.shipmentOrderCurrentPage.value != 1
                        && allOrderAdapter.snapshot().items.isNotEmpty()
                    )
                        // Syncs the spinner only when the parent's page is not 1 and rows exist.
                        // For example, page 1 with an empty list leaves the spinner to the
                        // 3-second timer.
                        viewBinding.swiperRefresh.isRefreshing =
                            states.refresh is LoadState.Loading

                    // 当网络加载完成时回调
                    if (states.refresh is LoadState.NotLoading) {
                        // Runs on every finished refresh, including the first load, so the overlay
                        // from initView is dismissed. The empty layout shows only when the
                        // snapshot holds zero items.
                        dismissLoading()
                        viewBinding.listEmptyLayout.isVisible =
                            allOrderAdapter.snapshot().items.isEmpty()
                    }
                }
            }

            launch {
                // submitData suspends while a generation is active, and collectLatest cancels it
                // when a new PagingData arrives, so the newest stream replaces the old one.
                parentViewModel.orderShipmentPage.collectLatest { data ->
                    allOrderAdapter.submitData(data)
                }
            }

            launch {
                parentViewModel.isShipmentOrderListEmpty.collectLatest {
                }
            }

            launch {
                viewModel.isPrintSuccess.collectLatest { resource ->
                    when (resource) {
                        is NetResource.Loading -> showLoading()
                        is NetResource.Success -> {
                            // A Success whose data is false or null closes the overlay without a
                            // toast.
                            if (resource.data == true) showGeneral(R.string.print_success.toStringRes())
                            dismissLoading()
                        }

                        is NetResource.Error -> {
                            dismissLoading()
                            showGeneral(resource.message)
                        }
                    }
                }
            }
        }

        // 部分选择发货页面结果
        setFragmentResultListener("DELIVER_GOODS_PRODUCTS_KEY") { _, bundle ->
            val data = bundle.getString("DELIVER_GOODS_PRODUCTS_KEY").safely()
            // Gson throws if the string is not valid JSON for a list of OrderDetailResp.
            val listData = Gson().fromJson<List<OrderDetailResp>>(
                data, object : TypeToken<List<OrderDetailResp>>() {}.type
            )
            // The order id was already set on this sheet by immediateDelivery or partDelivery
            // before the picker opened, so only the item list is supplied here.
            inputLogisticsSheet.setDeliveryList(listData)
            inputLogisticsSheet.show(
                childFragmentManager,
                "INPUT_LOGISTICS_SHEET"
            )
        }
    }

    /**
     * 立即发货
     */
    override fun immediateDelivery(data: ManagerOrderData) {
        e(data.dataId, "这里是订单ID")

        // Any other delivery type string does nothing.
        when (data.deliveryType) {
            "region" -> {
                selectDeliveryTypeSheet.orderId = data.dataId
                selectDeliveryTypeSheet.show(childFragmentManager, "SELECT_DELIVERY_TYPE_SHEET")
            }

            "express" -> {
                inputLogisticsSheet.setOrderId(data.dataId)
                // A single-item order skips the full-or-part choice and passes an empty list, the
                // same as the full-shipment branch.
                if (data.list.safely().size == 1) {
                    inputLogisticsSheet.setDeliveryList(emptyList())
                    inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
                } else {
                    deliverGoodsProductsSheet.setOrderId(data.dataId)
                    // Orders with several items, or none, get the full-or-part choice. Both sheets
                    // that can follow already hold the order id, set just above.
                    deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
                }
            }
        }
    }

    /**
     * 打印小票功能
     */
    override fun printSmallTicket(data: ManagerOrderData) { viewModel.requestTenantPrintCheck(data.dataId) }

    /**
     * 打印发货单功能
     */
    override fun printShippingList(data: ManagerOrderData) {}

    /**
     * 部分发货功能
     */
    override fun partDelivery(data: ManagerOrderData) {
        // Same setup as the multi-item express branch of immediateDelivery, but with no check of
        // delivery type or item count.
        inputLogisticsSheet.setOrderId(data.dataId)
        deliverGoodsProductsSheet.setOrderId(data.dataId)
        deliverGoodsTypeSheet.show(childFragmentManager, "DELIVER_GOODS_TYPE_SHEET")
    }

    /**
     * 修改价格功能
     */
    override fun onEditPriceEvent(data: ManagerOrderData) {

    }

    /**
     * 跳转至订单详情页面
     */
    override fun jumpOrderInfoPage(data: ManagerOrderData) {
        val expressInfo = MainNavDirections.actionGlobalExpressInfoFragment(data.dataId,data.orderStatus)
        val regionInfo = MainNavDirections.actionGlobalRegionInfoFragment(
            data.toJson(),
            "ORDER_PAY_PAGE"
        )
        val pickUpInfo = MainNavDirections.actionGlobalPickUpInfoFragment(
            data.toJson(),
            "ORDER_PAY_PAGE"
        )
        // All three directions are built first, but only the one matching requestDeliveryType() is
        // used, and other types do nothing. Express passes the id and status; region and pick-up
        // pass the whole order as JSON with the "ORDER_PAY_PAGE" tag.
        when (data.requestDeliveryType()) {
            DeliveryType.EXPRESS -> {
                findNavController().navigate(expressInfo)
            }
            DeliveryType.REGION -> {
                findNavController().navigate(regionInfo)
            }

            DeliveryType.PICKUP -> {
                findNavController().navigate(pickUpInfo)
            }

            else -> {}
        }

    }

    /**
     *  全部发货或部分发货
     */
    override fun onDeliverGoodsTypeClick(type: DeliverGoodsTypeEvent.Type) {
        when (type) {
            DeliverGoodsTypeEvent.Type.FULL_SHIPMENT -> {
                // An empty list means the whole order ships. The order id was set before this
                // sheet chain began.
                inputLogisticsSheet.setDeliveryList(emptyList())
                inputLogisticsSheet.show(childFragmentManager, "INPUT_LOGISTICS_SHEET")
            }
            DeliverGoodsTypeEvent.Type.PART_SHIPMENT -> {
                // The selection returns through the DELIVER_GOODS_PRODUCTS_KEY result handler,
                // which then opens inputLogisticsSheet.
                deliverGoodsProductsSheet.show(
                    childFragmentManager,
                    "DELIVER_GOODS_PRODUCTS_SHEET"
                )
            }
        }
    }

    /**
     * 当物流快递单号输入完成后成功发货后触发，刷新adapter
     */
    override fun onDeliverySuccess() {
        // Reloads the paged list from the source after a shipment.
        allOrderAdapter.refresh()
    }

    fun scrollToTop() {
        // Called by the fragment result listener set up in initView.
        viewBinding.recyclerView.scrollToPosition(0)
    }

    companion object {
        const val GOODS_ORDER_ID_KEY = "GOODS_ORDER_ID_KEY"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the spinner and overlay so neither stays on screen when the view is torn down
        // mid-load.
        viewBinding.swiperRefresh.isRefreshing = false
        dismissLoading()
        allOrderAdapter.removeLoadStateListener {}
    }
}
