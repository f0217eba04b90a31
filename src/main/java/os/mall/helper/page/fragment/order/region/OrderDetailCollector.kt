/*
 * Collects the view model's orderDetail flow. On each emission it refreshes the product list, the
 * waybill-tracking entry, the top bar, the submit and cancel buttons, and the visibility of
 * frameLayout. Region status, master status and delivery channel are read from the view model when
 * the list arrives, not from the list itself, so they must already be current at that moment.
 * collect suspends until the flow completes.
 */
package os.mall.helper.page.fragment.order.region

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.RegionStatus
import os.basic.tools.e

/** 订阅订单详情：商品列表 + 按订单状态设置顶部栏、按钮与底部区域 */
internal class OrderDetailCollector(private val fragment: RegionInfoFragment) {

    suspend fun collect() {
        // collectLatest cancels an unfinished block when a newer list arrives, so only the latest
        // emission's settings are certain to be applied.
        fragment.viewModel.orderDetail.collectLatest { list ->
            val regionStatus = fragment.viewModel.orderRegionStatus

            // 订单商品
            fragment.viewBinding.orderProductsLayout.isVisible = list.isNotEmpty()
            fragment.orderInfoProductAdapter.submitList(list)
            // 运单轨迹入口（仅配送中显示）
            fragment.viewBinding.waybillTrackingLayout.isVisible =
                regionStatus == RegionStatus.DELIVERING

            // 顶部栏（按主状态名称设置）
            fragment.orderInfoTopBarSetting(fragment.viewModel.orderMasterStatusName)

            fragment.submitBtnSetting()
            fragment.cancelBtnSetting(regionStatus)

            // 自主配送时，以下状态隐藏 frameLayout
            if (fragment.viewModel.orderDeliveryChannel == "voluntarily") {
                // For voluntary delivery, frameLayout is hidden for the listed unpaid, closed,
                // delivered and finished statuses; for example, PAYING hides it, and any unlisted
                // status shows it.
                when (fragment.viewModel.orderMasterStatus) {
                    OrderMasterStatusType.PAYING, OrderMasterStatusType.EARNEST_TAIL_PAYING,
                    OrderMasterStatusType.EARNEST_TAIL_PAY, OrderMasterStatusType.CLOSED,
                    OrderMasterStatusType.EARNEST_HEAD_PAID, OrderMasterStatusType.CLOSED_AFTER_SALES,
                    OrderMasterStatusType.CLOSED_PAY_TIME_OUT, OrderMasterStatusType.CLOSED_PRESALE_EARNEST_TAIL_PAY,
                    OrderMasterStatusType.CLOSED_USER_CANCEL, OrderMasterStatusType.DELIVERED,
                    OrderMasterStatusType.FINISH -> {
                        fragment.viewBinding.frameLayout.isVisible = false
                    }

                    else -> {
                        fragment.viewBinding.frameLayout.isVisible = true
                    }
                }
            } else {
                // Other delivery channels show frameLayout here, subject to the after-sales check
                // below.
                fragment.viewBinding.frameLayout.isVisible = true
            }

            // 售后关闭的订单始终隐藏 frameLayout
            if (fragment.viewModel.orderMasterStatus == OrderMasterStatusType.CLOSED_AFTER_SALES) {
                fragment.viewBinding.frameLayout.isVisible = false
            }
            e(fragment.viewModel.orderMasterStatus.toString(), "当期订单状态")
        }
    }
}
