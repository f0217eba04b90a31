/*
 * Models one order line item as returned by the server and derives display values from it.
 * specsPriceJson and specsRule both parse the same specsPrice JSON array and pick the last entry
 * whose waresItemId equals this item's: the first returns a typed object, the second a label. The
 * other members work out a quantity difference, a discount ceiling and a flattened customer
 * remark. The trailing var fields with defaults hold mutable per-item values that can change after
 * parsing.
 */
package os.basic.model.resp.order

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import os.basic.model.resp.REMOVE_KEYS
import os.basic.tools.componentsext.safely

data class OrderDetailResp(
    val activityDiscountAmount: Double, //活动抵扣金额

    val aftersalesCloseDate: String, //售后关闭时间

    val aftersalesPower: Boolean, //是否可以申请售后
    val balanceDeductAmount: Double, //余额抵扣总金额

    var businessDiscountAmount: String, //商家优惠金额

    var buyCount: Int, //购买数量
    val buyUnify: Double, //常规购买价
    val couponDiscountAmount: Double, //优惠券抵扣金额
    val customerRemark: String?, //客户留言	下单
    val dataId: String, //数据ID

    val deliveryId: String,

    val deliveryType: String,
    val goodsId: String, //commoditySpuId
    val goodsItemId: String, //commoditySkuId
    val integralDeductAmount: Double, //积分抵扣金额
    val integralDeductValue: Int, //积分抵扣用积分基础值
    val masterId: String, //订单ID
    val paymentActualAmount: Double, //实付金额

    val paymentShouldAmount: Double,

    val paymentTotalAmount: Double, //付款总金额(0)

    val saleModel: String,
    val specsPrice: String?,
    val spuTitle: String,
    val storeId: String,
    val surchargeAmount: Double, //附加费金额(0)

    val taxationAmount: Double, //税费金额
    val vipDiscountAmount: Double,

    val waresId: String, //commoditySpuId
    val waresItemId: String, //commoditySkuId
    val waresType: Int,
    val waresTypeName: String,
    val resourceReduce: String,
    val earnestHeadAmount: String?,
    val earnestTailAmount: String?,
    val earnestBalanceStartTime: String?,
    val earnestBalanceCloseTime: String?,
    val returnStatus: String?,

    @Expose(deserialize = false, serialize = false)
    var shippedNum: Int = -1, //已经发货的数量

    @Expose(deserialize = false, serialize = false)
    var initEditProductNum: Int = 0, //用于记录编辑后的单品数量，列表复用后又复原了数量

    @Expose(deserialize = false, serialize = false)
    var refundAmount: String? = "0.00",

    @Expose(deserialize = false, serialize = false)
    var refundReason: String? = ""
) {

    val specsPriceJson: SpecsPriceResp? get() {
        try {

            // A blank string yields an empty list, so the result is null rather than a parse
            // error.
            val priceData: List<SpecsPriceResp> = safely(specsPrice).run {
                if (isNotBlank()) {
                    Gson().fromJson(this, object :
                        TypeToken<List<SpecsPriceResp>>() {}.type)
                } else {
                    arrayListOf()
                }
            }

            // 取最后一个匹配当前单品的规格
            var found: SpecsPriceResp? = null
            // The loop does not stop at the first match, so with duplicates the later entry wins.
            priceData.forEach {
                if (it.waresItemId == waresItemId) {
                    found = it
                }
            }
            return found

        } catch (e: Exception) {
            // Any parse failure is only printed, and the getter falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    /*
    * 可以更换的数量
    * */
    fun getMaxCartAddNum() = buyCount - shippedNum

    /*
    * 拼接当前单品的规格描述，去除 REMOVE_KEYS 中的字段
    * */
    val specsRule: String get() {
        return if (safely(specsPrice).isBlank()) {
            ""
        } else {
            // The getter parses afresh on each call, so removing REMOVE_KEYS alters only this
            // local copy and never specsPrice itself.
            val data = Gson().fromJson<Array<JsonObject>>(specsPrice, Array<JsonObject>::class.java).toList()
            val builder = StringBuilder()
            val findItem: JsonObject? = run {
                var obj: JsonObject? = null
                data.forEach {
                    // A missing or JSON-null waresItemId gives null, which matches only if this
                    // item's waresItemId were also null.
                    if (it["waresItemId"]?.takeUnless { v -> v.isJsonNull }?.asString == waresItemId) {
                        REMOVE_KEYS.forEach { removeKey ->
                            if (it.has(removeKey)) {
                                it.remove(removeKey)
                            }
                        }
                        obj = it
                    }
                }
                obj
            }

            if (findItem != null) {
                findItem.entrySet()?.forEach {
                    // Each pair is written as key：value；, for example 颜色：红；尺码：L；.
                    builder.append("${it.key}：${it.value.asString}").append("；")
                }

                // Drops the trailing ； separator; with no entries the builder is empty and the
                // result is "".
                builder.toString().dropLast(1)
            } else {
                ""
            }
        }
    }

    // businessDiscountAmount is stored as a String and parsed here, so a non-numeric value throws
    // NumberFormatException; for example, 80.0 paid plus "20" gives 100.0.
    val businessDiscountAmountMax get() = paymentActualAmount + businessDiscountAmount.toDouble()

    fun requestCustomerRemark(): Pair<String, String> {

        var keyStr = ""
        var valueStr = ""
        // A null or blank remark leaves both strings empty.
        customerRemark?.let { remark ->
            if (remark.isNotBlank()) {
                // All keys are joined into one string and all values into another, with no
                // separator, so {"a":"x","b":"y"} gives ("ab", "xy").
                Gson().fromJson(remark, JsonObject::class.java).entrySet().forEach {
                    val key = it.key
                    val value = it.value
                    keyStr += key
                    valueStr += value.asString
                }
            }
        }

        return keyStr to valueStr
    }
}
