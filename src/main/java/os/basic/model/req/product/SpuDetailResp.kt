/*
 * Turns the JSON strings held by a product detail response into spec rows, a unit, a classify ID
 * and category lists. The specs JSON array is parsed twice: once into ProductSpecs objects and
 * once as raw JsonObjects. In the raw pass, each object's fields not in REMOVE_KEYS are joined
 * with "/" into display text, and the two lists are then paired by index. The top-level String
 * extensions and the SpuDetailResp member methods both follow this pattern; the member version
 * also writes each key before its value. Every call builds a new Gson and reparses its string, and
 * nothing is cached between calls.
 */
package os.basic.model.req.product

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import os.basic.model.resp.REMOVE_KEYS
import com.google.gson.annotations.SerializedName
import os.basic.tools.componentsext.safely

/**
 * These match the JSON keys of ProductSpecs.priceUnify and ProductSpecs.specsText.
 */
const val PRICE_UNIFY = "priceUnify"
const val SPECS_TEXT = "specsText"

/**
 * 解析规格列表，并为每项填入对应的规格文本（为空时用 "/"）
 */
fun String.requestProductSpecs(): List<ProductSpecs> {
    // A blank string skips parsing entirely and returns an empty list.
    if (!this.isNullOrBlank()) {
        val chineseSpecs: MutableList<String> = this.requestChineseSpecs()
        // Both lists come from the same JSON array, so index i in objPrice and chineseSpecs refers
        // to the same element. A spec whose fields are all in REMOVE_KEYS gets "/" as its text.
        val objPrice: List<ProductSpecs> = Gson().fromJson(
            this,
            object : TypeToken<List<ProductSpecs>>() {}.type
        )
        objPrice.forEachIndexed { index, prodSpecs ->
            prodSpecs.specsText = chineseSpecs[index].ifBlank { "/" }
        }
        return objPrice
    }
    return emptyList()
}

/**
 * 把每个对象中不在 REMOVE_KEYS 里的字段值用 "/" 拼接成规格文本
 */
fun String.requestChineseSpecs(): MutableList<String> {
    // Each kept value is read with asString, so kept fields must be JSON primitives. Values are
    // joined in the object's key order, each followed by a slash. For example, if color "red" and
    // size "L" remain after filtering, the text is "red/L/".
    val objTable = Gson().fromJson(
        this,
        Array<JsonObject>::class.java
    ).toList()
    return mutableListOf<String>().apply {
        objTable.forEach { item ->
            var keyValue = ""
            item.entrySet().forEach { jsonMap ->
                if (!REMOVE_KEYS.contains(jsonMap.key))
                    keyValue += jsonMap.value.asString + "/"
            }
            add(keyValue)
        }
    }
}

data class SpuDetailResp (
    val autoOnShelve:Boolean,//是否自动上架
    val autoOnVending:Boolean,//是否自动上货
    val autoUnShelve:Boolean,//是否自动下架
    val autoUnVending:Boolean,//是否自动下货
    val dataId:String,//通用ID(Long)
    val flagConfig:String?,//旗帜配置详情
    val flagTrigger:Int,//旗帜触发类型（1自定义 2后台设置）
    val flagType:Boolean,//旗帜是否激活
    val freightExpress:Boolean,//是否快递支持
    val freightExpressTemplate:String?,//快递全局运费模板ID
    val freightNone:Boolean,//是否无需快递
    val freightPickup:Boolean,//是否自提支持
    val freightPickupTemplate:String,//自提全局运费模板ID
    val freightRegion:Boolean,//是否区域支持
    val freightRegionTemplate:String?,//区域全局运费模板ID
    val girdle:Boolean,//是否启用腰封
    val girdleConfig:String?,//腰封文字配置信息
    val girdleType:Int,//腰封文字变量格式，例子：#DD后台设置>#DDD人为输出
    val girdleImage:String?,//腰封背景图片集
    val goodsId:String,//商品ID(Long)
    val priceMax:Double,//最高售价
    val priceMin:Double,//最低售价
    val propertiesExternal:String?,//外部关联配置（属性id为键，属性值id集合为值）
    val propertiesInternal:String?,//内部关联配置（属性id为键，属性值id集合为值）
    val resourceDetail:String?,//详情资源（JSON:数组对象）
    @SerializedName("resourceMaster")
    val resourceMaster:String?,//主资源ID(Long)
    val resourceReduce:String?,//优惠资源（JSON:数组对象）
    val resourceVideo:String?,//视频资源（JSON:数组对象）
    val saleInitialCount:Int,//初始销售量
    val saleLimit:Boolean,//是否设置限购
    val saleLimitConfig:String?,//限购配置详情
    val saleModel:String,//销售ID(Long)
    val saleModelConfig:String?,//销售配置详情
    val saleModelName:String,//销售名称
    val saleType:Int,//销售类型（1实物 2虚拟）
    val saleTypeName:String,//销售名称
    val shelve:Boolean,//是否上架
    val specsPrice:String,//规格与价格配置（商品关联规格详情，JSON:数组对象）
    val specsType:Int,//规格类型（1单规格 2多规格）
    val specsTypeConfig:String?,//规格类型详情
    val specsTypeName:String,//规格类型名称
    val spuBrand:String,//所属品牌
    val spuBrandName:String,//所属品牌名称
    val spuCategory:String?,//所属分类
    val spuClassify:String,//所属分类
    val spuCoupon:String?,//商品优惠券集合(ID数组)
    val spuKinds:Int,//商品款式
    val spuKindsName:String,//商品款式名称
    val spuRemarksEnable:Boolean,//是否下单留言
    val spuRemarksLabel:String?,//商品留言配置
    val spuRemarksRequire:Boolean,//是否必须留言
    val spuReminder:String?,//温馨提示
    val spuService:String?,//商品服务
    val spuSubtitle:String?,//商品副标题
    val spuTitle:String,//商品标题
    val spuType:Int,//商品类型（1普通项目 2计时项目 3积分项目 4共享项目 5拼货项目）
    val spuTypeName:String,//商品类型名称
    val vending:Boolean//是否有货
) {

    /**
     * 请求支持的物流类型
     */
    fun requestDeliverySupport(): DeliveryTypeSupport{
        // The flags are passed in the order express, region, pickup.
        return DeliveryTypeSupport(
            freightExpress,
            freightRegion,
            freightPickup
        )
    }

    /**
     * 请求第一个分类编号
     */
    fun requestSpuClassifyId(): String {
        // spuClassify holds a JSON array of strings. Only its first entry is returned, and an
        // empty array yields an empty string.
        val listType = object : TypeToken<List<String>>() {}.type
        val result = Gson().fromJson<List<String>>(spuClassify,listType)
        return if (result.isNotEmpty()){
            result[0]
        }else{
            ""
        }
    }

    fun requestSpuCategoryList(): List<List<SpuCategoryResult>>{
        // When spuCategory is blank after safely(), the result is an empty list. Otherwise it is
        // read as a JSON array of arrays, and a null parse result also becomes an empty list.
        return if (spuCategory.safely().isBlank()){
            listOf()
        }else{
            val listType = object : TypeToken<List<List<SpuCategoryResult>>>() {}.type
            Gson().fromJson(spuCategory, listType) ?: listOf()
        }
    }

    /**
     * 请求商品单位
     */
    fun requestProductUnit(): String {
        return if (specsPrice.safely().isBlank()){
            ""
        } else {
            val gson = Gson()
            // Spec elements are checked in array order, and the first one with a present, non-null
            // skuUnit decides the result. For example, [{"skuUnit":null},{"skuUnit":"box"}] gives
            // "box".
            val result = gson.fromJson(specsPrice,Array<JsonObject>::class.java).toList()
            result.forEach { value ->
                if (value.has("skuUnit") && !value.get("skuUnit").isJsonNull){
                    // This return exits requestProductUnit from inside the inline forEach, so the
                    // first element that has a non-null skuUnit decides the unit.
                    return value.get("skuUnit").asString
                }
            }
            // Reached when no spec element has a non-null skuUnit.
            return ""
        }
    }

    /**
     * 请求规格数据集合
     */
    fun requestProductSpecs(): List<ProductSpecs>{
        val specs = specsPrice.safely()
        return if (specs.isBlank()){
            listOf()
        } else {
            // 解析显示的规格列表
            val chineseSpecs = requestChineseSpecs(specs)
            // 解析真实的规格列表
            val listType = object : TypeToken<List<ProductSpecs>>() {}.type
            // Parsing the same string that requestChineseSpecs read keeps both lists the same
            // length, so the index lookup below stays in range.
            val result = Gson().fromJson<List<ProductSpecs>>(specs,listType)
            // Unlike the String extension, a blank display text is kept as it is here rather than
            // replaced with "/".
            result.forEachIndexed { index, item ->
                item.specsText = chineseSpecs[index]
            }
            return result
        }
    }

    /**
     * 请求中文数据集合
     */
    private fun requestChineseSpecs(specs: String): List<String> {
        val result = Gson().fromJson(specs,Array<JsonObject>::class.java).toList()
        val productSpecs = arrayListOf<String>()
        result.forEach { value ->
            val items = value.entrySet()
            var display = ""
            items.forEach { item ->
                if (!REMOVE_KEYS.contains(item.key)){
                    // Each kept field adds its key and its value. For example, an element that
                    // keeps only color "red" and size "L" becomes "color/red/size/L/".
                    display += item.key + "/" + item.value.asString + "/"
                }
            }
            // An element with no kept field still adds an empty string, so positions keep matching
            // the parsed ProductSpecs list.
            productSpecs.add(display)
        }
        return productSpecs
    }


}
