/*
 * Holds one spec row of a product's price and SKU data, as parsed from JSON by Gson; priceUnify
 * and specsText are var so callers can overwrite them after parsing.
 */
package os.basic.model.req.product

data class ProductSpecs(
    var priceUnify: String,
    val priceMax: String?,
    val prexNumber: String,
    val goodsId: String,
    val goodsItemId: String,
    val waresItemId: String,
    val priceMin: String?,
    val priceCost: String?,
    val priceMarket: String?,
    val skuBarcode: String?,
    val skuEnable: String,
    val skuItemId: String?,
    val skuUnit: String?,
    val skuVolume: String?,
    val skuWeight: String?,
    val specs: String?,
    val specsName: String?,
    var specsText: String
)
