package os.mall.helper.page.fragment.order.region

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.MainNavDirections
import os.mall.helper.page.fragment.order.DeliveryTesting.dialog
import os.mall.helper.page.fragment.order.DeliveryTesting.open
import os.mall.helper.testing.read
import os.mall.helper.page.fragment.order.DeliveryTesting.root
import os.mall.helper.page.fragment.order.DeliveryTesting.sheet
import os.mall.helper.page.fragment.order.DeliveryTesting.start
import os.mall.helper.page.fragment.order.DeliveryTesting.tap
import os.mall.helper.testing.all
import os.mall.helper.testing.texts
import os.mall.helper.page.fragment.order.DeliveryTesting.until
import os.mall.helper.testing.AppTesting
import standin.backend.BackendStandIn
import standin.backend.DispatchRecord
import standin.backend.Order
import standin.backend.OrderItem
import standin.backend.Packet
import standin.backend.addPacket
import os.mall.helper.R
import os.mall.helper.page.fragment.order.OrderCentre
import os.basic.components.R as BasicR

/** Same-city delivery from the order's detail (D13): dispatching, the platform's record, cancel, re-dispatch, returns (F5, F7-F10). */
@RunWith(RobolectricTestRunner::class)
class RegionInfoFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
    }

    /** The order's same-city detail, opened from the order tab as the order lists open it. */
    private fun detail(orderId: String) = start().open(
        MainNavDirections.actionGlobalRegionInfoFragment("""{"dataId":"$orderId"}""", "ORDER_PAY_PAGE")
    ) as RegionInfoFragment

    private fun packet(orderId: String) = backend.read { packets.last { it.orderId == orderId } }

    /** A shipped same-city order whose platform dispatch is in this status. */
    private fun dispatched(status: Int): String {
        backend.addOrder(
            Order(
                dataId = "SO29001", tenantId = "T1001", storeId = "S1002", customerId = "C1008", orderStatus = 32,
                deliveryType = "region", paid = true, items = mutableListOf(OrderItem("W1004", 2)),
            )
        )
        backend.addPacket(
            Packet(
                dataId = "P2001", orderId = "SO29001", deliveryType = "region", channel = "dada", regionStatus = status,
                deliveryNo = "DD2001", items = mutableMapOf("SO29001-1" to 2), records = mutableListOf(DispatchRecord(status, 5)),
            )
        )
        return "SO29001"
    }

    /** F5: dispatching to the delivery platform quotes its freight, ships the order and waits for a rider. */
    @Test
    fun dispatchingToThePlatformQuotesItsFreightAndWaitsForARider() {
        val screen = detail("SO20011")
        screen.requireView().tap("立即发货")
        val sheet = screen.sheet("SELECT_DELIVERY_TYPE_SHEET")
        sheet.root().tap("达达配送")
        sheet.root().tap("确定")
        until { backend.read { orders.first { it.dataId == "SO20011" }.orderStatus } == 32 }
        val packet = packet("SO20011")
        assertEquals("dada" to 1, packet.channel to packet.regionStatus)
        // the quote the platform gave: 1.9 km and 2.2 kg are within its base price
        assertEquals(6.0, packet.fee, 0.001)
        until { "取消配送" in screen.requireView().texts() }
    }

    /** F5's check: with no same-city channel open to the store, dispatching asks for one and ships nothing. */
    @Test
    fun dispatchingWithNoChannelAsksForOneAndShipsNothing() {
        backend.read { regionChannels.clear() }
        val screen = detail("SO20011")
        val status = backend.read { orders.first { it.dataId == "SO20011" }.orderStatus }
        screen.requireView().tap("立即发货")
        screen.sheet("SELECT_DELIVERY_TYPE_SHEET").root().tap("确定")
        assertEquals(screen.getString(R.string.select_delivery_tip), AppTesting.lastToast())
        assertEquals(status, backend.read { orders.first { it.dataId == "SO20011" }.orderStatus })
    }

    /**
     * F7: the waybill details show the platform's record of the dispatch; opened again after the platform records a
     * further step, they mark only that step as current.
     */
    @Test
    fun theWaybillDetailsShowThePlatformsRecord() {
        val screen = detail("SO20008")
        until { "刘师傅" in screen.requireView().texts() }
        screen.requireView().tap("运单详情")
        val sheet = screen.sheet("DELIVERY_INFO_SHEET")
        until { sheet.root().texts().containsAll(listOf("骑手已到店", "配送中")) }

        sheet.dismiss()
        until { !sheet.isAdded }
        backend.read { packets.last { it.orderId == "SO20008" }.records += DispatchRecord(4) }
        screen.requireView().tap("运单详情")
        val again = screen.sheet("DELIVERY_INFO_SHEET")
        val records = again.root().all().filterIsInstance<RecyclerView>().first()
        until { records.adapter!!.itemCount == 5 }
        records.scrollToPosition(4)
        until { "已完成" in again.root().texts() }
        // the connector line stops below the current step alone
        assertEquals(1, again.root().all().count { it.id == BasicR.id.line && it.visibility == View.INVISIBLE })
    }

    /** F8: cancelling a dispatch with a reason cancels it on the platform, and the order offers a re-dispatch. */
    @Test
    fun cancellingADispatchCancelsItOnThePlatform() {
        val screen = detail(dispatched(1))
        screen.requireView().tap("取消配送")
        val sheet = screen.sheet("CANCEL_DISPATCH_REASON_SHEET")
        sheet.root().tap("顾客取消订单")
        sheet.root().tap("确定")
        until { packet("SO29001").regionStatus == 5 }
        assertEquals("顾客取消订单", packet("SO29001").records.last().cancelReason)
        until { "重新发单" in screen.requireView().texts() }
    }

    /** F9: re-dispatching a cancelled order, its fee confirmed, sends it again under a new waybill. */
    @Test
    fun reDispatchingACancelledOrderSendsItWithANewQuote() {
        val screen = detail(dispatched(5))
        screen.requireView().tap("重新发单")
        until { dialog().texts().any { it.startsWith("配送单 DD") } }
        dialog().tap("确定")
        until { packet("SO29001").regionStatus == 1 }
        assertTrue(packet("SO29001").deliveryNo != "DD2001")
        until { "取消配送" in screen.requireView().texts() }
    }

    /** F10: confirming the goods the rider returned ends the return. */
    @Test
    fun confirmingReturnedGoodsEndsTheReturn() {
        val screen = detail(dispatched(9))
        screen.requireView().tap("确认收货")
        dialog().tap("确定")
        until { packet("SO29001").regionStatus == 10 }
        until { "确认收货" !in screen.requireView().texts() }
    }

    /** D13: a same-city order to ship shows its detail with top-up and delivery, and prints its ticket. */
    @Test
    fun aSameCityOrderToShipShowsItsDetailAndPrints() {
        val centre = OrderCentre()
        centre.openRow(0, centre.loaded(0).indexOf("SO20011"))
        AppTesting.idleUntil { centre.at(R.id.regionInfoFragment) }
        centre.await("草莓礼盒")
        val texts = centre.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("鲜果坊天河店", centre.string(R.string.take_price), centre.string(BasicR.string.immediate_delivery))))

        centre.click(R.id.print_btn)
        AppTesting.idleUntil { centre.backend.state.prints.isNotEmpty() }
        assertEquals(listOf("SO20011"), centre.backend.state.prints.single().orderIds)
    }
}
