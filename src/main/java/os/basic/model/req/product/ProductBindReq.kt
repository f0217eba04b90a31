/*
 * Links a list of item ids under one goods id to a store.
 */
package os.basic.model.req.product

data class ProductBindReq(
    val goodsId:String,
    val goodsItemIdList:List<String>,
    val storeId:String
)
