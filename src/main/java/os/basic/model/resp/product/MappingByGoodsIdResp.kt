/*
 * Holds stock details for one goods item: amount, store, channel, type and binding.
 */
package os.basic.model.resp.product

data class MappingByGoodsIdResp(
    val dataId: String,
    val goodsId: String,
    val goodsItemId: String,
    val stockAmount: Int,
    val stockBinded: Boolean,
    val stockChannel: Int,
    val stockStore: String,
    val stockType: Int
)
