/*
 * Holds a Gson-mapped response with two Base64-encoded image strings, a boolean result, a secret
 * key, a token and a list of words.
 */
package os.basic.model.resp

import com.google.gson.annotations.SerializedName

data class RepData(
    @SerializedName("originalImageBase64")
    val originalImageBase64: String,
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("secretKey")
    val secretKey: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("wordList")
    val wordList: List<String>,
    @SerializedName("jigsawImageBase64")
val jigsawImageBase64: String,
)
