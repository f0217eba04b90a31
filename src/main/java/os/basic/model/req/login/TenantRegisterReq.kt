/*
 * Holds mobile and random strings; the invitation code is empty when omitted.
 */
package os.basic.model.req.login

data class TenantRegisterReq(
    val mobile: String,
    val random: String,
    val invitationCode: String = ""
)
