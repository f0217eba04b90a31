/*
 * Holds one page of manager-side orders, with start, limit and total kept as strings. Each order
 * turns its raw deliveryType and saleModel strings into the DeliveryType and OrderType enums, with
 * fallbacks for unknown values. Each product line turns its JSON skuConfig into a readable spec
 * string for display.
 */
package os.basic.model.resp.order

import com.google.gson.Gson
import com.google.gson.JsonObject

import os.basic.model.DeliveryType
import os.basic.model.resp.REMOVE_KEYS
import os.basic.tools.componentsext.safely

data class ManagerOrderResp(
    val data: List<ManagerOrderData>,
    val limit: String,
    val start: String,
    val total: String
) {
    data class ManagerOrderData(
        val activityDiscountAmount: Double,
        val balanceDeductAmount: Double,
        val businessDeliveryDiscountAmount: Double,
        val businessWaresDiscountAmount: Double,
        val channelId: Int,
        val channelName: String,
        val closedReason: String,
        val closedTime: String,
        val commentCloseDate: String,
        val commentPower: Boolean,
        val commentStatus: Boolean,
        val couponDiscountAmount: Double,
        val createOrderTime: String,
        val customerId: String,
        val dataId: String,
        val deliveryAddress: String,
        val deliveryAmount: Double,
        val deliveryTime: String,
        val deliveryType: String,
        val deliveryTypeName: String,
        val detailDeliveryChannel: String?,
        val earnestHeadAmount: Double,
        val earnestTailAmount: Double,
        val finishAutoTime: String,
        val finishTime: String,
        val integralDeductAmount: Double,
        val integralDeductValue: Int,
        val mobilePhone: String,
        val orderRemark: String,
        val orderStatus: Int,
        val orderStatusName: String,
        val paidOrderTime: String,
        val payOrderTime: String,
        val paymentActualAmount: Double,
        val paymentCloseDate: String,
        val paymentId: String,
        val paymentShouldAmount: Double,
        val paymentTotalAmount: Double,
        val regionDeliveryChannel: String,
        val regionDeliveryChannelStatus: Int,
        val saleModel: String,
        val storeId: String,
        val storeName: String,
        val surchargeAmount: Double,
        val taxationAmount: Double,
        val vipDiscountAmount: Double,
        val list: List<ProductList>?
    ) {

        // Only the exact lowercase values "express", "pickup" and "region" match; any other value,
        // including an empty string, gives DeliveryType.EMPTY.
        fun requestDeliveryType(): DeliveryType =
            when (deliveryType) {
                "express" -> DeliveryType.EXPRESS
                "pickup" -> DeliveryType.PICKUP
                "region" -> DeliveryType.REGION
                else -> DeliveryType.EMPTY
            }


        // Only the exact value "prex" gives PR_EX; every other sale model is treated as SPOT.
        fun requestOrderType(): OrderType =
            if (saleModel == "prex") OrderType.PR_EX else OrderType.SPOT
    }

    data class ProductList(
        val priceUnify: Double,
        val resourceReduce: String,
        val spuTitle: String,
        val waresItemId: String,
        val buyCount: String,
        val paymentActualAmount: Double,
        val skuConfig: String
    ) {
        /**
         * Computed on every read, so skuConfig is parsed again with a new Gson instance each time
         * this property is accessed.
         */
        val specsRule: String get() {
            if (skuConfig.safely().isNotBlank()) {
                val jsonObject = Gson().fromJson(skuConfig, JsonObject::class.java)
                val builder = StringBuilder()

                // The REMOVE_KEYS entries are removed only when the config's own waresItemId
                // equals this line's waresItemId; if that key is missing or JSON null, all keys
                // stay.
                if (jsonObject["waresItemId"]?.takeUnless { it.isJsonNull }?.asString == waresItemId) {
                    REMOVE_KEYS.forEach { if (jsonObject.has(it)) jsonObject.remove(it) }
                }

                // Null-valued entries are skipped, and each remaining pair is written as key：value
                // plus a full-width semicolon, so {"color":"red","size":"L"} gives
                // "color：red；size：L；".
                jsonObject?.entrySet()?.filterNot { it.value.isJsonNull }?.forEach {
                    builder.append("${it.key}：${it.value.asString}").append("；")
                }
                // Drops the trailing semicolon, giving "color：red；size：L"; when no entries remain,
                // the result stays empty.
                return builder.toString().dropLast(1)
            }

            return ""
        }
    }

}
