/*
 * Models one bound item from a paged response and expands its specsPrice JSON array into per-spec
 * display rows. specsTypeList parses the array on each access, strips REMOVE_KEYS from every
 * element, and turns the remaining key/value pairs into CombinationSpecs tagged with this item's
 * dataId. goodsIdList reads only the goodsItemId values. Both getters recompute on every call, so
 * each access pays for a fresh Gson parse.
 */
package os.basic.model.resp.product

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import os.basic.model.resp.REMOVE_KEYS

data class BindPageData(
    val bindItemCount: String,
    val dataId: String,
    val itemCount: String,
    val specsPrice: String,
    val specsType: Int,
    val specsTypeConfig: String,
    val specsTypeName: String,
    val spuClassify: String,
    val spuTitle: String,
    val spuType: Int,
    val spuTypeName: String,
    val totalAmount: String,
    val resourceReduce: String?,
    val resourceMaster: String?,
    val resourceDetail: String?,
    @Expose(deserialize = false, serialize = false)
    var isSelected: Boolean = false,
) {
    /**
     * Each element of specsPrice becomes one CombinationSpecs, and a blank specsPrice gives an
     * empty list. Example: [{"color":"red","goodsItemId":"g1"}] with goodsItemId in REMOVE_KEYS
     * yields specsTxt ["color：red "], goodsItemId "g1" and an index label ending in 1.
     */
    val specsTypeList: List<CombinationSpecs> get() {
        val result = arrayListOf<CombinationSpecs>()
        if (specsPrice.isNotBlank()) {
            val jsonArray = Gson().fromJson(specsPrice, Array<JsonObject>::class.java).toList()
            val bdsIds = arrayListOf<String>()
            jsonArray.forEach { obj ->
                obj.entrySet().forEach { entity ->
                    val key = entity.key
                    val value = entity.value
                    if (key == "goodsItemId") {
                        bdsIds.add(value.asString)
                    }
                }
            }
            jsonArray.forEachIndexed { index, obj ->
                val specsTxt = arrayListOf<String>()
                var goodsItemId = ""
                // Strip internal keys so only the displayable spec attributes remain
                REMOVE_KEYS.forEach { key ->
                    if (key == "goodsItemId") {
                        // The id is read before the removal below, because afterwards the key is
                        // gone. It stays empty if REMOVE_KEYS lacks goodsItemId or the element has
                        // none.
                        if (obj.has(key)) {
                            goodsItemId = obj.get(key).asString
                        }
                    }

                    if (obj.has(key)) {
                        obj.remove(key)
                    }
                }
                // Whatever survives the removal becomes one label line per entry, in the object's
                // key order.
                obj.entrySet().forEach { ob ->
                    specsTxt.add("${ob.key}：${ob.value.asString} ")
                }
                result.add(
                    CombinationSpecs(
                        specsTxt = specsTxt,
                        specsIndex = "规格${index + 1}：",
                        goodsItemId = goodsItemId,
                        dataId = dataId
                    )
                )
            }
        }
        return result
    }

    /**
     * Returns one id for each element that has goodsItemId. Elements without one are skipped, so
     * the list can be shorter than the array. A blank specsPrice gives an empty list.
     */
    val goodsIdList: List<String> get() {
        val goodsIdList = arrayListOf<String>()
        val jsonArray = Gson().fromJson(specsPrice, Array<JsonObject>::class.java)?.toList().orEmpty()
        jsonArray.forEach { obj ->
            obj.entrySet().forEach { entity ->
                val key = entity.key
                val value = entity.value
                if (key == "goodsItemId") {
                    goodsIdList.add(value.asString)
                }
            }
        }
        return goodsIdList
    }
}
