/*
 * Gson-mapped payload of a captcha check: the captcha type, point data kept as a JSON string, a
 * boolean result and a token.
 */
package os.basic.model.resp

import com.google.gson.annotations.SerializedName

data class CheckCaptchaRepData(
    @SerializedName("captchaType")
    val captchaType: String,
    @SerializedName("pointJson")
    val pointJson: String,
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("token")
    val token: String
)
