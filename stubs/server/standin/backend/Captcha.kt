/*
 * The backend stand-in's captchas, drawn with java.awt (headless): "blockPuzzle" (a background with a gap and the
 * jigsaw piece that fills it) and "clickWord" (words drawn at random places, to be clicked in a given order).
 * Points travel AES/ECB/PKCS5Padding-encrypted with the captcha's secretKey (16 characters, UTF-8 bytes), Base64.
 * A passed check makes the token's proof, AES("<token>---<pointJson>"), good once for a login or SMS request.
 */
package standin.backend

import com.google.gson.JsonParser
import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.GradientPaint
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.Shape
import java.awt.geom.Area
import java.awt.geom.Ellipse2D
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.abs

class Captchas {
    private class Captcha(
        val token: String,
        val type: String,
        val secretKey: String,
        /** blockPuzzle: the jigsaw image's left edge; clickWord: the word boxes in click order. */
        val puzzleX: Int,
        val boxes: List<Rectangle>,
        var expires: Instant,
        var pointJson: String? = null,
    )

    private val random = SecureRandom()
    private val captchas = LinkedHashMap<String, Captcha>()
    private var last: String? = null

    init {
        System.setProperty("java.awt.headless", "true")
    }

    fun clear() {
        captchas.clear()
        last = null
    }

    /** A new captcha of the type, as CaptchaResp: {repCode, repData: RepData, success}. */
    fun issue(type: String): Map<String, Any?> {
        captchas.values.removeIf { it.expires < Instant.now() }
        val token = UUID.randomUUID().toString().replace("-", "")
        val secretKey = (1..16).map { KEY_CHARS[random.nextInt(KEY_CHARS.length)] }.joinToString("")
        val background = background()
        val data = when (type) {
            BLOCK_PUZZLE -> {
                val x = PIECE_W + 10 + random.nextInt(W - 2 * PIECE_W - 14)
                val y = 4 + random.nextInt(H - PIECE_SIZE - 8)
                val piece = BufferedImage(PIECE_W, H, BufferedImage.TYPE_INT_ARGB)
                piece.createGraphics().apply {
                    setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
                    clip = pieceShape(1, y)
                    drawImage(background, -x, 0, null)
                    clip = null
                    color = Color(255, 255, 255, 230)
                    stroke = BasicStroke(2f)
                    draw(pieceShape(1, y))
                    dispose()
                }
                background.createGraphics().apply {
                    setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
                    color = Color(0, 0, 0, 130)
                    fill(pieceShape(x + 1, y))
                    color = Color(255, 255, 255, 200)
                    stroke = BasicStroke(2f)
                    draw(pieceShape(x + 1, y))
                    dispose()
                }
                captchas[token] = Captcha(token, type, secretKey, x, listOf(), Instant.now().plus(TTL))
                mapOf("jigsawImageBase64" to png(piece), "wordList" to listOf<String>())
            }
            CLICK_WORD -> {
                val g = background.createGraphics()
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
                g.font = wordFont
                val metrics = g.fontMetrics
                val slot = W / WORDS_DRAWN
                val words = wordPool.toList().shuffled(random).take(WORDS_DRAWN)
                val boxes = words.mapIndexed { i, word ->
                    val width = metrics.charWidth(word)
                    val x = i * slot + 4 + random.nextInt(maxOf(1, slot - width - 8))
                    val y = metrics.ascent + 4 + random.nextInt(H - metrics.ascent - metrics.descent - 8)
                    g.color = Color(random.nextInt(90), random.nextInt(90), random.nextInt(90))
                    g.drawString(word.toString(), x, y)
                    Rectangle(x - 3, y - metrics.ascent - 3, width + 6, metrics.ascent + metrics.descent + 6)
                }
                g.dispose()
                val order = words.indices.shuffled(random).take(WORDS_ASKED)
                captchas[token] = Captcha(token, type, secretKey, 0, order.map { boxes[it] }, Instant.now().plus(TTL))
                mapOf("jigsawImageBase64" to "", "wordList" to order.map { words[it].toString() })
            }
            else -> fail(Codes.BAD_REQUEST, "不支持的验证码类型：$type")
        }
        last = token
        return mapOf(
            "repCode" to "0000",
            "repMsg" to null,
            "success" to true,
            "repData" to data + mapOf(
                "originalImageBase64" to png(background),
                "secretKey" to secretKey,
                "token" to token,
                "result" to false,
            ),
        )
    }

    /** Checks the encrypted points against the token's answer (one try per token), as CheckCaptchaResp. */
    fun check(type: String, encrypted: String, token: String): Map<String, Any?> {
        val captcha = captchas[token]?.takeIf { it.type == type && it.pointJson == null && it.expires > Instant.now() }
            ?: return checkReply("6110", "验证码已失效，请重新获取", type, encrypted, token)
        val plain = decrypt(encrypted, captcha.secretKey)
        val points = plain?.let { points(it) }
        val passed = points != null && when (type) {
            BLOCK_PUZZLE -> points.size == 1 && abs(points[0].first - captcha.puzzleX) <= TOLERANCE
            else -> points.size == captcha.boxes.size &&
                points.zip(captcha.boxes).all { (p, box) -> box.contains(p.first, p.second) }
        }
        if (!passed) {
            captchas.remove(token)
            return checkReply("6111", "验证失败，请重试", type, encrypted, token)
        }
        captcha.pointJson = plain
        captcha.expires = Instant.now().plus(TTL)
        return checkReply("0000", "成功", type, encrypted, token)
    }

    private fun checkReply(code: String, msg: String, type: String, pointJson: String, token: String) = mapOf(
        "repCode" to code,
        "repMsg" to msg,
        "success" to (code == "0000"),
        "repData" to mapOf("captchaType" to type, "pointJson" to pointJson, "result" to (code == "0000"), "token" to token),
    )

    /** True, once, when the proof decrypts to "<token>---<pointJson>" of a passed, unexpired captcha. */
    fun takeProof(proof: String): Boolean {
        if (proof.isBlank()) return false
        val captcha = captchas.values.firstOrNull {
            it.pointJson != null && it.expires > Instant.now() && decrypt(proof, it.secretKey) == "${it.token}---${it.pointJson}"
        } ?: return false
        captchas.remove(captcha.token)
        return true
    }

    /** The plain point JSON that passes the captcha (the last one issued when token is null). */
    fun answer(token: String?): String? {
        val captcha = captchas[token ?: last ?: return null] ?: return null
        return if (captcha.type == BLOCK_PUZZLE) {
            """{"x":${captcha.puzzleX.toDouble()},"y":5.0}"""
        } else {
            captcha.boxes.joinToString(",", "[", "]") { """{"x":${it.centerX},"y":${it.centerY}}""" }
        }
    }

    /** [{"x":..,"y":..}, ...] or one {"x":..,"y":..} as (x, y) pairs; null when it is neither. */
    private fun points(json: String): List<Pair<Double, Double>>? = try {
        val element = JsonParser.parseString(json)
        (if (element.isJsonArray) element.asJsonArray.toList() else listOf(element)).map {
            val o = it.asJsonObject
            o.get("x").asDouble to o.get("y").asDouble
        }
    } catch (e: Exception) {
        null
    }

    private fun background(): BufferedImage {
        val image = BufferedImage(W, H, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            paint = GradientPaint(0f, 0f, lightColor(), W.toFloat(), H.toFloat(), lightColor())
            fillRect(0, 0, W, H)
            composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.55f)
            repeat(16) {
                color = Color(random.nextInt(256), random.nextInt(256), random.nextInt(256))
                val w = 20 + random.nextInt(70)
                val h = 20 + random.nextInt(60)
                val x = random.nextInt(W) - 10
                val y = random.nextInt(H) - 10
                if (it % 2 == 0) fillOval(x, y, w, h) else fillRect(x, y, w, h)
            }
            dispose()
        }
        return image
    }

    private fun lightColor() = Color(120 + random.nextInt(136), 120 + random.nextInt(136), 120 + random.nextInt(136))

    /** A jigsaw piece: a square with a knob on top and one on the right, its bounding box at (x, y). */
    private fun pieceShape(x: Int, y: Int): Shape = Area(Rectangle(x, y + KNOB, SQUARE, SQUARE)).apply {
        add(Area(Ellipse2D.Double(x + SQUARE / 2.0 - KNOB, y.toDouble(), 2.0 * KNOB, 2.0 * KNOB)))
        add(Area(Ellipse2D.Double(x + SQUARE - KNOB.toDouble(), y + KNOB + SQUARE / 2.0 - KNOB, 2.0 * KNOB, 2.0 * KNOB)))
    }

    private fun png(image: BufferedImage): String =
        Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())

    companion object {
        const val BLOCK_PUZZLE = "blockPuzzle"
        const val CLICK_WORD = "clickWord"

        /** Background size in pixels; the jigsaw image is PIECE_W wide and as high as the background. */
        const val W = 310
        const val H = 155
        private const val SQUARE = 40
        private const val KNOB = 8
        private const val PIECE_SIZE = SQUARE + KNOB
        const val PIECE_W = PIECE_SIZE + 2
        const val TOLERANCE = 5
        private const val WORDS_DRAWN = 4
        private const val WORDS_ASKED = 3
        private val TTL = Duration.ofMinutes(3)
        private const val KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private const val CHINESE = "天地玄黄宇宙洪荒日月盈昃辰宿列张寒来暑往秋收冬藏"

        /** A font that draws Chinese where the machine has one; else Latin letters with the default font. */
        private val cjkFont: Font? by lazy {
            GraphicsEnvironment.getLocalGraphicsEnvironment().allFonts.firstOrNull { it.canDisplayUpTo(CHINESE) == -1 }
        }
        private val wordPool: String get() = if (cjkFont != null) CHINESE else "ABCDEFGHJKLMNPQRSTUVWXYZ"
        private val wordFont: Font get() = (cjkFont ?: Font(Font.SANS_SERIF, Font.PLAIN, 1)).deriveFont(Font.BOLD, 26f)

        fun decrypt(encrypted: String, key: String): String? = try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
            String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
