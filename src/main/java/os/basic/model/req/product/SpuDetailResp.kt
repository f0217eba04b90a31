package os.basic.model.req.product

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import os.basic.model.resp.REMOVE_KEYS

const val PRICE_UNIFY = "priceUnify"
const val SPECS_TEXT = "specsText"

/**
 * 解析规格列表，并为每项填入对应的规格文本（为空时用 "/"）
 */
fun String.requestProductSpecs(): List<ProductSpecs> {
    if (!this.isNullOrBlank()) {
        val chineseSpecs: MutableList<String> = this.requestChineseSpecs()
        val objPrice: List<ProductSpecs> = Gson().fromJson(
            this,
            object : TypeToken<List<ProductSpecs>>() {}.type
        )
        // Both parses read the same array in order, so text i belongs to object i.
        objPrice.forEachIndexed { index, prodSpecs ->
            prodSpecs.specsText = chineseSpecs[index].ifBlank { "/" }
        }
        return objPrice
    }
    return emptyList()
}

/**
 * 把每个对象中不在 REMOVE_KEYS 里的字段值用 "/" 拼接成规格文本
 */
fun String.requestChineseSpecs(): MutableList<String> {
    val objTable = Gson().fromJson(
        this,
        Array<JsonObject>::class.java
    ).toList()
    return mutableListOf<String>().apply {
        objTable.forEach { item ->
            var keyValue = ""
            item.entrySet().forEach { jsonMap ->
                if (!REMOVE_KEYS.contains(jsonMap.key))
                    // Values must be JSON primitives; {"a":"Red","b":"L"} gives "Red/L/", with the
                    // trailing slash kept.
                    keyValue += jsonMap.value.asString + "/"
            }
            // An object whose keys are all in REMOVE_KEYS adds an empty string.
            add(keyValue)
        }
    }
}
