/*
 * Immutable request with start and limit, a store ID, and an SPU title that is empty when omitted.
 */
package os.basic.model.req

data class StockGoodsReq(
    val start: Int,
    val limit: Int,
    //门店ID
    val storeId: String,
    //spu名称
    val spuTitle: String = ""
)
