/*
 * Collects stateless String helpers for an Android app: styling substrings as colored clickable
 * spans, masking and dialing 11-character phone numbers, AES encryption to and from Base64 text,
 * Gson conversion, date and time-difference formatting, JWT expiry checks, file checks, and
 * launching applets through the applet API manager. The prefix variants decryptAldi and
 * encryptAldi wrap decryptAes and encryptAes. The only shared state is gsonForUri. Several helpers
 * turn failures into null, "", 0 or true. The date parsers and fromJsonList let parse exceptions
 * propagate.
 */
package os.basic.tools.componentsext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import com.auth0.jwt.JWT
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import os.basic.tools.R
import os.basic.tools.e
import os.basic.tools.toast.showToast

/**
 * Gson that serializes Uri values through UriTypeAdapter; only gsonWithUri and fromJsonWithUri use
 * it, while the other JSON helpers build a plain Gson on each call.
 */
val gsonForUri: Gson = GsonBuilder().registerTypeAdapter(Uri::class.java,
    UriTypeAdapter()
).create()
/**
 * Styles only the first occurrence of span. For "Agree to Terms" with span "Terms", start is 9 and
 * end is 14. If span is absent, the text comes back with no spans.
 */
fun String.getSpannableString(
    color: Int,
    span: String,
    clickable: () -> Unit = {}
): SpannableString {

    val ss = SpannableString(this)
    val colorSpan = ForegroundColorSpan(color)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickable()
        }

        // Turning off the underline leaves the range marked only by the ForegroundColorSpan color.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    val start = this.indexOf(span)
    if (start == -1) return ss
    val end = start + span.length
    ss.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ss
}

/**
 * 根据传入的string 字段设置字体大小
 * @param span 需要设置特殊样式的字段String
 * @param textSize 大小 默认-1时，不会设置。否则设置对应大小
 */
fun String.getSpannableString(
    color: Int,
    span: String,
    textSize: Int = -1,
    clickable: () -> Unit = {}
): SpannableString {

    val ss = SpannableString(this)
    val colorSpan = ForegroundColorSpan(color)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickable()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    val start = this.indexOf(span)
    if (start == -1) return ss
    val end = start + span.length
    ss.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // -1 means keep the current size. Because of the true flag, any other value is read as dp, not
    // pixels.
    if (textSize != -1) ss.setSpan(
        AbsoluteSizeSpan(textSize, true),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return ss
}

/**
 * Each map key is a substring to find; the pair holds its color and click action. The color is
 * painted in updateDrawState rather than by a ForegroundColorSpan. Only the first occurrence of
 * each key gets a span, and keys that are not found are skipped.
 */
fun String.getMutableSpannableString(texts: Map<String, Pair<Int, () -> Unit>>): SpannableString {

    val ss = SpannableString(this)
    for ((text, value) in texts) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                value.second()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = value.first
                ds.isUnderlineText = false
            }
        }
        val start = this.indexOf(text)
        if (start != -1) {
            val end = start + text.length
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return ss
}

/**
 * Keeps the first three and last four characters of an 11-character string, so "12345678901"
 * becomes "123****8901"; any other length is returned unchanged.
 */
fun String.mobileMask(): String {
    return if (this.length == 11) {
        "${this.substring(0, 3)}****${this.substring(7)}"
    } else this
}

//region===============================================加密解密相关===================================================================
const val ALGORITHM_METHOD = "AES"
const val ALGORITHM = "AES/ECB/PKCS7Padding"

/**
 * AES解密方法
 * @param key 定义的密钥
 * this为Base64编码的加密字符串
 * 必须是相同的密钥时，才可解密成功, 否则返回null
 */
fun String.decryptAes(key: String = "1111111111111111"): String? {
    // The key's UTF-8 bytes are the raw AES key, so a key that is not 16, 24 or 32 bytes makes
    // init throw. The outer catch logs that and returns null, as it does for invalid Base64.
    try {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val secretKey = SecretKeySpec(keyBytes, ALGORITHM_METHOD)

        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, secretKey)

        val encryptedBytes = Base64.decode(this.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        // A wrong key or corrupted ciphertext fails in doFinal; this catch returns null without
        // logging.
        return try {
            String(
                cipher.doFinal(encryptedBytes),
                Charsets.UTF_8
            )
        } catch (e: java.lang.Exception) {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 定制解密方法（去掉SETTINGS_DECODE_SUB_STR前缀后进行AES解密）
 */
const val SETTINGS_DECODE_SUB_STR = "@%^*"
fun String.decryptAldi(): String? {
    // replace removes the marker wherever it appears, not just at the start, then decrypts with
    // the default key.
    return this.replace(SETTINGS_DECODE_SUB_STR, "").decryptAes()
}

fun String.encryptAldi(): String {
    // If encryption fails, encryptAes returns "", so the result is the marker alone.
    return SETTINGS_DECODE_SUB_STR + this.encryptAes()
}

fun String.encryptAes(key: String = "1111111111111111"): String {
    try {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val secretKey = SecretKeySpec(keyBytes, ALGORITHM_METHOD)

        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        return try {
            val encryptedBytes = cipher.doFinal(this.toByteArray(Charsets.UTF_8))
            // NO_WRAP produces single-line Base64; decryptAes decodes with DEFAULT, which accepts
            // it.
            Base64.encode(encryptedBytes, Base64.NO_WRAP).toString(Charsets.UTF_8)
        } catch (e: java.lang.Exception) {
            ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

//endregion

//base64字符串转Bitmap
fun String.base64ToBitmap(): Bitmap? {
    try {
        //将base64解码为bytes
        val bytes = Base64.decode(this, Base64.DEFAULT)
        //使用解码后的bytes创建Bitmap
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        e(e.message.safely())
    }
    return null
}

inline fun <reified T> String.fromJsonList(): List<T> {
    // The reified T inside TypeToken keeps the element type, so Gson builds T objects instead of
    // generic maps.
    val listType = object : TypeToken<List<T>>() {}.type
    return Gson().fromJson(this, listType)
}

inline fun <reified T> String.fromJsonToObject(): T? {
    return try {
        // Only JsonSyntaxException is turned into null. T::class.java drops generic arguments,
        // unlike the TypeToken in fromJsonWithUri.
        Gson().fromJson(this, T::class.java)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> List<T>.gsonWithUri(): String {
    val ret = gsonForUri.toJson(this)
    return ret
}

inline fun <reified T> String.fromJsonWithUri(): T {
    val listType = object : TypeToken<T>() {}.type
    return gsonForUri.fromJson(this, listType)
}

fun String?.safelyToInt(): Int {
    // null, "" or non-numeric text such as "12a" all give 0.
    return this?.toIntOrNull() ?: 0
}

fun String.copyToClipboard(context: Context) {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText(null, this)
    clipboardManager.setPrimaryClip(clipData)
    R.string.copy_success.showToast()
}

fun String.toFormattedDate(): String {
    // Both branches turn "yyyy-MM-dd HH:mm:ss" text into "yyyy.MM.dd". Below API 26
    // SimpleDateFormat is used, otherwise java.time. Text in another format makes either parser
    // throw.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val date = inputFormat.parse(this)
        date?.let {
            outputFormat.format(it)
        } ?: this
    } else {
        val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val outputFormat = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        val localDateTime = LocalDateTime.parse(this, inputFormat)
        localDateTime.format(outputFormat)
    }
}


fun String.callPhone(context: Context) {
    // ACTION_DIAL opens the dialer with the number filled in and does not place the call; strings
    // that are not 11 characters only show an error toast.
    if (this.length == 11) Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${this@callPhone}")
    }.also {
        context.startActivity(it)
    } else R.string.phone_number_err.showToast()
}

/**
 * 判断jwt是否过期（距过期不足一分钟也视为过期）
 */
fun String.isJwtExpired(): Boolean {
    try {
        val jwt = JWT.decode(this)
        val expirationDate: Date = jwt.expiresAt
        e(expirationDate.format())
        // Returns true once expiry is less than 60 s away; the first condition already covers an
        // expired token. Decode errors, or a token without exp failing the non-null Date
        // assignment, also count as expired.
        return System.currentTimeMillis() + 60000 > expirationDate.time || System.currentTimeMillis() > expirationDate.time
    } catch (e: Exception) {
        e.printStackTrace()
        return true
    }
}

fun Date.format(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return sdf.format(this)
}

/**
 * 计算当前时间与this之间的时间差值
 */
fun String.calculateTimeDifference(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val date1 = Calendar.getInstance().time

    val date2 = sdf.parse(this) ?: return ""

    // abs makes past and future times give the same result. A difference of 90,061,000 ms gives 1
    // day, 1 hour and 1 minute, because leftover seconds are dropped.
    val diffInMilliseconds = abs(date1.time - date2.time)

    val days = diffInMilliseconds / (24 * 60 * 60 * 1000)
    val hours = (diffInMilliseconds % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
    val minutes = (diffInMilliseconds % (60 * 60 * 1000)) / (60 * 1000)

    return "${days}天${hours}时${minutes}分"
}

/**
 * 将字符串转换成RequestBody
 */
fun String.transferRequestBody(): RequestBody {
    // The body is tagged multipart/form-data whatever the string holds.
    return this.toRequestBody("multipart/form-data".toMediaTypeOrNull())
}

/**
 * 若String等于filePath，则尝试删除文件
 */
fun String.deleteFileIfExists(): Boolean {
    val file = File(this)
    // Returns false both when the file is missing and when deletion fails.
    return if (file.exists()) file.delete() else false
}

/**
 * 检测一个文件是否存在
 */
fun String.isFileExists() = File(this).exists()

fun String.toJsonObjectListAndRemoveKey(removeKey: String): String {
    // The receiver must be a JSON array of objects. List.toString joins the objects with ", "
    // inside brackets, so the output is valid JSON but not compact.
    val jsonArray = Gson().fromJson(this, Array<JsonObject>::class.java).toList()
    // 去除每个 JsonObject 中的 removeKey 字段
    jsonArray.forEach { jsonObject ->
        if (jsonObject.has(removeKey)) {
            jsonObject.remove(removeKey)
        }
    }
    return jsonArray.toString()
}

fun String.extractTextInParentheses(): String {
    // Matches only full-width parentheses, and only the first pair: "名称（ABC）" gives "ABC"; ASCII
    // parentheses or no match give "".
    val regex = "（([^）]+)）".toRegex()
    val matchResult = regex.find(this)
    return matchResult?.groupValues?.getOrNull(1) ?: ""
}

/**
 * appId 小程序的id
 * 启动小程序
 */
fun String.startApplet(context: Context, path: String = "", query: String = "") {
    // The receiver is the applet id. Start params are set only when path is non-blank, so query is
    // ignored without a path.
    IFinAppletRequest.fromAppId(this).apply {
        if (path.isNotBlank()) {
            setStartParams(
                mapOf(
                    "path" to path,
                    "query" to query
                )
            )
        }
    }.also {
        FinAppClient.appletApiManager.startApplet(
            context, it, null
        )
    }
}

/**
 * 将string发送给小程序内
 * @param appId 小程序的id
 */
fun String.sendMsgToMini(appId: String) {
    // The receiver is the payload of the custom event sent to the applet with the given appId.
    FinAppClient.appletApiManager.sendCustomEvent(appId, this)
}

/**
 * 二维码启动小程序
 * @param context 当前context
 */
fun String.startAppletFromQrCode(context: Context) {
    // The receiver is the scanned QR code content used to build the start request.
    IFinAppletRequest.fromQrCode(this).also {
        FinAppClient.appletApiManager.startApplet(
            context, it, null
        )
    }
}

/**
 * Reads every field declared on the runtime class, not inherited ones, except Companion, including
 * static fields. Values are joined unencoded via toString, so fields a=1 and b="x" give "a=1&b=x".
 * The cast to Any fails for a null receiver.
 */
fun <T> T.toMiniProgramQueryStr(): String = (this as Any).javaClass.declaredFields
    .filter { it.name != "Companion" }  // 过滤掉伴生对象
    .map {
        it.isAccessible = true  // 设置访问权限
        "${it.name}=${it.get(this)}"  // 获取字段名和值
    }
    .joinToString("&")  // 用 '&' 分隔

fun String?.safely() = this ?: ""

/**
 * The extension above also compiles to a static safely(String) in this file class, so the JvmName
 * gives this function a distinct JVM name.
 */
@JvmName("safelyOf")
fun safely(text: String?): String = text.safely()
