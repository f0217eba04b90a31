package os.basic.model.resp.collect

/**
 * 商品属性规则
 */
data class SpecsPriceRule(
    /**
     * 规则类型名称
     */
    var rules: String = "",

    /**
     * 规则类型ID
     */
    var goodsItemId: String = "",
    /**
     * 规则类型数量
     */
    var stockNum: String = "",

    /**
     * 是否选中
     */
    var isSelected:Boolean = false
)
