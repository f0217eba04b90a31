/*
 * Wraps handling of a packet list as a suspend function value; each call hands the list to a new
 * DeliveryRegionHandler for the fragment.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.resp.order.OrderPacketResp

/**
 * 包裹数据：配送中时由首个包裹填充距离、配送平台与骑手信息
 */
internal class OrderPacketHandler(private val fragment: RegionInfoFragment) : suspend (List<OrderPacketResp>) -> Unit {
    override suspend fun invoke(list: List<OrderPacketResp>) {
        DeliveryRegionHandler(fragment).handle(list)
    }
}
