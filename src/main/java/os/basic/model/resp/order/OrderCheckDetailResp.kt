/*
 * Holds one return order's audit detail and turns it into display text. skuConfig, a JSON object
 * string, is parsed again on every call to specsRule and requestProductUnit. returnImage is parsed
 * as a JSON list of strings. requestOrderDesc and requestCheckContent map fields and returnType to
 * fixed Chinese labels.
 */
package os.basic.model.resp.order

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import os.basic.model.resp.REMOVE_KEYS
import os.basic.tools.componentsext.safely

data class OrderCheckDetailResp(
    val auditLimitDate: String,//审核期限
    val buyCount: Int,
    val channelId: Int,
    val customerHide: Boolean,
    val customerId: String,
    val dataId: String,
    val goodsId: String,
    val goodsItemId: String,
    val mobile: String,
    val priceUnify: Double,
    val resourceReduce: String,
    val returnAmount: Int,
    val returnChannel: Int,
    val returnDate: String,
    val returnDeliveryPrice: Double,
    val returnImage: String?,
    val returnMemo: String,
    val returnOrderId: String,
    val returnPrice: String,
    val returnReason: String,
    val returnStatus: Int,
    val returnStatusName: String,
    val returnStatusDescription: String,
    val returnType: Int,
    val returnTypeName: String,
    val skuConfig: String?,
    val spuTitle: String,
    val spuType: Int,
    val spuTypeName: String,
    val storeId: String,
    val storeName: String,
    val submitOrderDetailId: String,
    val submitOrderId: String,
    val waresId: String,
    val waresItemId: String,
    val deliveryCompanyCode: String?,
    val deliveryTrackNumber: String,
    val verifyCode: String
) {
    /**
     * Rebuilt on each access and "" when skuConfig is blank. Entries are joined as key：value in
     * the JSON object's order, with no separator between them. For example, {"颜色":"红","尺寸":"L"}
     * gives "颜色：红尺寸：L".
     */
    val specsRule: String
        get() {
            var rule = ""
            if (safely(skuConfig).isNotBlank()) {
                val hashmap =
                    Gson().fromJson(skuConfig, JsonObject::class.java)
                // REMOVE_KEYS are stripped only when the JSON's waresItemId equals this order's
                // waresItemId. If that id is missing, null or different, every non-null key is
                // printed.
                if (hashmap.get("waresItemId")?.takeUnless { it.isJsonNull }?.asString == waresItemId)
                    for (key in REMOVE_KEYS) {
                        if (hashmap.has(key)) {
                            hashmap.remove(key)
                        }
                    }

                hashmap?.let {
                    val sBuilder = StringBuilder()
                    // Entries whose value is JSON null are left out of the text.
                    for ((key, value) in hashmap.entrySet().filterNot { it.value.isJsonNull }) {
                        sBuilder.append("""$key：${value.asString}""")
                    }
                    rule = sBuilder.toString()
                }
            }
            return rule
        }

    /**
     * Returns the skuUnit value. It returns "" when skuConfig is blank, when the key is absent or
     * when its value is JSON null.
     */
    fun requestProductUnit() = run {
        var result = ""
        if (safely(skuConfig).isNotBlank()) {
            val hashmap =
                Gson().fromJson(skuConfig, JsonObject::class.java)
            for ((key, value) in hashmap.entrySet()) {
                if (key == "skuUnit") {
                    result = if (value.isJsonNull) "" else value.asString
                    break
                }
            }
        }
        result
    }

    fun requestOrderDesc(): MutableList<OrderMasterDesc> {
        val list = mutableListOf<OrderMasterDesc>()
        // The rows come in a fixed order: return number, application time, then user mobile.
        list.add(OrderMasterDesc("退货编号", safely(dataId)))
        list.add(OrderMasterDesc("申请时间", safely(returnDate)))
        list.add(OrderMasterDesc("用户", safely(mobile)))
        return list
    }

    /**
     * Returns null when returnImage is null. Otherwise the string must be a JSON array of strings.
     */
    fun requestRefundImages(): List<String>? {
        var result: List<String>? = null
        if (returnImage != null)
            result = Gson().fromJson(returnImage, object : TypeToken<List<String>>() {}.type)
        return result
    }

    fun requestCheckContent() = run {
        // 1 means refund without returning goods and 2 means the buyer returns the goods. Any
        // other value falls back to a plain direct refund.
        when (returnType) {
            1 -> "直接退款给买家，无需退回商品"
            2 -> "买家需退回商品"
            else -> "直接退款给买家"
        }
    }
}
