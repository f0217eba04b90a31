/*
 * Tests three String extensions: isJwtExpired on tokens signed here with an expiry relative to
 * now, mobileMask on an eleven-digit and a shorter number, and fromJsonWithUri reading a null Uri
 * field.
 */
package os.basic.tools.componentsext

import android.net.Uri
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import os.basic.tools.bean.LocalMediaData

@RunWith(RobolectricTestRunner::class)
class StringExtKtTest {

    /**
     * The signing key only serves to make a well-formed token; the offsets used below, an hour and
     * 30 seconds, fall on either side of the one-minute margin the test name describes.
     */
    private fun jwtExpiringIn(ms: Long) =
        JWT.create().withExpiresAt(Date(System.currentTimeMillis() + ms)).sign(Algorithm.HMAC256("key"))

    @Test
    fun aJwtWithinAMinuteOfItsExpiryOrUnreadableCountsAsExpired() {
        assertFalse(jwtExpiringIn(3_600_000).isJwtExpired())
        assertTrue(jwtExpiringIn(30_000).isJwtExpired())
        assertTrue("not-a-jwt".isJwtExpired())
    }

    @Test
    fun onlyAnElevenDigitMobileIsMasked() {
        assertEquals("138****0001", "13800000001".mobileMask())
        assertEquals("0201234", "0201234".mobileMask())
    }

    /** A Uri left null in the JSON, as the adapter writes a null Uri, reads back as null. */
    @Test
    fun aNullUriInTheJsonReadsBackAsNull() {
        val read = """[{"videoContentUri":null}]""".fromJsonWithUri<List<LocalMediaData>>()
        assertEquals(null, read.single().videoContentUri as Uri?)
    }
}
