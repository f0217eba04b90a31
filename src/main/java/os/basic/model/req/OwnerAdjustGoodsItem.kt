/*
 * Request entry pairing a spec goods ID with its stock quantity string.
 */
package os.basic.model.req

data class OwnerAdjustGoodsItem(
    /**
     * 规格商品ID
     */
    val goodsItemId: String,
    /**
     * 规格商品库存数量
     */
    val stockStore: String,
)
