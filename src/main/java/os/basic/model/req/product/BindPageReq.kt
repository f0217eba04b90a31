/*
 * Carries paging and store filters, plus an optional title filter, for listing products by bind
 * status.
 */
package os.basic.model.req.product

data class BindPageReq(
    //根据是否绑定标识查询商品
    val bindStatus:Boolean,
    val start:Int,
    val limit:Int,
    val storeId:String,
    val spuTitle:String=""

)
