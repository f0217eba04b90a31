/*
 * Wraps a page of image entries with string paging counts, a result code and flags.
 */
package os.basic.model.req.product

data class ImageLibResp(
    val data:List<ImageLibList>,
    val limit:String,
    val start:String,
    val total:String,
    val code:String,
    val desc:String,
    val success:Boolean,
    val failure:Boolean
)
