/*
 * Passes every orderPacket emission to one OrderPacketHandler built from the fragment, suspending
 * while the flow emits.
 */
package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.flow.collectLatest

/**
 * 送货任务包提交
 */
internal class OrderPacketCollector(private val fragment: RegionInfoFragment) {
    suspend fun collect() {
        with(fragment) {
            viewModel.orderPacket.collectLatest(OrderPacketHandler(this))
        }
    }
}
