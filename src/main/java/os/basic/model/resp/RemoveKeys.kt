/*
 * Declares REMOVE_KEYS, seventeen key names that are mostly price, SKU, goods and wares fields,
 * and three constants that repeat keys already in that list.
 */
package os.basic.model.resp

val REMOVE_KEYS = listOf(
    "priceUnify",
    "priceMin",
    "priceCost",
    "priceMax",
    "priceMarket",
    "skuVolume",
    "skuBinded",
    "skuBarcode",
    "skuUnit",
    "skuEnable",
    "goodsId",
    "goodsItemId",
    "skuWeight",
    "waresId",
    "waresItemId",
    "prexNumber",
    "skuItemId",
)


const val GOODS_ITEM_ID = "goodsItemId"

const val WARES_ITEM_ID = "waresItemId"

const val SKU_UNIT = "skuUnit"
