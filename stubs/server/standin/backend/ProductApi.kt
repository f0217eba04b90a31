/*
 * Backend stand-in, product centre endpoints: the tenant's products (pages filtered by shelf state, title, classify
 * and category; taking down and putting up; detail; quick add and update with their specs and prices), the category
 * and classify trees, units, delivery support, freight templates, the enabled stores, and per store the stock of the
 * bound specs (its page, owner adjustments) and the binding of specs to the store's warehouse.
 */
package standin.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

private val gson = Gson()

/** The page of a list: start is the page number (from 1), as the app's pagers send it. */
private fun <T> List<T>.page(start: Int, limit: Int): List<T> = drop((start.coerceAtLeast(1) - 1) * limit).take(limit)

private fun Call.pageArgs() = (query("start").toIntOrNull() ?: 1) to (query("limit").toIntOrNull() ?: 20)

private fun Call.wares() = tenant().let { t -> standIn.state.wares.filter { it.tenantId == t.id } }

private fun Call.ware(id: String) = wares().find { it.id == id } ?: fail(Codes.NOT_FOUND, "商品不存在")

private fun Call.goods(goodsId: String) = wares().find { it.goodsId == goodsId } ?: fail(Codes.NOT_FOUND, "商品不存在")

private fun Call.store(id: String) = tenant().let { t -> standIn.state.stores.find { it.id == id && it.tenantId == t.id } }
    ?: fail(Codes.NOT_FOUND, "门店不存在")

private fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

private fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

/** "a,b" or ", a" (the app joins ids both ways) into the ids. */
private fun ids(text: String) = text.split(',').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(",")

private val Ware.single get() = specs.size == 1 && specs[0].attrs.isEmpty()

/** The specs as the app reads them: a JSON array, one object a SKU, its attributes beside the fixed keys. */
private fun Ware.specsPrice(): String = gson.toJson(specs.mapIndexed { i, s ->
    LinkedHashMap<String, String>(s.attrs).apply {
        val price = s.price.toString()
        putAll(mapOf("priceUnify" to price, "priceMin" to price, "priceMax" to price, "priceCost" to price, "priceMarket" to price,
            "goodsId" to goodsId, "goodsItemId" to s.id, "waresItemId" to s.id, "skuItemId" to s.id, "skuUnit" to s.unit,
            "skuBarcode" to s.barcode, "skuWeight" to s.weight, "skuVolume" to s.volume, "skuEnable" to "true",
            "prexNumber" to "${i + 1}"))
    }
})

/** The fields the list, stock and bind pages share. */
private fun Ware.spu(): MutableMap<String, Any?> = linkedMapOf(
    "goodsId" to goodsId, "spuTitle" to title, "spuSubtitle" to subtitle, "spuClassify" to gson.toJson(classify),
    "specsPrice" to specsPrice(), "specsType" to if (single) 1 else 2, "specsTypeName" to if (single) "单规格" else "多规格",
    "specsTypeConfig" to "", "spuType" to 1, "spuTypeName" to "普通商品", "spuBrand" to "", "spuBrandName" to "",
    "resourceMaster" to master, "resourceDetail" to detail, "resourceReduce" to reduce, "resourceVideo" to "",
)

private fun Ware.listItem(): Map<String, Any?> = spu() + mapOf(
    "dataId" to id, "shelve" to shelve, "vending" to true, "priceMin" to specs.minOf { it.price },
    "priceMax" to specs.maxOf { it.price }, "freightExpress" to express, "freightRegion" to region, "freightPickup" to pickup,
    "freightNone" to !(express || region || pickup), "autoOnShelve" to false, "autoUnShelve" to false, "autoOnVending" to false,
    "autoUnVending" to false, "flagType" to false, "girdle" to false, "saleInitialCount" to 0, "saleLimit" to false,
    "saleModel" to "1", "saleModelName" to "现货", "saleType" to 1, "saleTypeName" to "实物", "spuKinds" to 1,
    "spuKindsName" to "标准款", "spuRemarksEnable" to false,
)

private fun Ware.detailOf(): Map<String, Any?> = listItem() + mapOf(
    "spuCategory" to category, "freightExpressTemplate" to expressTemplate, "freightRegionTemplate" to regionTemplate,
    "freightPickupTemplate" to "", "flagTrigger" to 1, "girdleType" to 1, "specsTypeConfig" to "", "spuRemarksRequire" to false,
)

/** The specs of a body's specsPrice JSON (the spec page's prices), matched to the ware's by goodsItemId. */
private fun Ware.takePrices(specsPrice: String) {
    if (specsPrice.isBlank()) return
    JsonParser.parseString(specsPrice).asJsonArray.map { it.asJsonObject }.forEach { o ->
        val spec = specs.find { it.id == o.text("goodsItemId") } ?: fail(Codes.BAD_REQUEST, "规格不存在")
        spec.price = o.text("priceUnify").toDoubleOrNull()?.takeIf { it >= 0 } ?: fail(Codes.BAD_REQUEST, "规格价格有误")
    }
    price = specs.minOf { it.price }
}

private fun Call.takeFreight(ware: Ware, body: JsonObject) = ware.apply {
    express = body.flag("freightExpress")
    region = body.flag("freightRegion")
    pickup = body.flag("freightPickup")
    if (!(express || region || pickup)) fail(Codes.BAD_REQUEST, "请选择配送方式")
    expressTemplate = if (express) freight(body.text("freightExpressTemplate"), 1) else ""
    regionTemplate = if (region) freight(body.text("freightRegionTemplate"), 2) else ""
}

private fun Call.freight(id: String, type: Int): String = tenant().let { t ->
    standIn.state.freights.find { it.id == id && it.type == type && it.tenantId == t.id }?.id
        ?: fail(Codes.BAD_REQUEST, if (type == 1) "请选择快递运费模板" else "请选择同城配送模板")
}

private fun State.tree(nodes: List<Node>, parent: String, level: Int, item: (Node, Int, List<Map<String, Any?>>) -> Map<String, Any?>):
    List<Map<String, Any?>> = nodes.filter { it.parent == parent }.map { item(it, level, tree(nodes, it.id, level + 1, item)) }

private fun State.addressName(code: String) = addresses.find { it.code == code }?.name.orEmpty()

private fun Call.storeOf(store: Store): Map<String, Any?> {
    val admin = standIn.state.members.find { it.tenantId == store.tenantId && it.admin }
    val names = listOf(store.province, store.city, store.county, store.town).map { standIn.state.addressName(it) }
    return mapOf(
        "dataId" to store.id, "storeName" to store.name, "storeAddress" to names.joinToString("") + store.detail,
        "storeAddressProvince" to names[0], "storeAddressCity" to names[1], "storeAddressCounty" to names[2],
        "storeAddressTown" to names[3], "storeAddressDetail" to store.detail, "storeAddressLat" to store.lat,
        "storeAddressLng" to store.lng, "storeLiablePerson" to admin?.name.orEmpty(), "storeLiableMobile" to admin?.mobile.orEmpty(),
        "storeLogo" to "", "storeModel" to 1, "storeModelName" to "直营", "storeParent" to "", "storeParentName" to "",
        "storeStatus" to true, "storeType" to 1, "storeTypeName" to "门店", "storeRemarks" to "",
    )
}

private fun Call.stocks(storeId: String) = standIn.state.stocks.filter { it.storeId == storeId }

/** Bound specs of a store that have no stock left, across the tenant's stores: the home dashboard's sold-out items. */
internal fun Call.soldOutItems(): Int = tenant().let { t ->
    val stores = standIn.state.stores.filter { it.tenantId == t.id }.map { it.id }
    standIn.state.stocks.count { it.storeId in stores && it.amount == 0 }
}

internal fun BackendStandIn.productApi() {
    route("POST", "/product-server/wares/spu/page") {
        val (start, limit) = pageArgs()
        val shelve = body.getAsJsonObject("spuShelve")
        val states = shelve?.getAsJsonArray("list")?.map { it.asBoolean }.orEmpty()
        val keyword = str("keyword").trim()
        val classify = str("classify")
        val category = str("category")
        val found = wares().filter { w ->
            (shelve?.flag("all") == true || states.isEmpty() || w.shelve in states) &&
                (keyword.isEmpty() || w.title.contains(keyword, ignoreCase = true)) &&
                (classify.isBlank() || classify in w.classify) &&
                (category.isBlank() || gson.fromJson(w.category, JsonArray::class.java).any { path ->
                    path.asJsonArray.any { it.asJsonObject.text("id") == category }
                })
        }
        mapOf("total" to found.size, "start" to start, "limit" to limit, "data" to found.page(start, limit).map { it.listItem() })
    }

    fun Call.shelve(on: Boolean): String {
        val ids = JsonParser.parseString(bodyText).asJsonArray.map { it.asString }
        if (ids.isEmpty()) fail(Codes.BAD_REQUEST, "请选择商品")
        ids.map { ware(it) }.forEach { it.shelve = on }
        return ""
    }
    route("POST", "/product-server/wares/spu/batch/onShelve") { shelve(true) }
    route("POST", "/product-server/wares/spu/batch/unShelve") { shelve(false) }

    route("GET", "/product-server/wares/spu/detail/{productId}") { ware(param("productId")).detailOf() }

    route("POST", "/product-server/wares/spu/create/fast") {
        val state = standIn.state
        val title = str("spuTitle").trim().ifEmpty { fail(Codes.BAD_REQUEST, "商品标题不能为空") }
        val price = str("skuPrice").toDoubleOrNull()?.takeIf { it >= 0 } ?: fail(Codes.BAD_REQUEST, "请输入商品价格")
        val unit = str("skuUnit").takeIf { it in state.units } ?: fail(Codes.BAD_REQUEST, "请选择商品单位")
        val classify = gson.fromJson<List<String>>(str("spuClassify").ifBlank { "[]" }, object : TypeToken<List<String>>() {}.type)
        if (classify.isEmpty() || classify.any { c -> state.classifies.none { it.id == c } }) fail(Codes.BAD_REQUEST, "请选择商品分类")
        val id = state.nextId("W", state.wares.map { it.id })
        val goodsId = "G" + id.removePrefix("W")
        val ware = Ware(
            id = id, title = title, price = price, tenantId = tenant().id, goodsId = goodsId, subtitle = str("spuSubtitle"),
            classify = classify.toMutableList(), category = str("spuCategory").ifBlank { "[]" },
            master = ids(str("resourceMaster")), detail = ids(str("resourceDetail")), reduce = str("resourceReduce"),
            specs = mutableListOf(Spec("GI" + id.removePrefix("W"), mapOf(), price, unit, str("skuBarcode"), str("skuWeight"), str("skuVolume"))),
        )
        takeFreight(ware, body)
        state.wares += ware
        id
    }

    route("POST", "/product-server/wares/spu/update") {
        val ware = ware(str("dataId"))
        val title = str("spuTitle").trim().ifEmpty { fail(Codes.BAD_REQUEST, "商品标题不能为空") }
        takeFreight(ware, body)
        ware.takePrices(str("specsPrice"))
        ware.title = title
        ware.subtitle = str("spuSubtitle")
        ware.category = str("spuCategory").ifBlank { "[]" }
        ware.master = ids(str("resourceMaster"))
        ware.detail = ids(str("resourceDetail"))
        ware.reduce = str("resourceReduce")
        body.getAsJsonObject("shelve")?.let { ware.shelve = it.flag("status") }
        ""
    }

    route("GET", "/product-server/wares/category/tree") {
        standIn.state.run {
            tree(categories, "0", 1) { n, level, children ->
                mapOf("dataId" to n.id, "categoryName" to n.name, "categoryLevel" to level, "categoryParent" to n.parent,
                    "categoryShow" to true, "categorySort" to categories.indexOf(n), "children" to children)
            }
        }
    }

    route("GET", "/product-server/config/classify/tree") {
        standIn.state.run {
            tree(classifies, "0", 1) { n, _, children -> mapOf("dataId" to n.id, "classifyName" to n.name, "children" to children) }
        }
    }

    route("GET", "/product-server/basic/enums/units") { standIn.state.units }

    route("GET", "/store-server/freight/enums/support") {
        val types = tenant().deliveryTypes
        standIn.state.deliveryTypes.filter { it.value in types }
    }

    fun Call.freights(type: Int) = tenant().let { t ->
        standIn.state.freights.filter { it.tenantId == t.id && it.type == type }.map { f ->
            mapOf("dataId" to f.id, "freightName" to f.name, "freightType" to f.type, "freightDefault" to f.isDefault,
                "freightStandalone" to false, "freightRegionConfig" to "", "pricingConfig" to "", "dataUpdateTime" to "",
                "usedCount" to standIn.state.wares.count { it.expressTemplate == f.id || it.regionTemplate == f.id }.toString())
        }
    }
    route("GET", "/store-server/freight/express/list") { freights(1) }
    route("GET", "/store-server/freight/region/list") { freights(2) }

    route("GET", "/store-server/basic/store/enable/list") {
        tenant().let { t -> standIn.state.stores.filter { it.tenantId == t.id }.map { storeOf(it) } }
    }

    route("GET", "/store-server/basic/store/detail/{storeId}") { storeOf(store(param("storeId"))) }

    route("POST", "/collector-server/warehouse/goods/stock/page") {
        val (start, limit) = pageArgs()
        val stocks = stocks(store(str("storeId")).id)
        val title = str("spuTitle").trim()
        val found = wares().filter { w -> w.specs.any { s -> stocks.any { it.itemId == s.id } } && w.title.contains(title) }
            .map { w ->
                val bound = w.specs.mapNotNull { s -> stocks.find { it.itemId == s.id } }
                w.spu() + mapOf("totalAmount" to bound.sumOf { it.amount }.toString(),
                    "goodsItemMapping" to bound.joinToString(",") { it.itemId },
                    "goodsItemStock" to bound.joinToString(",") { it.amount.toString() })
            }
        mapOf("total" to found.size, "start" to start, "limit" to limit, "data" to found.page(start, limit))
    }

    route("POST", "/warehouse-server/stock/goods/owner/adjust") {
        val stocks = stocks(store(str("stockStore")).id)
        val amount = str("stockAmount").toIntOrNull()?.takeIf { it >= 0 } ?: fail(Codes.BAD_REQUEST, "请输入调整数量")
        val overwrite = str("adjustType") == "2"
        val subtract = str("increaseType") == "2"
        val items = body.getAsJsonArray("goodsList").orEmpty().flatMap { g -> goods(g.asJsonObject.text("goodsId")).specs.map { it.id } } +
            body.getAsJsonArray("itemList").orEmpty().map { it.asJsonObject.text("goodsItemId") }
        if (items.isEmpty()) fail(Codes.BAD_REQUEST, "请选择规格")
        val targets = items.distinct().map { id -> stocks.find { it.itemId == id } ?: fail(Codes.BAD_REQUEST, "规格未绑定该门店") }
        if (!overwrite && amount == 0) fail(Codes.BAD_REQUEST, "请输入调整数量")
        val next = targets.map { if (overwrite) amount else if (subtract) it.amount - amount else it.amount + amount }
        if (next.any { it < 0 }) fail(Codes.BAD_REQUEST, "库存不足")
        targets.zip(next).forEach { (stock, n) -> stock.amount = n }
        ""
    }

    route("POST", "/collector-server/warehouse/goods/bind/page") {
        val (start, limit) = pageArgs()
        val stocks = stocks(store(str("storeId")).id)
        val bound = body.flag("bindStatus")
        val title = str("spuTitle").trim()
        val found = wares().filter { it.title.contains(title) }.map { w -> w to w.specs.count { s -> stocks.any { it.itemId == s.id } } }
            .filter { (_, count) -> if (bound) count > 0 else count == 0 }
            .map { (w, count) ->
                w.spu() + mapOf("dataId" to w.goodsId, "bindItemCount" to count.toString(), "itemCount" to w.specs.size.toString(),
                    "totalAmount" to stocks.filter { s -> w.specs.any { it.id == s.itemId } }.sumOf { it.amount }.toString())
            }
        mapOf("total" to found.size, "start" to start, "limit" to limit, "data" to found.page(start, limit))
    }

    fun Call.bind(on: Boolean): String {
        val store = store(str("storeId"))
        val ware = goods(str("goodsId"))
        val items = body.getAsJsonArray("goodsItemIdList").orEmpty().map { it.asString }
        if (items.isEmpty() || items.any { id -> ware.specs.none { it.id == id } }) fail(Codes.BAD_REQUEST, "请选择规格")
        val state = standIn.state
        items.forEach { id ->
            val stock = state.stocks.find { it.storeId == store.id && it.itemId == id }
            if (on && stock == null) state.stocks += Stock(store.id, id, 0)
            if (!on && stock != null) state.stocks -= stock
        }
        return ""
    }
    route("POST", "/warehouse-server/stock/goods/owner/onBind") { bind(true) }
    route("POST", "/warehouse-server/stock/goods/owner/unBind") { bind(false) }

    route("GET", "/warehouse-server/stock/goods/owner/mapping/byGoodsId/{storeId}/{goodsId}") {
        val store = store(param("storeId"))
        val stocks = stocks(store.id)
        goods(param("goodsId")).let { w ->
            w.specs.map { s ->
                val stock = stocks.find { it.itemId == s.id }
                mapOf("dataId" to "${store.id}:${s.id}", "goodsId" to w.goodsId, "goodsItemId" to s.id, "stockAmount" to (stock?.amount ?: 0),
                    "stockBinded" to (stock != null), "stockChannel" to 1, "stockStore" to store.id, "stockType" to 1)
            }
        }
    }
}

private fun JsonArray?.orEmpty(): List<com.google.gson.JsonElement> = this?.toList().orEmpty()
