/*
 * Groups entries by the first character of their pinyin in a-to-z order, and marks each group's
 * first entry as a header with its uppercase letter.
 */
@file:JvmName("CodeDiscernRespKt")

package os.basic.model.resp.intergrate

import os.basic.tools.componentsext.safely
import java.util.ArrayList

/**
 * 获取以26小写字母排序后的地区列表
 */
fun List<CodeDiscernResp>.sortByAlphabetAndSetFirstSelected(): List<CodeDiscernResp> {
    return try {
        val sortedList = mutableListOf<CodeDiscernResp>()
        // Runs once per letter over the whole list, so each group keeps input order; blank pinyin
        // or a first character outside lowercase a-z is dropped.
        for (letter in "abcdefghijklmnopqrstuvwxyz") {
            val fullList = ArrayList<CodeDiscernResp>()
            this.forEach {
                val condition = if (it.pinyin.safely().isBlank()) {
                    false
                } else {
                    it.pinyin?.get(0) == letter
                }
                if (condition) {
                    fullList.add(it)
                }
            }
            val currentList = fullList as List<CodeDiscernResp>?
            if (!currentList.isNullOrEmpty()) {
                // Writes onto the caller's objects; flags on later entries are never cleared here.
                currentList[0].isShowPinYin = true
                currentList[0].firstLetter = letter.toString().uppercase()
            }
            if (currentList != null) {
                sortedList.addAll(currentList)
            }
        }
        sortedList
    } catch (e: Exception) {
        e.printStackTrace()
        listOf()
    }
}
