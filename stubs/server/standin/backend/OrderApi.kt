/*
 * Backend stand-in, order centre endpoints: the order lists by status (all, to pay, to ship, shipped and done, to
 * pick up), filtered by status and keyword and paged as the request asks; an order's master, items and delivery
 * lines; price edits (the shop's discounts on items and freight, which change what is due); the after-sales audit
 * and refund lists, their detail, pass, reject and refund confirmation, which move the order's state; the search
 * enums; the tenant's printers and cloud printing (each print recorded for its printer); pick-up verification by
 * order and by code.
 */
package standin.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** An order or after-sales request not in the state its action needs. */
private const val WRONG_STATE = "07001"

private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun LocalDateTime?.text() = this?.format(TIME).orEmpty()

private fun money(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

private fun plain(value: Double): String = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

/** The status codes and names of the app's OrderMasterStatusType. */
private val STATUS_NAMES = linkedMapOf(
    10 to "订单未支付", 11 to "支付中", 12 to "支付失败", 20 to "待审核", 21 to "待成团", 22 to "定金已支付",
    23 to "尾款待支付", 24 to "尾款支付中", 30 to "待发货", 31 to "部分发货", 32 to "已发货", 33 to "待核销",
    40 to "交易完成", 50 to "退款审核中", 51 to "退款中", 52 to "退款驳回", 60 to "交易关闭",
    61 to "交易关闭（用户取消）", 62 to "交易关闭（支付超时）", 63 to "交易关闭（售后关闭）", 64 to "交易关闭（尾款超时未支付）",
)

private val DELIVERY_NAMES = mapOf("express" to "快递配送", "region" to "同城配送", "pickup" to "上门自提")

private val CHANNELS = mapOf(1 to "门店仓", 2 to "云仓")

private val REFUND_STATUS = mapOf(1 to "待审核", 2 to "审核驳回", 4 to "待退款", 5 to "已退款")

private val REFUND_TYPES = mapOf(1 to "仅退款", 2 to "退货退款")

/** The lists' statuses: to pay, to ship, shipped and done (the app keeps the shipped ones), to pick up. */
private val PAY = intArrayOf(10, 23)
private val SHIPMENT = intArrayOf(30, 31)
private val COMPLETED = intArrayOf(32, 40)
private val VERIFY = intArrayOf(33)

private fun OrderItem.amount() = price * buyCount

private fun Refund.time(): LocalDateTime = LocalDate.now().minusDays(daysAgo.toLong()).atTime(LocalTime.of(10, 0))

/** One page as asked: start/limit (the app sends the page number, from 1, and its size) or pageNum/pageSize. */
private fun <T> Call.page(all: List<T>): Map<String, Any> {
    val number = query("start").ifEmpty { query("pageNum") }.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val size = query("limit").ifEmpty { query("pageSize") }.toIntOrNull()?.coerceAtLeast(1) ?: 20
    return mapOf(
        "data" to all.drop((number - 1) * size).take(size),
        "start" to number.toString(),
        "limit" to size.toString(),
        "total" to all.size.toString(),
    )
}

private fun State.mobile(order: Order) = customers.find { it.id == order.customerId }?.mobile.orEmpty()

/** An order as the lists and the master endpoint give it. */
private fun State.row(o: Order): Map<String, Any?> {
    val customer = customers.find { it.id == o.customerId }
    val store = stores.find { it.id == o.storeId }
    val address = if (o.deliveryType == "pickup") null else Gson().toJson(
        mapOf("contactName" to customer?.name.orEmpty(), "contactMobile" to mobile(o), "addressSimplify" to store?.detail.orEmpty())
    )
    return mapOf(
        "dataId" to o.dataId,
        "orderStatus" to o.orderStatus,
        "orderStatusName" to STATUS_NAMES[o.orderStatus].orEmpty(),
        "deliveryType" to o.deliveryType,
        "deliveryTypeName" to DELIVERY_NAMES[o.deliveryType].orEmpty(),
        "saleModel" to o.saleModel,
        "storeId" to o.storeId,
        "storeName" to store?.name.orEmpty(),
        "customerId" to o.customerId,
        "mobilePhone" to mobile(o),
        "channelId" to o.channelId,
        "channelName" to CHANNELS[o.channelId].orEmpty(),
        "createOrderTime" to o.createTime.text(),
        "paidOrderTime" to o.paidTime.text(),
        "paymentCloseDate" to if (o.paidTime == null) o.createTime?.plusMinutes(30).text() else "",
        "paymentChannelName" to if (o.paidTime == null) "" else "微信支付",
        "paymentTotalAmount" to money(o.items.sumOf { it.amount() }),
        "deliveryAmount" to o.deliveryAmount,
        "paymentShouldAmount" to money(o.totalAmount),
        "paymentActualAmount" to money(o.actualAmount),
        "couponDiscountAmount" to o.discount,
        "businessWaresDiscountAmount" to money(o.items.sumOf { it.businessDiscount }),
        "businessDeliveryDiscountAmount" to o.deliveryDiscount,
        "deliveryAddress" to address,
        "orderRemark" to "",
        "closedReason" to "",
        "regionDeliveryChannel" to "",
        "detailDeliveryChannel" to packets.lastOrNull { it.orderId == o.dataId && it.deliveryType == "region" }?.channel,
        "list" to o.items.map {
            mapOf(
                "waresItemId" to it.waresItemId,
                "spuTitle" to it.spuTitle,
                "buyCount" to it.buyCount.toString(),
                "priceUnify" to it.price,
                "paymentActualAmount" to money(it.amount() - it.businessDiscount),
                "resourceReduce" to "",
                "skuConfig" to "",
            )
        },
    )
}

private fun detailId(o: Order, index: Int) = "${o.dataId}-${index + 1}"

private fun deliveryId(o: Order) = "${o.dataId}-D"

internal fun BackendStandIn.orderApi() {
    fun Call.order(id: String): Order = tenant().let { t -> standIn.state.orders.find { it.dataId == id && it.tenantId == t.id } }
        ?: fail(Codes.NOT_FOUND, "订单不存在")

    /** The tenant's orders in these statuses (any when none), filtered by the query, newest first. */
    fun Call.orders(statuses: IntArray = intArrayOf()): List<Order> {
        val t = tenant()
        val status = query("orderStatus").toIntOrNull()
        val id = query("orderId")
        // the app sends its search word, a mobile or an order number, as mobilePhone
        val keyword = query("mobilePhone")
        val channel = query("channelId").toIntOrNull()
        val state = standIn.state
        return state.orders.filter { o ->
            o.tenantId == t.id && (statuses.isEmpty() || o.orderStatus in statuses) &&
                (status == null || o.orderStatus == status) && (id.isBlank() || o.dataId == id) &&
                (keyword.isBlank() || state.mobile(o).contains(keyword) || o.dataId.contains(keyword)) &&
                (channel == null || o.channelId == channel)
        }.sortedByDescending { it.createTime }
    }

    fun Call.orderPage(statuses: IntArray = intArrayOf()) = page(orders(statuses).map { standIn.state.row(it) })

    route("GET", "/order-server/submit/order/manager/page") { orderPage() }
    route("GET", "/order-server/submit/order/manager/pay/page") { orderPage(PAY) }
    route("GET", "/order-server/submit/order/manager/shipment/page") { orderPage(SHIPMENT) }
    route("GET", "/order-server/submit/order/manager/completed/page") { orderPage(COMPLETED) }
    route("GET", "/order-server/submit/order/manager/verify/page") { orderPage(VERIFY) }

    route("GET", "/order-server/submit/order/manager/master/{orderId}") { standIn.state.row(order(param("orderId"))) }

    route("GET", "/order-server/submit/order/manager/detail/{orderId}") {
        val o = order(param("orderId"))
        o.items.mapIndexed { i, item ->
            mapOf(
                "dataId" to detailId(o, i),
                "masterId" to o.dataId,
                "deliveryId" to deliveryId(o),
                "deliveryType" to o.deliveryType,
                "storeId" to o.storeId,
                "saleModel" to o.saleModel,
                "goodsId" to item.waresItemId,
                "goodsItemId" to item.waresItemId,
                "waresId" to item.waresItemId,
                "waresItemId" to item.waresItemId,
                "waresType" to 1,
                "waresTypeName" to "实物商品",
                "spuTitle" to item.spuTitle,
                "resourceReduce" to "",
                "buyCount" to item.buyCount,
                "buyUnify" to item.price,
                "paymentTotalAmount" to money(item.amount()),
                "paymentShouldAmount" to money(item.amount()),
                "paymentActualAmount" to money(item.amount() - item.businessDiscount),
                "businessDiscountAmount" to plain(item.businessDiscount),
                "returnStatus" to standIn.state.refunds.find { it.orderId == o.dataId && it.waresItemId == item.waresItemId }
                    ?.status?.toString(),
            )
        }
    }

    route("GET", "/order-server/submit/order/delivery/list/{orderId}") {
        val o = order(param("orderId"))
        if (o.deliveryType == "pickup") listOf() else listOf(
            mapOf(
                "dataId" to deliveryId(o),
                "masterId" to o.dataId,
                "storeId" to o.storeId,
                "deliveryType" to o.deliveryType,
                "deliveryTypeName" to DELIVERY_NAMES[o.deliveryType].orEmpty(),
                "deliveryAmount" to o.deliveryAmount,
                "deliveryFreight" to plain(o.deliveryAmount),
                "deliveryFreightName" to "运费",
                "businessDiscountAmount" to plain(o.deliveryDiscount),
            )
        )
    }

    // orderDetail and orderDelivery map item and delivery line ids to the shop's discount on them
    route("POST", "/order-server/submit/order/cycle/modifyPrice") {
        val o = order(str("orderId"))
        if (o.orderStatus != 10) fail(WRONG_STATE, "订单已支付，不能改价")
        fun JsonObject?.amounts() = this?.entrySet().orEmpty().associate { (id, value) ->
            id to (value.asString.toDoubleOrNull() ?: fail(Codes.BAD_REQUEST, "优惠金额有误"))
        }
        val items = body.getAsJsonObject("orderDetail").amounts().mapKeys { (id, _) ->
            o.items.getOrNull(o.items.indices.find { detailId(o, it) == id } ?: -1) ?: fail(Codes.NOT_FOUND, "订单商品不存在")
        }
        val delivery = body.getAsJsonObject("orderDelivery").amounts()
        if (delivery.keys.any { it != deliveryId(o) }) fail(Codes.NOT_FOUND, "配送单不存在")
        if (items.any { (item, cut) -> cut < 0 || cut > item.amount() } ||
            delivery.values.any { it < 0 || it > o.deliveryAmount }) fail(Codes.BAD_REQUEST, "优惠金额超出范围")
        items.forEach { (item, cut) -> item.businessDiscount = cut }
        delivery.values.forEach { o.deliveryDiscount = it }
        o.dataId
    }

    route("GET", "/order-server/submit/order/enums/warehouseStockChannel") {
        CHANNELS.map { (value, label) -> mapOf("label" to label, "value" to value.toString(), "description" to "") }
    }

    route("GET", "/order-server/submit/order/enums/orderStatus") {
        STATUS_NAMES.map { (value, label) -> mapOf("label" to label, "value" to value.toString(), "description" to "") }
    }

    // region after-sales: checkType 1 lists the requests awaiting audit, 2 those awaiting the refund

    fun Call.refund(detailId: String): Refund = standIn.state.refunds.find { it.detailId == detailId }
        ?.takeIf { r -> standIn.state.orders.any { it.dataId == r.orderId && it.tenantId == tenant().id } }
        ?: fail(Codes.NOT_FOUND, "售后单不存在")

    fun Call.refunds(): List<Refund> {
        val ids = body.getAsJsonArray("detailIdList")?.map { it.asString }.orEmpty()
        if (ids.isEmpty()) fail(Codes.BAD_REQUEST, "请选择售后单")
        return ids.map { refund(it) }
    }

    fun State.refundRow(r: Refund): Map<String, Any?> {
        val o = orders.first { it.dataId == r.orderId }
        val index = o.items.indexOfFirst { it.waresItemId == r.waresItemId }
        val item = o.items[index]
        return mapOf(
            "returnDetailId" to r.detailId,
            "returnOrderId" to r.dataId,
            "submitOrderId" to o.dataId,
            "submitOrderDetailId" to detailId(o, index),
            "waresItemId" to item.waresItemId,
            "spuTitle" to item.spuTitle,
            "buyCount" to r.buyCount,
            "paymentActualAmount" to plain(item.amount() - item.businessDiscount),
            "returnPrice" to money(item.price * r.buyCount - item.businessDiscount),
            "returnReason" to r.reason,
            "returnMemo" to r.memo,
            "returnStatus" to r.status,
            "returnStatusName" to REFUND_STATUS[r.status].orEmpty(),
            "returnType" to r.returnType,
            "returnTypeName" to REFUND_TYPES[r.returnType].orEmpty(),
            "returnDate" to r.time().text(),
            "returnImage" to "",
            "resourceReduce" to "",
            "skuConfig" to "",
            "orderStatus" to r.status,
        )
    }

    route("POST", "/order-server/refund/orderMaster/auditPage") {
        val status = when (body.get("checkType")?.asInt) {
            1 -> 1
            2 -> 4
            else -> fail(Codes.BAD_REQUEST, "请求参数错误")
        }
        val state = standIn.state
        val byOrder = state.refunds.filter { it.status == status }.groupBy { it.orderId }
        page(orders().filter { it.dataId in byOrder }.map { o ->
            mapOf(
                "submitOrderId" to o.dataId,
                "storeId" to o.storeId,
                "storeName" to state.stores.find { it.id == o.storeId }?.name.orEmpty(),
                "customerId" to o.customerId,
                "mobile" to state.mobile(o),
                "channelId" to o.channelId,
                "channelName" to CHANNELS[o.channelId].orEmpty(),
                "createOrderTime" to o.createTime.text(),
                "paidOrderTime" to o.paidTime.text(),
                "paymentActualAmount" to plain(o.actualAmount),
                "logicStatusName" to STATUS_NAMES[o.orderStatus].orEmpty(),
                "orderStatus" to o.orderStatus,
                "details" to byOrder.getValue(o.dataId).map { state.refundRow(it) },
            )
        })
    }

    route("POST", "/order-server/refund/orderMaster/detail/{orderId}") {
        val r = refund(param("orderId"))
        val state = standIn.state
        val o = state.orders.first { it.dataId == r.orderId }
        val item = o.items.first { it.waresItemId == r.waresItemId }
        state.refundRow(r) + mapOf(
            "dataId" to r.dataId,
            "auditLimitDate" to r.time().plusDays(2).text(),
            "returnStatusDescription" to when (r.status) {
                1 -> "请在审核期限内处理，超时将自动通过"
                2 -> "驳回原因：${r.auditReason}"
                else -> ""
            },
            "returnPrice" to plain(item.price * r.buyCount - item.businessDiscount),
            "returnImage" to null,
            "skuConfig" to null,
            "priceUnify" to item.price,
            "customerId" to o.customerId,
            "customerHide" to false,
            "mobile" to state.mobile(o),
            "storeId" to o.storeId,
            "storeName" to state.stores.find { it.id == o.storeId }?.name.orEmpty(),
            "channelId" to o.channelId,
            "goodsId" to item.waresItemId,
            "goodsItemId" to item.waresItemId,
            "waresId" to item.waresItemId,
            "deliveryTrackNumber" to "",
            "verifyCode" to "",
        )
    }

    // auditType 0 passes, 2 passes as a refund without return, 1 rejects with auditReason and auditMemo
    route("POST", "/order-server/refund/orderMaster/audit") {
        val refunds = refunds()
        if (refunds.any { it.status != 1 }) fail(WRONG_STATE, "售后单已处理")
        val type = body.get("auditType")?.asInt
        val reason = str("auditReason")
        when (type) {
            0, 2 -> refunds.forEach { if (type == 2) it.returnType = 1; it.status = 4 }
            1 -> {
                if (reason.isBlank()) fail(Codes.BAD_REQUEST, "请填写驳回原因")
                refunds.forEach {
                    it.status = 2
                    it.auditReason = reason
                    it.auditMemo = str("auditMemo")
                }
            }
            else -> fail(Codes.BAD_REQUEST, "请求参数错误")
        }
        refunds.forEach { r -> standIn.state.orders.first { it.dataId == r.orderId }.orderStatus = if (type == 1) 52 else 51 }
        "success"
    }

    route("POST", "/order-server/refund/orderMaster/refundConfirm") {
        val refunds = refunds()
        if (refunds.any { it.status != 4 }) fail(WRONG_STATE, "售后单不是待退款状态")
        refunds.forEach { r ->
            r.status = 5
            standIn.state.orders.first { it.dataId == r.orderId }.apply {
                orderStatus = 63
                refundTime = refundTime ?: LocalDateTime.now()
            }
        }
        "success"
    }

    // endregion

    // region printing

    route("POST", "/tenant-server/settings/printer/list") {
        val t = tenant()
        standIn.state.printers.filter { it.tenantId == t.id }
            .map { mapOf("dataId" to it.dataId, "useLocalPrint" to it.useLocalPrint, "autoReceivePrint" to false) }
    }

    route("POST", "/integrate-server/printer/settings/printerOrders") {
        val t = tenant()
        val state = standIn.state
        val printer = state.printers.firstOrNull { it.tenantId == t.id && !it.useLocalPrint }
            ?: fail(WRONG_STATE, "云打印已关闭")
        val ids = body.getAsJsonArray("orderIds")?.map { it.asString }.orEmpty()
        if (ids.isEmpty()) fail(Codes.BAD_REQUEST, "请选择订单")
        ids.forEach { order(it) }
        val job = PrintJob(state.nextId("PJ", state.prints.map { it.dataId }), printer.dataId, ids)
        state.prints += job
        listOf(job.dataId)
    }

    // endregion

    // region pick-up verification: an order waiting for pick-up (33) is done (40) once verified

    fun Order.verify(): String {
        if (orderStatus != 33) fail(WRONG_STATE, "订单已核销或不可核销")
        orderStatus = 40
        return dataId
    }

    // the app sends the order id with every "01" taken out
    route("POST", "/order-server/submit/order/cycle/pickupVerifyByOrderId/{verifyCode}") {
        val code = param("verifyCode")
        (orders().find { it.deliveryType == "pickup" && it.dataId.replace("01", "") == code }
            ?: fail(Codes.NOT_FOUND, "订单不存在")).verify()
    }

    route("POST", "/order-server/submit/order/cycle/pickupVerifyByCode/{verifyCode}") {
        val code = param("verifyCode")
        (orders().find { code.isNotBlank() && it.verifyCode == code } ?: fail(Codes.NOT_FOUND, "核销码无效")).verify()
    }

    // endregion
}
