/*
 * The backend stand-in's state: every entity its seed (stubs/server/backend-seed.json) holds, loaded with Gson.
 * Seed times are relative ("daysAgo") and are fixed to dates when the seed is loaded, so the last seven days
 * always hold data as of the server's today.
 */
package standin.backend

import com.google.gson.Gson
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class Tenant(
    var id: String = "",
    var name: String = "",
    var companyName: String = "",
    var companyAddress: String = "",
    var tenantType: Int = 1,
    var expireDate: String = "",
    var version: String = "",
    var setupDone: Boolean = false,
    var deliveryTypes: MutableList<String> = mutableListOf(),
)

class Member(
    var id: String = "",
    var tenantId: String = "",
    var mobile: String = "",
    var password: String = "",
    var name: String = "",
    var nickName: String = "",
    var admin: Boolean = false,
    var registerChannel: String = "",
    var registerChannelName: String = "",
    var registerTime: String = "",
    var status: Int = 1,
)

class Store(
    var id: String = "",
    var tenantId: String = "",
    var name: String = "",
    var province: String = "",
    var city: String = "",
    var county: String = "",
    var town: String = "",
    var detail: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
)

/** A product (SPU) of a tenant; its specs are the SKUs, price is what order items read (the lowest spec price). */
class Ware(
    var id: String = "", var title: String = "", var price: Double = 0.0,
    var tenantId: String = "", var goodsId: String = "", var subtitle: String = "", var shelve: Boolean = true,
    var classify: MutableList<String> = mutableListOf(), var category: String = "[]",
    var express: Boolean = false, var expressTemplate: String = "", var region: Boolean = false,
    var regionTemplate: String = "", var pickup: Boolean = false,
    var master: String = "", var detail: String = "", var reduce: String = "",
    var specs: MutableList<Spec> = mutableListOf(),
    var weight: Double = 0.0,
)

/** A SKU: its attributes (none for a single-spec product) and price. */
class Spec(
    var id: String = "", var attrs: Map<String, String> = mapOf(), var price: Double = 0.0, var unit: String = "件",
    var barcode: String = "", var weight: String = "", var volume: String = "",
)

/** A SKU bound to a store's warehouse, with its stock there. */
class Stock(var storeId: String = "", var itemId: String = "", var amount: Int = 0)

/** A node of the category tree (up to three levels) or of the classify tree; the roots' parent is "0". */
class Node(var id: String = "", var name: String = "", var parent: String = "0")

/** A freight template: type 1 express, 2 same-city (region). */
class Freight(var id: String = "", var tenantId: String = "", var name: String = "", var type: Int = 1, var isDefault: Boolean = false)

class Customer(
    var id: String = "",
    var tenantId: String = "",
    var storeId: String = "",
    var name: String = "",
    var mobile: String = "",
    var registeredDaysAgo: Int = 0,
    var lastVisitDaysAgo: Int? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
) {
    @Transient var registerTime: LocalDateTime? = null
    @Transient var lastVisit: LocalDateTime? = null

    /** Fixes the relative days to dates (times given directly stay). */
    fun resolve(): Customer = apply {
        val today = LocalDate.now()
        registerTime = registerTime ?: today.minusDays(registeredDaysAgo.toLong()).atTime(9, 0)
        lastVisit = lastVisit ?: lastVisitDaysAgo?.let { today.minusDays(it.toLong()).atTime(LocalTime.NOON) }
    }
}

/** businessDiscount: the shop's price cut on this item (set by a price edit). */
class OrderItem(
    var waresItemId: String = "",
    var buyCount: Int = 1,
    var spuTitle: String = "",
    var price: Double = 0.0,
    var businessDiscount: Double = 0.0,
)

/** orderStatus takes the codes of the app's OrderMasterStatusType (10 unpaid ... 33 to pick up, 40 done, 5x refund, 6x closed). */
class Order(
    var dataId: String = "",
    var tenantId: String = "",
    var storeId: String = "",
    var customerId: String = "",
    var orderStatus: Int = 10,
    var deliveryType: String = "express",
    var saleModel: String = "spot",
    var deliveryAmount: Double = 0.0,
    var discount: Double = 0.0,
    var items: MutableList<OrderItem> = mutableListOf(),
    var daysAgo: Int = 0,
    var time: String = "12:00:00",
    var paid: Boolean = false,
    var refundDaysAgo: Int? = null,
    var deliveryDiscount: Double = 0.0,
    var verifyCode: String = "",
    var channelId: Int = 1,
) {
    @Transient var createTime: LocalDateTime? = null
    @Transient var paidTime: LocalDateTime? = null
    @Transient var refundTime: LocalDateTime? = null

    val totalAmount: Double get() = items.sumOf { it.price * it.buyCount } + deliveryAmount
    val actualAmount: Double get() = totalAmount - discount - items.sumOf { it.businessDiscount } - deliveryDiscount

    /** Fixes the relative days to dates and fills item titles and prices from the wares. */
    fun resolve(state: State): Order = apply {
        val today = LocalDate.now()
        createTime = createTime ?: today.minusDays(daysAgo.toLong()).atTime(LocalTime.parse(time))
        if (paid) paidTime = paidTime ?: createTime!!.plusMinutes(2)
        refundTime = refundTime ?: refundDaysAgo?.let { today.minusDays(it.toLong()).atTime(LocalTime.of(17, 0)) }
        items.forEach { item ->
            state.wares.find { it.id == item.waresItemId }?.let {
                if (item.spuTitle.isEmpty()) item.spuTitle = it.title
                if (item.price == 0.0) item.price = it.price
            }
        }
    }
}

/** An after-sales request on one item of an order: status 1 awaiting audit, 2 rejected, 4 awaiting refund, 5 refunded. */
class Refund(
    var dataId: String = "",
    var detailId: String = "",
    var orderId: String = "",
    var waresItemId: String = "",
    var buyCount: Int = 1,
    var returnType: Int = 1,
    var reason: String = "",
    var memo: String = "",
    var status: Int = 1,
    var daysAgo: Int = 0,
    var auditReason: String = "",
    var auditMemo: String = "",
)

/** A tenant's printer; useLocalPrint means cloud printing is off. */
class Printer(var dataId: String = "", var tenantId: String = "", var useLocalPrint: Boolean = false)

/** Orders sent to a cloud printer. */
class PrintJob(var dataId: String = "", var printerId: String = "", var orderIds: List<String> = listOf())

class DeliveryType(var label: String = "", var value: String = "", var description: String = "")

class Resource(
    var id: String = "",
    var code: String = "",
    var name: String = "",
    var icon: String? = null,
    var description: String? = null,
    var adminOnly: Boolean = false,
    var children: List<Resource> = listOf(),
)

class Release(var versionCode: Int = 0, var versionName: String = "", var force: Boolean = false, var notes: List<String> = listOf())

/** A node of the province/city/county/town tree; the provinces' parent is "0". */
class Address(
    var code: String = "",
    var name: String = "",
    var level: Int = 1,
    var parent: String = "0",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
)

class State(
    var tenants: MutableList<Tenant> = mutableListOf(),
    var members: MutableList<Member> = mutableListOf(),
    var stores: MutableList<Store> = mutableListOf(),
    var wares: MutableList<Ware> = mutableListOf(),
    var customers: MutableList<Customer> = mutableListOf(),
    var orders: MutableList<Order> = mutableListOf(),
    var deliveryTypes: MutableList<DeliveryType> = mutableListOf(),
    var resources: MutableList<Resource> = mutableListOf(),
    var releases: MutableList<Release> = mutableListOf(),
    var addresses: MutableList<Address> = mutableListOf(),
    var stocks: MutableList<Stock> = mutableListOf(),
    var categories: MutableList<Node> = mutableListOf(),
    var classifies: MutableList<Node> = mutableListOf(),
    var units: MutableList<String> = mutableListOf(),
    var freights: MutableList<Freight> = mutableListOf(),
    var refunds: MutableList<Refund> = mutableListOf(),
    var printers: MutableList<Printer> = mutableListOf(),
    var prints: MutableList<PrintJob> = mutableListOf(),
    var resourceGroups: MutableList<ResourceGroup> = mutableListOf(),
    var documents: MutableList<Document> = mutableListOf(),
    var packets: MutableList<Packet> = mutableListOf(),
    var logisticsCompanies: MutableList<LogisticsCompany> = mutableListOf(),
    var cancelReasons: MutableList<CancelReason> = mutableListOf(),
    var regionChannels: MutableList<RegionChannel> = mutableListOf(),
    var quotes: MutableList<Quote> = mutableListOf(),
) {
    fun children(parent: String): List<Address> = addresses.filter { it.parent == parent }.sortedBy { it.code }

    /** The node and its ancestors, province first. */
    fun path(address: Address): List<Address> =
        generateSequence(address) { a -> addresses.find { it.code == a.parent } }.toList().reversed()

    /** A fresh id: the prefix and the next number above those in use. */
    fun nextId(prefix: String, ids: List<String>): String =
        prefix + ((ids.mapNotNull { it.removePrefix(prefix).toIntOrNull() }.maxOrNull() ?: 1000) + 1)

    companion object {
        fun load(file: File): State = Gson().fromJson(file.readText(Charsets.UTF_8), State::class.java).apply {
            customers.forEach { it.resolve() }
            orders.forEach { it.resolve(this) }
        }
    }
}
