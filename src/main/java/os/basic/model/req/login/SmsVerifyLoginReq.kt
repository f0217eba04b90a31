/*
 * Pairs a mobile number with a random string; neither field has a default.
 */
package os.basic.model.req.login

data class SmsVerifyLoginReq(
    val mobile: String,
    val random: String
)
