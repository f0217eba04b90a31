/*
 * Request data carrying a captcha type, point JSON text and token, all non-null.
 */
package os.basic.model.req

data class CheckCaptchaReq(
    val captchaType: String,
    val pointJson: String,
    val token: String
)
