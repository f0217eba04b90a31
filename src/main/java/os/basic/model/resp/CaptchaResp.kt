/*
 * Gson-mapped captcha response holding a result code, a success flag and a RepData payload.
 */
package os.basic.model.resp

import com.google.gson.annotations.SerializedName

data class CaptchaResp(
    @SerializedName("repCode")
    val repCode: String,
    @SerializedName("repData")
    val repData: RepData,
    @SerializedName("success")
    val success: Boolean
)
