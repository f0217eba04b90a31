/*
 * Bundles a captcha code, its key and a mobile number; every field is required.
 */
package os.basic.model.req.login

data class SmsVerifyReq(
    // 验证码
    val captchaCode: String,
    // 验证码key
    val captchaKey: String,
    // 手机号
    val mobile: String
)
