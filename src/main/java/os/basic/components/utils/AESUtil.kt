package os.basic.components.utils

import os.basic.tools.componentsext.encryptAes

/** The captcha's AES: Base64 of plain encrypted with key (AES/ECB, PKCS#7 padding), as String.encryptAes does it. */
object AESUtil {
    fun encode(plain: String, key: String): String = plain.encryptAes(key)
}
