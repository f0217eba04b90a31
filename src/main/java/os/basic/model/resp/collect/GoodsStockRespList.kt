/*
 * Models one goods stock entry, and its specsTypeList getter builds the spec rules on every
 * access. The getter parses specsPrice as a JSON array of objects and strips the REMOVE_KEYS
 * fields from each, keeping goodsItemId on the rule. It joins the remaining pairs into a label and
 * takes each rule's stock from the matching position in the two comma-separated strings.
 */
package os.basic.model.resp.collect

import com.google.gson.Gson
import com.google.gson.JsonObject
import os.basic.model.resp.REMOVE_KEYS

/**
 * 商品列表
 */
data class GoodsStockRespList
    (
    /**
     * 商品id
     */
    val goodsId: String,

    /**
     * 商品价格
     */
    val specsPrice: String,

    val specsType: Int,

    /**
     * 商品属性
     */
    val specsTypeConfig: String,

    /**
     * 属性名称描述
     */
    val specsTypeName: String,

    /**
     * 商品品牌
     */
    val spuBrand: String,

    /**
     * 商品品牌描述
     */
    val spuBrandName: String,

    /**
     * 商品分类
     */
    val spuClassify: String,

    /**
     * 商铺描述
     */
    val spuSubtitle: String,

    /**
     * 商品标题
     */
    val spuTitle: String,

    /**
     * 商品类型ID
     */
    val spuType: Int,

    /**
     * 商品类型
     */
    val spuTypeName: String,

    /**
     * 商品库存
     */
    val totalAmount: String,

    /**
     * 视频
     */
    val resourceVideo: String,

    /**
     * 商品缩略图
     */
    val resourceReduce: String?,

    /**
     * 商品主图
     */
    val resourceMaster: String?,

    /**
     * 商品详情图
     */
    val resourceDetail: String?,

    /**
     * 规格ID,多个用逗号隔开
     */
    val goodsItemMapping: String,

    /**
     * 规格库存，多个用逗号隔开，和规格ID一一对应
     */
    val goodsItemStock: String,

    /**
     * 是否选中全部属性
     */
    var isSelectedAll: Boolean = false

) {
    /**
     * 获取商品属性列表
     */
    val specsTypeList: List<SpecsPriceRule> get() {
        // Both splits run in parallel, so index i of the ID list pairs with index i of the stock
        // list.
        val specsIDList = goodsItemMapping.split(",")
        val specsStock = goodsItemStock.split(",")
        // A blank specsTypeName skips all parsing and yields an empty list.
        if (specsTypeName.isNotBlank()) {
            val rules =
                Gson().fromJson(specsPrice, Array<JsonObject>::class.java).toList()
            var specsPriceRuleList = mutableListOf<SpecsPriceRule>()
            rules.map {
                val specsPriceRule = SpecsPriceRule()
                val sb = StringBuilder()
                // goodsItemId is read before its removal, so it survives on the rule while staying
                // out of the label.
                REMOVE_KEYS.map { key ->
                    if (key == "goodsItemId" && it.has(key)) {
                        specsPriceRule.goodsItemId = it.get(key).asString
                    }
                    if (it.has(key)) {
                        it.remove(key)
                    }
                }
                // Each value must be a JSON primitive for asString to work; for example
                // {"颜色":"红","尺寸":"L"} gives "颜色：红 尺寸：L " with a trailing space.
                it.entrySet().map { item ->
                    sb.append(item.key + "：" + item.value.asString + " ")
                }
                specsPriceRule.rules = sb.toString()
                // With mapping "11,12" and stock "5,0", item 12 gets "0", and item 13 also gets
                // "0" because it is absent from the mapping.
                if (specsIDList.contains(specsPriceRule.goodsItemId)) {
                    specsPriceRule.stockNum = specsStock[specsIDList.indexOf(specsPriceRule.goodsItemId)]
                }else{
                    specsPriceRule.stockNum = "0"
                }
                specsPriceRuleList.add(specsPriceRule)
            }
            return specsPriceRuleList
        }
        return emptyList()
    }
}
