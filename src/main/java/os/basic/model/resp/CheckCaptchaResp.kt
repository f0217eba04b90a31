/*
 * Gson-mapped reply to a captcha check; it mirrors CaptchaResp but wraps CheckCaptchaRepData and
 * adds a nullable repMsg.
 */
package os.basic.model.resp

import com.google.gson.annotations.SerializedName

data class CheckCaptchaResp(
    @SerializedName("repCode")
    val repCode: String,
    @SerializedName("repData")
    val repData: CheckCaptchaRepData,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("repMsg")
    val repMsg: String?
)
