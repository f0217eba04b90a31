/*
 * Wraps one page of goods stock entries with paging values.
 */
package os.basic.model.resp.collect

data class GoodsStockResp(
    val total: Int,
    val start: String,
    val limit: String,

    /**
     * 商品信息
     */
    val data: List<GoodsStockRespList>
)
