/*
 * Carries one SKU's prices, barcode, unit and identifiers as strings, plus a unified price
 * formatted to two decimals.
 */
package os.basic.model.resp.order

import java.math.BigDecimal

data class SpecsPriceResp(
        val goodsId: String,
        val goodsItemId: String,
        val priceCost: String,
        val priceMarket: String,
        val priceMax: String,
        val priceMin: String,
        val priceUnify: String?,
        val skuBarcode: String,
        val skuEnable: Boolean,
        val skuUnit: String,
        val skuVolume: String,
        val skuWeight: String,
        val waresId: String,
        val waresItemId: String,
        val skuBinded: String?
)
{
        /**
         * A null priceUnify gives "", and "5" gives "5.00". setScale has no rounding mode, so
         * "1.234" throws ArithmeticException, and non-numeric text throws NumberFormatException.
         */
        val priceUnifyFormat: String get() {
                return priceUnify?.let { BigDecimal(it).setScale(2).toPlainString() } ?: ""
        }

}
