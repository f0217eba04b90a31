/*
 * Backend stand-in, login and session endpoints: captcha, password and SMS login, tenant registration, token
 * refresh, access resources, user and tenant details, tenant set-up status. The stand-in is also the SMS sender:
 * codes stay in memory (BackendStandIn.lastSmsCode) and no message leaves the machine.
 */
package standin.backend

import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** SMS codes by purpose and mobile: 6 digits, good for 5 minutes and one use; one send a minute per mobile. */
class Sms {
    private class Sent(val code: String, val at: Instant)

    private val random = SecureRandom()
    private val sent = LinkedHashMap<String, Sent>()

    fun clear() = sent.clear()

    fun send(purpose: String, mobile: String) {
        val previous = sent["$purpose:$mobile"]
        if (previous != null && previous.at.plusSeconds(60) > Instant.now()) {
            fail(Codes.SMS_REFUSED, "验证码已发送，请稍后再试")
        }
        sent.remove("$purpose:$mobile")
        sent["$purpose:$mobile"] = Sent("%06d".format(random.nextInt(1_000_000)), Instant.now())
    }

    /** Uses up the code, or fails when none was sent, it expired or it differs. */
    fun take(purpose: String, mobile: String, code: String) {
        val s = sent["$purpose:$mobile"]
        if (s == null || s.at.plusSeconds(300) < Instant.now()) fail(Codes.SMS_CODE_WRONG, "验证码已过期，请重新获取")
        if (s.code != code.trim()) fail(Codes.SMS_CODE_WRONG, "验证码错误")
        sent.remove("$purpose:$mobile")
    }

    fun last(mobile: String): String? = sent.entries.lastOrNull { it.key.endsWith(":$mobile") }?.value?.code
}

private const val LOGIN = "login"
private const val REGISTER = "register"
private val MOBILE = Regex("1\\d{10}")
private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun Call.mobile(name: String): String =
    str(name).trim().takeIf { MOBILE.matches(it) } ?: fail(Codes.BAD_REQUEST, "请输入正确的手机号")

/** The captcha proof of PwdReq / SmsVerifyReq (captchaCode, captchaKey carry the same), used up here. */
private fun Call.requireCaptchaProof() {
    if (!standIn.captchas.takeProof(str("captchaCode")) && !standIn.captchas.takeProof(str("captchaKey"))) {
        fail(Codes.CAPTCHA_REQUIRED, "请先完成安全验证")
    }
}

/** PwdResp of a new session. */
private fun Call.login(member: Member): Map<String, String> = pwdResp(standIn.openSession(member))

private fun Call.pwdResp(session: Session): Map<String, String> {
    val tenant = standIn.state.tenants.first { it.id == session.member.tenantId }
    return mapOf(
        "member" to session.member.id,
        "refresh" to session.refresh,
        "tenant" to tenant.id,
        "tenantName" to tenant.name,
        "token" to session.access,
    )
}

private fun Call.memberOf(mobile: String): Member? = standIn.state.members.find { it.mobile == mobile }

/** The resource tree a member may use: admins get all of it, others the nodes not marked adminOnly. */
private fun accessible(resources: List<Resource>, admin: Boolean): List<Map<String, Any?>> =
    resources.filter { admin || !it.adminOnly }.map {
        mapOf(
            "id" to it.id, "code" to it.code, "name" to it.name, "icon" to it.icon, "description" to it.description,
            "children" to accessible(it.children, admin),
        )
    }

internal fun BackendStandIn.loginApi() {
    route("GET", "/member-server/basic/access/resource") { accessible(standIn.state.resources, member.admin) }

    route("POST", "/member-server/basic/login/captcha/get", auth = false) { standIn.captchas.issue(str("captchaType")) }

    route("POST", "/member-server/basic/login/captcha/check", auth = false) {
        standIn.captchas.check(str("captchaType"), str("pointJson"), str("token"))
    }

    route("POST", "/member-server/basic/login/pwd", auth = false) {
        requireCaptchaProof()
        val member = memberOf(str("username").trim())
        if (member == null || member.password.isEmpty() || member.password != str("password")) {
            fail(Codes.LOGIN_REFUSED, "账号或密码错误")
        }
        login(member)
    }

    route("POST", "/member-server/basic/login/sms/verify", auth = false) {
        requireCaptchaProof()
        val mobile = mobile("mobile")
        memberOf(mobile) ?: fail(Codes.SMS_REFUSED, "该手机号未注册")
        standIn.sms.send(LOGIN, mobile)
        "验证码已发送至${mobile.take(3)}****${mobile.takeLast(4)}"
    }

    route("POST", "/collector-server/tenant/admin/register/sms/verify", auth = false) {
        requireCaptchaProof()
        val mobile = mobile("mobile")
        if (memberOf(mobile) != null) fail(Codes.SMS_REFUSED, "该手机号已注册，请直接登录")
        standIn.sms.send(REGISTER, mobile)
        "验证码已发送至${mobile.take(3)}****${mobile.takeLast(4)}"
    }

    route("POST", "/member-server/basic/login/sms", auth = false) {
        val mobile = mobile("mobile")
        val member = memberOf(mobile) ?: fail(Codes.LOGIN_REFUSED, "该手机号未注册")
        standIn.sms.take(LOGIN, mobile, str("random"))
        login(member)
    }

    // TenantRegisterReq: mobile, the SMS code as "random", invitationCode.
    route("POST", "/collector-server/tenant/admin/register", auth = false) {
        val mobile = mobile("mobile")
        if (memberOf(mobile) != null) fail(Codes.MOBILE_TAKEN, "该手机号已注册，请直接登录")
        standIn.sms.take(REGISTER, mobile, str("random"))
        val state = standIn.state
        val tenant = Tenant(
            id = state.nextId("T", state.tenants.map { it.id }),
            name = "商户${mobile.takeLast(4)}",
            expireDate = LocalDate.now().plusYears(1).toString(),
            version = "基础版",
        )
        val member = Member(
            id = state.nextId("M", state.members.map { it.id }),
            tenantId = tenant.id,
            mobile = mobile,
            name = tenant.name,
            nickName = tenant.name,
            admin = true,
            registerChannel = "app",
            registerChannelName = "商家助手",
            registerTime = LocalDateTime.now().format(TIME),
        )
        state.tenants += tenant
        state.members += member
        login(member)
    }

    // The app sends the refresh token as X-Access-Token here.
    route("POST", "/member-server/basic/login/refresh", auth = false) {
        val session = standIn.refresh(header(HEADER_TOKEN)) ?: fail(Codes.TOKEN_INVALID, "登录信息失效，请重新登录")
        pwdResp(session)
    }

    route("GET", "/tenant-server/settings/initial/status") { tenant().setupDone }

    route("GET", "/member-server/basic/user/info/detail") {
        mapOf(
            "dataId" to member.id,
            "userAdmin" to member.admin,
            "userMobile" to member.mobile,
            "userName" to member.name,
            "userNickName" to member.nickName,
            "userRegisterChannel" to member.registerChannel,
            "userRegisterChannelName" to member.registerChannelName,
            "userRegisterTime" to member.registerTime,
            "userStatus" to member.status,
            "userStatusName" to if (member.status == 1) "正常" else "停用",
        )
    }

    route("GET", "/tenant-server/report/tenant/detail") {
        val tenant = tenant()
        val days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(tenant.expireDate)).toInt()
        mapOf(
            "companyAddress" to tenant.companyAddress,
            "companyName" to tenant.companyName,
            "expireDate" to tenant.expireDate,
            "expireDays" to days,
            "expireSoon" to (days in 0..30),
            "expireStatus" to (days < 0),
            "tenantName" to tenant.name,
            "version" to tenant.version,
        )
    }
}
