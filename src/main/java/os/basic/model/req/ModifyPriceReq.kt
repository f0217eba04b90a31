/*
 * Price change request that carries delivery and detail data as untyped Gson JSON objects.
 */
package os.basic.model.req

import com.google.gson.JsonObject

data class ModifyPriceReq(
    val orderId: String,
    val orderDelivery: JsonObject,
    val orderDetail: JsonObject
)
