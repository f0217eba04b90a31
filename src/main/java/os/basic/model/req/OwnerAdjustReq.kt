/*
 * Stock adjustment request with integer type codes, string amounts, and lists of goods and spec
 * goods to adjust.
 */
package os.basic.model.req

data class OwnerAdjustReq(
    val adjustType: Int,
    val increaseType: Int,
    val stockAmount: String,
    val stockStore: String,
    val sameStore: Boolean = true,
    /**
     *商品集合
     *
     */
    val goodsList: List<OwnerAdjustGoods> = emptyList(),
    /**
     *规格商品集合
     *
     */
    val itemList: List<OwnerAdjustGoodsItem> = emptyList(),
)
