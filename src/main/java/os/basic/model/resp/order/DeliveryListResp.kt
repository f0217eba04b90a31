/*
 * Holds one delivery option's fee and its discount amounts, mostly as decimal strings, and works
 * out the discount to show: the stored maximum when shipping is free, otherwise the business
 * discount.
 */
package os.basic.model.resp.order

import com.google.gson.annotations.Expose
import java.math.BigDecimal
import os.basic.model.bean.OrderDelivery

/**
 * 运费列表
 * */
data class DeliveryListResp(
    var businessDiscountAmount: String, // 商家优惠金额
    val dataId: String,
    val deliveryAmount: Double, // 运费（用于免运费显示）
    val deliveryFreight: String,
    val deliveryFreightName: String,
    val deliveryType: String, // 配送类型code
    val deliveryTypeName: String, //配送方式描述
    val masterId: String,
    val storeId: String,

    @Expose(serialize = false, deserialize = false)
    val isDrop: Boolean = false, // 是否下线商品

    @Expose(serialize = false, deserialize = false)
    var discountAmount: String, // 用户选中的 优惠金额（用于运费显示）

    @Expose(serialize = false, deserialize = false)
    var discountAmountMax: String,// 用于免运费 时的最大优惠金额

    @Expose(serialize = false, deserialize = false)
    var isFocus: Boolean = true // 是否选中优惠（默认选中）
) : OrderDelivery() {

    // 获取 商家优惠金额最大值
    val businessDiscountAmountMax: Double get() {
        // Adds the fee to the parsed business discount, e.g. 5.0 + "2.5" gives 7.5; a non-numeric
        // string throws NumberFormatException.
        return deliveryAmount + businessDiscountAmount.toDouble()
    }

    // 获取 当前优惠金额
    fun getCurrentDiscountAmount(isFreeShipping: Boolean): BigDecimal {
        // BigDecimal(String) keeps the decimal text exact, but the chosen string must parse as a
        // number or the constructor throws.
        return if (isFreeShipping) {
            BigDecimal(discountAmountMax)
        } else {
            BigDecimal(businessDiscountAmount)
        }
    }
}
