package os.mall.helper.page.fragment.order.express

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.mall.helper.MainNavDirections
import os.mall.helper.R
import os.mall.helper.page.dialog.sheet.viewmodel.InputLogisticsVM
import os.mall.helper.page.fragment.order.DeliveryTesting.open
import os.mall.helper.testing.read
import os.mall.helper.page.fragment.order.DeliveryTesting.root
import os.mall.helper.page.fragment.order.DeliveryTesting.sheet
import os.mall.helper.page.fragment.order.DeliveryTesting.start
import os.mall.helper.page.fragment.order.DeliveryTesting.tap
import os.mall.helper.testing.texts
import os.mall.helper.page.fragment.order.DeliveryTesting.until
import os.mall.helper.testing.AppTesting
import os.mall.helper.testing.AppTesting.lastToast
import standin.backend.BackendStandIn
import standin.backend.Order
import standin.backend.OrderItem
import standin.backend.Packet
import standin.backend.addPacket
import os.mall.helper.page.fragment.order.OrderCentre
import os.basic.components.R as BasicR

/** Express delivery from the order's detail (D12): full or partial shipment, the waybill and its company, tracking (F1-F4, F6). */
@RunWith(RobolectricTestRunner::class)
class ExpressInfoFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = AppTesting.backend()
        AppTesting.storeLogin(backend)
    }

    /** The order's express detail, opened from the order tab as the order lists open it, once its items show. */
    private fun detail(orderId: String, status: Int) =
        (start().open(MainNavDirections.actionGlobalExpressInfoFragment(orderId, status)) as ExpressInfoFragment).also { screen ->
            until { screen.requireView().findViewById<RecyclerView>(R.id.product_rv).adapter!!.itemCount > 0 }
        }

    private fun status(id: String) = backend.read { orders.first { it.dataId == id }.orderStatus }

    private fun packet(waybill: String) = backend.read { packets.firstOrNull { it.waybill == waybill } }

    /** The waybill sheet with this number typed in, once the company it belongs to is filled. */
    private fun ExpressInfoFragment.waybill(number: String, company: String): View {
        val input = sheet("INPUT_LOGISTICS_SHEET")
        // the order's items, which the sheet ships unless it was handed some, have come
        until { ViewModelProvider(input)[InputLogisticsVM::class.java].orderDetail.value.isNotEmpty() }
        val sheet = input.root()
        sheet.findViewById<EditText>(R.id.logistics_number).setText(number)
        until { sheet.findViewById<TextView>(R.id.logistics_name).text.toString() == company }
        return sheet
    }

    /** F1: partial shipment opens the order's products to choose from; and F2's check: nothing chosen is refused. */
    @Test
    fun partialShipmentOpensTheOrdersProductsToChooseFrom() {
        val screen = detail("SO20009", 30)
        screen.requireView().tap("立即发货")
        screen.sheet("DELIVER_GOODS_TYPE_SHEET").root().tap("部分发货")
        val products = screen.sheet("DELIVER_GOODS_PRODUCTS_SHEET").root()
        until { "红富士苹果 5斤装" in products.texts() }
        // nothing chosen yet: the app asks for a product
        products.tap("确定")
        assertEquals("请选择要发货的商品", lastToast())
    }

    /** F2: a partial shipment ships only the quantities chosen, and the order stays partly shipped. */
    @Test
    fun aPartialShipmentShipsOnlyTheQuantitiesChosen() {
        // partly shipped: the strawberries went, both bags of oranges are left
        backend.addOrder(
            Order(
                dataId = "SO29002", tenantId = "T1001", storeId = "S1001", customerId = "C1007", orderStatus = 31,
                paid = true, items = mutableListOf(OrderItem("W1002", 2), OrderItem("W1005", 1)),
            )
        )
        backend.addPacket(Packet("P2002", "SO29002", "express", "ZTO", "731000002002", items = mutableMapOf("SO29002-2" to 1)))
        val screen = detail("SO29002", 31)
        screen.requireView().tap("继续发货")
        screen.sheet("DELIVER_GOODS_TYPE_SHEET").root().tap("部分发货")
        val products = screen.sheet("DELIVER_GOODS_PRODUCTS_SHEET").root()
        until { "赣南脐橙 3斤装" in products.texts() }
        products.findViewById<View>(os.basic.components.R.id.card_add_img).performClick()
        products.tap("确定")
        screen.waybill("SF1234567890123", "顺丰速运").tap("确认发货")
        until { packet("SF1234567890123") != null }
        assertEquals(mapOf("SO29002-1" to 1), packet("SF1234567890123")!!.items)
        assertEquals(31, status("SO29002"))
    }

    /** F3: a full shipment with a typed waybill (its company detected) ships every product of the order. */
    @Test
    fun shippingWithAWaybillShipsTheWholeOrder() {
        val screen = detail("SO20009", 30)
        screen.requireView().tap("立即发货")
        screen.sheet("DELIVER_GOODS_TYPE_SHEET").root().tap("全部发货")
        screen.waybill("731234567890", "中通快递").tap("确认发货")
        until { status("SO20009") == 32 }
        val lines = backend.read { orders.first { it.dataId == "SO20009" }.items.indices.map { "SO20009-${it + 1}" }.toSet() }
        assertEquals("SO20009" to lines, packet("731234567890")!!.let { it.orderId to it.items.keys })
    }

    /** F6: a shipped order's tracking shows its package's trace, up to its delivery. */
    @Test
    fun theTrackingOfAShippedOrderShowsItsTrace() {
        val shipped = detail("SO20003", 32)
        shipped.requireView().tap("查看物流")
        val trace = shipped.sheet("LOGISTICS_INFO_SHEET").root()
        until { "快件已签收，感谢使用顺丰速运" in trace.texts() }
    }

    /** F3's check: an empty (short) waybill is refused by the app before anything is sent. */
    @Test
    fun aShortWaybillIsRefusedBeforeShipping() {
        val screen = detail("SO20009", 30)
        screen.requireView().tap("立即发货")
        screen.sheet("DELIVER_GOODS_TYPE_SHEET").root().tap("全部发货")
        val sheet = screen.sheet("INPUT_LOGISTICS_SHEET").root()
        sheet.tap("确认发货")
        assertEquals("物流单号格式有误", lastToast())
        assertTrue(backend.read { packets.none { it.orderId == "SO20009" } })
    }

    /** F4: the company searched for and picked from the list becomes the waybill's company, not the one its number fits. */
    @Test
    fun theCompanyPickedFromTheListIsTheWaybillsCompany() {
        val screen = detail("SO20009", 30)
        screen.requireView().tap("立即发货")
        screen.sheet("DELIVER_GOODS_TYPE_SHEET").root().tap("全部发货")
        screen.waybill("731234567890", "中通快递")
        val input = screen.sheet("INPUT_LOGISTICS_SHEET")
        // the company list the sheet offers is the one it has loaded
        until { ViewModelProvider(input)[InputLogisticsVM::class.java].companyList.value.isNotEmpty() }
        input.root().findViewById<View>(R.id.logistics_name_layout).performClick()
        val companies = input.sheet("LOGISTICS_COMPANY_SHEET").root()
        companies.findViewById<EditText>(R.id.logistics_number).setText("京东")
        companies.tap("京东物流")
        until { input.root().findViewById<TextView>(R.id.logistics_name).text.toString() == "京东物流" }
        input.root().tap("确认发货")
        until { packet("731234567890") != null }
        assertEquals("JD", packet("731234567890")!!.expressCode)
    }

    /** D12: an express order's row opens its detail: store, items, masked receiver and the button of its status. */
    @Test
    fun anExpressOrderToShipShowsItsDetailAndOffersDelivery() {
        val centre = OrderCentre()
        centre.openRow(0, centre.loaded(0).indexOf("SO20009"))
        AppTesting.idleUntil { centre.at(R.id.expressInfoFragment) }
        centre.await("红富士苹果 5斤装")
        val texts = centre.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("鲜果坊西湖店", "周九 137****0107", centre.string(BasicR.string.immediate_delivery))))
    }
}
