/*
 * Fills the fragment's delivery distance, platform and rider fields from the first packet in the
 * list, but only while the order's region status is DELIVERING.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.resp.order.OrderPacketResp
import os.basic.model.resp.order.RegionStatus

/** 配送中时，用首个包裹的配送信息填充距离、配送平台与骑手信息 */
internal class DeliveryRegionHandler(private val fragment: RegionInfoFragment) {

    fun handle(list: List<OrderPacketResp>) {
        if (list.isEmpty()) return
        if (fragment.viewModel.orderRegionStatus != RegionStatus.DELIVERING) return

        val data = list[0]
        // If the first packet has no delivery data, the fields keep their previous text, and later
        // packets are never consulted.
        val deliveryInfo = data.deliveryRegionData
        deliveryInfo?.run {
            // A fractional distance loses its fraction through toInt, so 152.9 shows as "152m".
            fragment.viewBinding.deliveryDistance.text = "${this.distance.toInt()}m"
            fragment.viewBinding.deliveryPlatformTxt.text = data.regionName
            fragment.viewBinding.riderName.text = this.transporterName
            fragment.viewBinding.riderPhone.text = this.transporterPhone
        }
    }
}
