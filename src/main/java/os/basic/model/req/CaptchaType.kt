/*
 * Wraps one captcha type string, which Gson serializes under the key captchaType.
 */
package os.basic.model.req

import com.google.gson.annotations.SerializedName

data class CaptchaType(
    @SerializedName("captchaType")
    val captchaType: String
)
