/*
 * Holds one returned order line for the audit screen and builds its display text. specsRule parses
 * the skuConfig JSON, strips the REMOVE_KEYS entries only when the JSON's waresItemId equals this
 * line's, then joins the remaining non-null entries as key：value text. requestCheckContent turns
 * returnType into a fixed Chinese message, with a generic refund text for any value other than 1
 * or 2.
 */
package os.basic.model.resp.order

import com.google.gson.Gson
import com.google.gson.JsonObject
import os.basic.model.resp.REMOVE_KEYS
import os.basic.tools.componentsext.safely

data class OrderCheckDetail(
    val buyCount: Int,
    val paymentActualAmount: String,
    val resourceReduce: String,
    val returnDate: String,
    val returnDetailId: String,
    val returnImage: String,
    val returnMemo: String,
    val returnOrderId: String,
    val returnPrice: Double,
    val returnReason: String,
    val returnStatus: Int,
    val returnStatusName: String,
    val returnType: Int,//退货类型 1仅退款,2退货退款
    val returnTypeName: String,
    val skuConfig: String,
    val spuTitle: String,
    val submitOrderDetailId: String,
    val submitOrderId: String,
    val waresItemId: String,
    var orderStatus: Int

) {
    val specsRule: String get() {
        if (skuConfig.safely().isNotBlank()) {
            val jsonObject =
                Gson().fromJson(skuConfig, JsonObject::class.java)
            val sb = StringBuilder()
            // 截取原始数据中的规格用于展示在页面上
            if (jsonObject.get("waresItemId")?.takeUnless { it.isJsonNull }?.asString == waresItemId) {
                for (key in REMOVE_KEYS) {
                    if (jsonObject.has(key)) jsonObject.remove(key)
                }
            }
            // Pairs are appended without separators, so {"color":"red","size":"L"} yields
            // color：redsize：L.
            jsonObject?.entrySet()?.filterNot { it.value.isJsonNull }?.forEach {
                sb.append("${it.key}：${it.value.asString}")
            }
            return sb.toString()

        }
        // A blank skuConfig skips parsing and gives an empty string.
        return ""
    }

    fun requestCheckContent(): String {
        return when (returnType) {
            1 -> "直接退款给买家，无需退回商品"
            2 -> "买家需退回商品"
            else -> "直接退款给买家"

        }
    }

}
