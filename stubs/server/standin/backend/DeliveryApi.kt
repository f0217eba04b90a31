/*
 * Backend stand-in, delivery endpoints: an order's shipments (packets) and the per-item counts shipped; shipping by
 * express with a waybill (all that is left, or the quantities chosen), the logistics companies and the companies a
 * waybill number can belong to, and an express packet's trace since it was shipped; same-city delivery: the shop's
 * channels (own staff or the delivery platform), freight quotes from the distance between store and customer and
 * the weight of the goods, dispatching, the platform's record of a dispatch, its cancel reasons, cancelling,
 * re-dispatching and confirming goods returned by the rider.
 */
package standin.backend

import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** One step of a same-city dispatch as the platform records it; status takes the codes of the app's RegionStatus. */
class DispatchRecord(
    var status: Int = 1,
    var minutesAgo: Long = 0,
    var cancelReason: String? = null,
    var cancelFrom: String? = null,
) {
    @Transient var time: LocalDateTime? = null
}

/**
 * A shipment of an order: an express parcel (company code and waybill) or a same-city delivery on a channel
 * ("voluntarily": the shop's staff, "dada": the delivery platform). items maps the order's item lines
 * ("<orderId>-<n>", as the order detail gives them) to the count shipped.
 */
class Packet(
    var dataId: String = "",
    var orderId: String = "",
    var deliveryType: String = "express",
    var expressCode: String = "",
    var waybill: String = "",
    var channel: String = "",
    var regionStatus: Int = 0,
    var deliveryNo: String = "",
    var distance: Double = 0.0,
    var fee: Double = 0.0,
    var rider: String = "",
    var riderPhone: String = "",
    var items: MutableMap<String, Int> = mutableMapOf(),
    var hoursAgo: Long = 0,
    var records: MutableList<DispatchRecord> = mutableListOf(),
) {
    @Transient var time: LocalDateTime? = null
}

/** An express company: pattern is what its waybill numbers look like; verify: its trace asks the receiver's last 4 digits. */
class LogisticsCompany(
    var code: String = "",
    var name: String = "",
    var pinyin: String = "",
    var pattern: String = "",
    var phone: String = "",
    var verify: Boolean = false,
)

class CancelReason(var id: Int = 0, var reason: String = "")

/** A same-city channel of a tenant and its price: base within 3 km, then per km, and per kg above 5 kg. */
class RegionChannel(
    var tenantId: String = "",
    var value: String = "",
    var label: String = "",
    var description: String = "",
    var base: Double = 0.0,
    var perKm: Double = 0.0,
    var perKg: Double = 0.0,
)

/** A freight quote; dispatching on a channel takes the order's latest quote there. */
class Quote(var deliveryNo: String = "", var orderId: String = "", var channel: String = "", var fee: Double = 0.0, var distance: Double = 0.0)

/** An order, packet or dispatch not in the state its action needs. */
private const val DELIVERY_STATE = "07002"

private const val MAX_DISTANCE = 20_000.0

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private val REGION_STATUS = mapOf(
    1 to "待接单", 2 to "骑手已接单", 100 to "骑手已到店", 30 to "待发货", 3 to "配送中", 4 to "已完成", 5 to "已取消",
    9 to "妥投异常，返还中", 10 to "妥投异常，返还完成", 11 to "返还到店", 1000 to "系统异常，订单下发失败",
)

/** The statuses a dispatch can still be cancelled in: before the rider has the goods. */
private val CANCELLABLE = setOf(1, 2, 100)

private fun money(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

private fun Packet.at(): LocalDateTime = time ?: LocalDateTime.now().minusHours(hoursAgo).also { time = it }

private fun DispatchRecord.at(): LocalDateTime = time ?: LocalDateTime.now().minusMinutes(minutesAgo).also { time = it }

private fun detailId(o: Order, index: Int) = "${o.dataId}-${index + 1}"

/** Metres between two points (haversine). */
private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    fun rad(d: Double) = Math.toRadians(d)
    val a = sin(rad(lat2 - lat1) / 2).pow(2) + cos(rad(lat1)) * cos(rad(lat2)) * sin(rad(lng2 - lng1) / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(a))
}

/** Test hook: adds a shipment to the state. */
fun BackendStandIn.addPacket(packet: Packet) = synchronized(this) { state.packets += packet }

internal fun BackendStandIn.deliveryApi() {
    fun Call.order(id: String): Order = tenant().let { t -> state.orders.find { it.dataId == id && it.tenantId == t.id } }
        ?: fail(Codes.NOT_FOUND, "订单不存在")

    fun packets(o: Order) = state.packets.filter { it.orderId == o.dataId }

    /** Count shipped of each item line of the order. */
    fun shipped(o: Order): Map<String, Int> =
        o.items.indices.associate { i -> detailId(o, i) to packets(o).sumOf { it.items[detailId(o, i)] ?: 0 } }

    fun channel(tenantId: String, value: String) = state.regionChannels.find { it.tenantId == tenantId && it.value == value }

    fun company(code: String) = state.logisticsCompanies.find { it.code == code }

    /** The order's same-city packet, the latest first. */
    fun Call.regionPacket(orderId: String): Packet =
        packets(order(orderId)).lastOrNull { it.deliveryType == "region" } ?: fail(Codes.NOT_FOUND, "配送单不存在")

    fun Packet.record(status: Int, reason: String? = null, from: String? = null) {
        regionStatus = status
        records += DispatchRecord(status, 0, reason, from).apply { time = LocalDateTime.now() }
    }

    fun Packet.row(o: Order): Map<String, Any?> = mapOf(
        "dataId" to dataId,
        "orderMasterId" to orderId,
        "customerId" to o.customerId,
        "deliveryType" to deliveryType,
        "deliveryChannel" to channel,
        "deliveryFinish" to (if (deliveryType == "express") trace(this).size == TRACE.size else regionStatus in setOf(4, 10, 11)),
        "expressCode" to expressCode,
        "expressData" to waybill,
        "expressName" to company(expressCode)?.name.orEmpty(),
        "expressVerify" to if (deliveryType == "express") verifyCode(o) else "",
        "regionCode" to channel,
        "regionName" to channel(o.tenantId, channel)?.label.orEmpty(),
        "regionStatus" to regionStatus,
        "regionData" to if (deliveryType != "region") "" else Gson().toJson(
            mapOf(
                "deliveryNo" to deliveryNo, "distance" to distance, "fee" to fee, "thirdDeliveryNo" to deliveryNo,
                "transporterName" to rider, "transporterPhone" to riderPhone,
            )
        ),
        "titleName" to "",
    )

    // region packets

    route("GET", "/order-server/delivery/order/mapping/{orderId}") { shipped(order(param("orderId"))) }

    route("GET", "/order-server/delivery/order/packet/{orderId}") {
        val o = order(param("orderId"))
        packets(o).sortedByDescending { it.at() }.map { it.row(o) }
    }

    // endregion

    // region express

    route("GET", "/integrate-server/deliver/companyList") {
        state.logisticsCompanies.map { mapOf("code" to it.code, "name" to it.name, "pinyin" to it.pinyin) }
    }

    route("GET", "/integrate-server/deliver/codeDiscern/{code}") {
        val number = param("code").trim()
        state.logisticsCompanies.filter { Regex(it.pattern).matches(number) }
            .map { mapOf("code" to it.code, "name" to it.name, "pinyin" to it.pinyin) }
    }

    // the amounts of deliveryDetail ship those item lines; an order with nothing left to ship is shipped (32)
    route("POST", "/order-server/submit/order/cycle/deliverExpressGoods") {
        val o = order(str("orderMasterId"))
        if (o.deliveryType != "express") fail(DELIVERY_STATE, "该订单不是快递配送")
        if (o.orderStatus != 30 && o.orderStatus != 31) fail(DELIVERY_STATE, "订单不是待发货状态")
        val waybill = str("expressData").trim()
        val company = company(str("expressCode")) ?: fail(Codes.BAD_REQUEST, "物流公司不存在")
        if (waybill.isEmpty()) fail(Codes.BAD_REQUEST, "物流单号不能为空")
        if (state.packets.any { it.expressCode == company.code && it.waybill == waybill }) fail(DELIVERY_STATE, "物流单号已使用")
        val shipped = shipped(o)
        val items = LinkedHashMap<String, Int>()
        body.getAsJsonArray("deliveryDetail")?.forEach {
            val line = it.asJsonObject
            val id = line.get("orderDetailId")?.asString.orEmpty()
            val left = o.items.indices.find { i -> detailId(o, i) == id }?.let { i -> o.items[i].buyCount - shipped.getValue(id) }
                ?: fail(Codes.NOT_FOUND, "订单商品不存在")
            val amount = line.get("amount")?.asInt ?: 0
            if (amount <= 0 || amount + (items[id] ?: 0) > left) fail(Codes.BAD_REQUEST, "发货数量超出可发数量")
            items[id] = amount + (items[id] ?: 0)
        }
        if (items.isEmpty()) fail(Codes.BAD_REQUEST, "请选择发货商品")
        val packet = Packet(state.nextId("P", state.packets.map { it.dataId }), o.dataId, "express", company.code, waybill, items = items)
            .apply { time = LocalDateTime.now() }
        state.packets += packet
        o.orderStatus = if (o.items.indices.all { shipped(o).getValue(detailId(o, it)) >= o.items[it].buyCount }) 32 else 31
        packet.dataId
    }

    route("GET", "/integrate-server/deliver/trackingInfo/{expressCode}/{expressData}") {
        val t = tenant()
        val packet = state.packets.find { p ->
            p.expressCode == param("expressCode") && p.waybill == param("expressData") &&
                state.orders.any { it.dataId == p.orderId && it.tenantId == t.id }
        } ?: fail(Codes.NOT_FOUND, "暂无物流信息")
        val o = state.orders.first { it.dataId == packet.orderId }
        val company = company(packet.expressCode)!!
        if (company.verify && query("validateCode") != verifyCode(o)) fail(Codes.BAD_REQUEST, "请输入收件人手机号后四位")
        val steps = trace(packet).reversed()
        val from = city(state.stores.find { it.id == o.storeId })
        val to = city(state.customers.find { it.id == o.customerId }?.let { c -> state.stores.find { it.id == c.storeId } })
        val tracks = steps.map { (step, time) ->
            val (status, name, message) = step
            mapOf(
                "activeMessage" to message.replace("{company}", company.name).replace("{from}", from).replace("{to}", to),
                "activeTime" to time.format(TIME),
                "areaCode" to "",
                "areaName" to if (status == "1") from else to,
                "expressItemStatus" to status,
                "expressItemStatusName" to name,
                "expressStatus" to status,
                "expressStatusName" to name,
            )
        }
        mapOf(
            "expressCode" to company.code,
            "expressCompanyName" to company.name,
            "expressNumber" to packet.waybill,
            "expressStatus" to tracks.first()["expressStatus"],
            "expressStatusName" to tracks.first()["expressStatusName"],
            "lastMessage" to tracks.first()["activeMessage"],
            "lastTime" to tracks.first()["activeTime"],
            "tackTime" to packet.at().format(TIME),
            "trackList" to tracks,
            "courierPhone" to company.phone,
        )
    }

    // endregion

    // region same-city

    route("GET", "/store-server/freight/region/settings/channels") {
        val t = tenant()
        state.regionChannels.filter { it.tenantId == t.id }
            .map { mapOf("label" to it.label, "value" to it.value, "description" to it.description) }
    }

    /** Prices delivering the order on the channel: the distance store to customer and the weight of the goods. */
    fun Call.quote(orderId: String, value: String): Map<String, String> {
        val o = order(orderId)
        if (o.deliveryType != "region") fail(DELIVERY_STATE, "该订单不是同城配送")
        val c = channel(o.tenantId, value) ?: fail(DELIVERY_STATE, "门店未开通该配送方式")
        val store = state.stores.first { it.id == o.storeId }
        val customer = state.customers.find { it.id == o.customerId } ?: fail(Codes.NOT_FOUND, "收货人不存在")
        val distance = metres(store.lat, store.lng, customer.lat, customer.lng)
        if (distance > MAX_DISTANCE) fail(DELIVERY_STATE, "收货地址超出配送范围")
        val weight = o.items.sumOf { item -> (state.wares.find { it.id == item.waresItemId }?.weight ?: 0.0) * item.buyCount }
        val fee = c.base + c.perKm * ceil((distance - 3000).coerceAtLeast(0.0) / 1000) + c.perKg * ceil((weight - 5).coerceAtLeast(0.0))
        val prefix = if (value == "dada") "DD" else "ZP"
        val used = state.quotes.map { it.deliveryNo } + state.packets.map { it.deliveryNo }
        val q = Quote(state.nextId(prefix, used), o.dataId, value, money(fee), distance.toInt().toDouble())
        state.quotes += q
        return mapOf("originId" to o.dataId, "deliveryNo" to q.deliveryNo)
    }

    route("GET", "/order-server/submit/order/region/freight/voluntarily/{dataId}") { quote(param("dataId"), "voluntarily") }

    route("GET", "/order-server/submit/order/region/freight/dada/{dataId}") { quote(param("dataId"), "dada") }

    fun Call.latestQuote(o: Order, value: String) =
        state.quotes.lastOrNull { it.orderId == o.dataId && it.channel == value } ?: fail(DELIVERY_STATE, "请先查询运费")

    // the platform waits for a rider (1); the shop's own staff set out at once (3); the order is shipped (32)
    route("POST", "/order-server/submit/order/cycle/deliverRegionGoods") {
        val o = order(str("orderMasterId"))
        val value = str("regionChannel")
        if (o.deliveryType != "region") fail(DELIVERY_STATE, "该订单不是同城配送")
        if (o.orderStatus != 30) fail(DELIVERY_STATE, "订单不是待发货状态")
        channel(o.tenantId, value) ?: fail(DELIVERY_STATE, "门店未开通该配送方式")
        val q = latestQuote(o, value)
        // each item line goes with the price difference refunded on it (0 when none)
        val lines = body.getAsJsonArray("deliveryDetail")?.map { it.asJsonObject }.orEmpty()
        if (lines.isEmpty()) fail(Codes.BAD_REQUEST, "请选择发货商品")
        lines.forEach { line ->
            val id = line.get("orderDetailId")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val item = o.items.indices.find { detailId(o, it) == id }?.let { o.items[it] } ?: fail(Codes.NOT_FOUND, "订单商品不存在")
            val amount = line.get("refundAmount")?.asString?.toDoubleOrNull() ?: fail(Codes.BAD_REQUEST, "补差金额有误")
            if (amount < 0 || amount > item.price * item.buyCount) fail(Codes.BAD_REQUEST, "补差金额有误")
        }
        val packet = Packet(
            state.nextId("P", state.packets.map { it.dataId }), o.dataId, "region", channel = value,
            deliveryNo = q.deliveryNo, distance = q.distance, fee = q.fee,
            items = o.items.indices.associate { detailId(o, it) to o.items[it].buyCount }.toMutableMap(),
        ).apply { time = LocalDateTime.now() }
        if (value == "dada") packet.record(1) else {
            packet.rider = member.name
            packet.riderPhone = member.mobile
            packet.record(3)
        }
        state.packets += packet
        o.orderStatus = 32
        packet.dataId
    }

    route("GET", "/order-server/submit/order/region/record/dada/{orderId}") {
        val packet = regionPacket(param("orderId"))
        val o = state.orders.first { it.dataId == packet.orderId }
        val platform = channel(o.tenantId, packet.channel)?.label.orEmpty()
        packet.records.sortedByDescending { it.at() }.mapIndexed { i, r ->
            mapOf(
                "id" to "${packet.dataId}-${packet.records.size - i}",
                "orderId" to o.dataId,
                "tenantId" to o.tenantId,
                "platform" to platform,
                "deliveryStatus" to r.status,
                "deliveryLabel" to REGION_STATUS[r.status].orEmpty(),
                "recordTime" to r.at().format(TIME),
                "cancelReason" to r.cancelReason,
                "cancelFrom" to r.cancelFrom,
            )
        }
    }

    route("GET", "/integrate-server/dada/channel/settings/cancel/reason") {
        state.cancelReasons.map { mapOf("id" to it.id, "reason" to it.reason) }
    }

    route("GET", "/order-server/submit/order/region/cancel/dada/{dataId}/{id}/{reason}") {
        val packet = regionPacket(param("dataId"))
        val reason = state.cancelReasons.find { it.id.toString() == param("id") } ?: fail(Codes.BAD_REQUEST, "取消原因不存在")
        if (packet.channel != "dada" || packet.regionStatus !in CANCELLABLE) fail(DELIVERY_STATE, "骑手已取货，不能取消")
        packet.record(5, param("reason").ifBlank { reason.reason }, "商家")
        packet.rider = ""
        packet.riderPhone = ""
        packet.dataId
    }

    // a cancelled or failed dispatch goes to the platform again with the order's latest platform quote
    route("GET", "/order-server/submit/order/region/reorder/dada/{dataId}") {
        val packet = regionPacket(param("dataId"))
        if (packet.channel != "dada" || packet.regionStatus !in setOf(5, 1000)) fail(DELIVERY_STATE, "配送单不可重新发单")
        val q = latestQuote(state.orders.first { it.dataId == packet.orderId }, "dada")
        if (state.packets.any { it.deliveryNo == q.deliveryNo }) fail(DELIVERY_STATE, "请先查询运费")
        packet.deliveryNo = q.deliveryNo
        packet.fee = q.fee
        packet.distance = q.distance
        packet.record(1)
        packet.dataId
    }

    route("GET", "/order-server/submit/order/region/confirm/return/dada/{dataId}") {
        val packet = regionPacket(param("dataId"))
        if (packet.regionStatus != 9) fail(DELIVERY_STATE, "配送单不在返还中")
        packet.record(10)
        packet.dataId
    }

    // endregion
}

/** The receiver's check digits: the last 4 of the customer's mobile. */
private fun BackendStandIn.verifyCode(o: Order) =
    state.customers.find { it.id == o.customerId }?.mobile?.takeLast(4).orEmpty()

private fun BackendStandIn.city(store: Store?) =
    store?.let { s -> state.addresses.find { it.code == s.city }?.name }.orEmpty()

/** An express trace: its steps and the hours after shipping they happen. */
private val TRACE = listOf(
    Triple("1", "已揽收", "{company} 已揽收，快件将发往{to}") to 0L,
    Triple("2", "运输中", "快件已从{from}发出，正在发往{to}") to 4L,
    Triple("3", "派送中", "快件已到达{to}，正在派送中") to 20L,
    Triple("4", "已签收", "快件已签收，感谢使用{company}") to 26L,
)

/** The steps of the packet's trace that have happened by now, with their times, the first first. */
private fun trace(packet: Packet): List<Pair<Triple<String, String, String>, LocalDateTime>> {
    val shipped = packet.at()
    return TRACE.map { (step, hours) -> step to shipped.plusHours(hours) }.filter { !it.second.isAfter(LocalDateTime.now()) }
}
