/*
 * Spec row built by BindPageData.specsTypeList; isBind and productName start false and empty.
 */
package os.basic.model.resp.product

data class CombinationSpecs(
    var specsTxt: List<String>,
    val specsIndex: String,
    val goodsItemId: String,
    val dataId: String,
    var isBind: Boolean = false,
    var productName: String="",
)
