/*
 * Request entry pairing a goods ID with its stock quantity, kept as a string.
 */
package os.basic.model.req

data class OwnerAdjustGoods(
    /**
     * 商品ID
     */
    val goodsId: String,
    /**
     * 商品库存数量
     */
    val stockStore: String,
)
