/*
 * Backend stand-in, onboarding endpoints: delivery types, the address tree (province/city/county/town by parent,
 * root "0"), map search and reverse geocoding over the tree's coordinates (nearest known point), and the guide's
 * submission, which stores the tenant's set-up and first store.
 */
package standin.backend

import com.google.gson.JsonArray
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Metres between two points (haversine). */
private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(a))
}

/** Where (lat, lng) lies seen from the address: 内 when close, else one of eight directions. */
private fun direction(from: Address, lat: Double, lng: Double): String {
    if (distance(from.lat, from.lng, lat, lng) < 500) return "内"
    val degrees = Math.toDegrees(atan2(lng - from.lng, lat - from.lat)).let { if (it < 0) it + 360 else it }
    return listOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")[((degrees + 22.5) / 45).toInt() % 8]
}

private fun location(lat: Double, lng: Double) = mapOf("lat" to lat.toString(), "lng" to lng.toString())

/** The deepest node whose names, province first, begin the text; else the deepest node named in it. */
private fun State.search(text: String): Address? {
    var rest = text.trim()
    var found: Address? = null
    while (true) {
        val next = children(found?.code ?: "0").firstOrNull { rest.startsWith(it.name) } ?: break
        found = next
        rest = rest.removePrefix(next.name)
    }
    return found ?: addresses.filter { text.contains(it.name) }.maxByOrNull { it.level }
}

internal fun BackendStandIn.guideApi() {
    route("GET", "/order-server/submit/order/delivery/type") {
        standIn.state.deliveryTypes.map { mapOf("label" to it.label, "value" to it.value, "description" to it.description) }
    }

    route("GET", "/settings-server/address/children", auth = false) {
        standIn.state.children(query("parent").ifEmpty { "0" })
            .map { mapOf("code" to it.code, "level" to it.level, "name" to it.name, "parent" to it.parent) }
    }

    route("GET", "/integrate-server/map/address/search") {
        val found = standIn.state.search(query("address")) ?: fail(Codes.NOT_FOUND, "未找到该地址")
        mapOf("lat" to found.lat, "lng" to found.lng)
    }

    route("GET", "/integrate-server/map/address/reverse") {
        val lat = query("lat").toDoubleOrNull() ?: fail(Codes.BAD_REQUEST, "经纬度不正确")
        val lng = query("lng").toDoubleOrNull() ?: fail(Codes.BAD_REQUEST, "经纬度不正确")
        val state = standIn.state
        val nearest = state.addresses.filter { a -> state.children(a.code).isEmpty() }
            .minByOrNull { distance(it.lat, it.lng, lat, lng) } ?: fail(Codes.NOT_FOUND, "未找到该地址")
        val path = state.path(nearest)
        val (province, city, county) = List(3) { i -> path.getOrNull(i) ?: nearest }
        val street = if (nearest.level >= 4) nearest.name else ""
        val address = path.joinToString("") { it.name }
        mapOf(
            "address" to address,
            "ad_info" to mapOf(
                "adcode" to county.code, "city" to city.name, "city_code" to city.code, "district" to county.name,
                "location" to location(county.lat, county.lng), "name" to "中国," + path.take(3).joinToString(",") { it.name },
                "nation" to "中国", "nation_code" to "156", "phone_area_code" to "", "province" to province.name,
            ),
            "address_component" to mapOf(
                "city" to city.name, "district" to county.name, "nation" to "中国", "province" to province.name,
                "street" to street, "street_number" to "",
            ),
            "address_reference" to mapOf(
                "town" to mapOf(
                    "_dir_desc" to direction(nearest, lat, lng),
                    "_distance" to "%.1f".format(distance(nearest.lat, nearest.lng, lat, lng)),
                    "id" to nearest.code, "location" to location(nearest.lat, nearest.lng), "title" to nearest.name,
                ),
            ),
            "formatted_addresses" to mapOf(
                "recommend" to "${county.name}${nearest.name}", "rough" to "${city.name}${county.name}",
                "standard_address" to address,
            ),
            "location" to location(lat, lng),
        )
    }

    // InitSubmitReq: the tenant's type, names, delivery types and the store's address; answers the new store's id.
    route("POST", "/collector-server/initial/guide/execute") {
        val tenant = tenant()
        if (tenant.setupDone) fail(Codes.TENANT_SET_UP, "店铺已完成初始化")
        val state = standIn.state
        val companyName = str("companyName").trim()
        val storeName = str("storeName").trim()
        if (companyName.isEmpty() || storeName.isEmpty()) fail(Codes.BAD_REQUEST, "请输入公司名称和商户名称")
        val tenantType = body.get("tenantType")?.asInt ?: 1
        if (tenantType !in 1..2) fail(Codes.BAD_REQUEST, "主体类型不正确")
        val types = (body.get("deliveryType") as? JsonArray)?.map { it.asString }.orEmpty()
        val known = state.deliveryTypes.map { it.value } - "none"
        if (types.isEmpty() || !known.containsAll(types)) fail(Codes.BAD_REQUEST, "请选择配送方式")
        // the region codes, province first, each a child of the one before; the later ones may be left out
        val codes = listOf("storeAddressProvince", "storeAddressCity", "storeAddressCounty", "storeAddressTown").map { str(it) }
        var parent = "0"
        val region = codes.takeWhile { it.isNotEmpty() }.map { code ->
            (state.addresses.find { it.code == code && it.parent == parent } ?: fail(Codes.BAD_REQUEST, "门店地址不正确"))
                .also { parent = it.code }
        }
        if (region.isEmpty()) fail(Codes.BAD_REQUEST, "请选择门店所在地区")
        val detail = str("storeAddressDetail").trim()
        if (detail.isEmpty()) fail(Codes.BAD_REQUEST, "请输入详细地址")
        val lat = str("storeAddressLat").toDoubleOrNull() ?: fail(Codes.BAD_REQUEST, "门店位置不正确")
        val lng = str("storeAddressLng").toDoubleOrNull() ?: fail(Codes.BAD_REQUEST, "门店位置不正确")
        val store = Store(
            id = state.nextId("S", state.stores.map { it.id }),
            tenantId = tenant.id,
            name = storeName,
            province = codes[0], city = codes[1], county = codes[2], town = codes[3],
            detail = detail, lat = lat, lng = lng,
        )
        state.stores += store
        tenant.tenantType = tenantType
        tenant.companyName = companyName
        tenant.name = storeName
        tenant.companyAddress = region.joinToString("") { it.name } + detail
        tenant.deliveryTypes = types.toMutableList()
        tenant.setupDone = true
        store.id
    }
}
