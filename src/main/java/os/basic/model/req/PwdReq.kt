/*
 * Request carrying username, password, and a captcha code with its key.
 */
package os.basic.model.req

data class PwdReq(
    val captchaCode: String,
    val captchaKey: String,
    val username: String,
    val password: String,
)
