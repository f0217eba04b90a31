/*
 * Holds a code, a name and an optional pinyin; the two mutable fields get a letter-group header
 * during sorting.
 */
package os.basic.model.resp.intergrate

import com.google.gson.annotations.Expose

data class CodeDiscernResp(
    val code: String,
    val name: String,
    val pinyin: String?,
    @Expose(deserialize = false, serialize = false)
    var isShowPinYin: Boolean = false,
    @Expose(deserialize = false, serialize = false)
    var firstLetter: String? = ""
)
