// Stand-in for BGAQRCode's QRCodeDecoder, written for this project; not the library. Decodes a QR code or
// barcode in a Bitmap with zxing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing

import android.graphics.Bitmap
import cn.bingoogolapple.qrcode.core.BarcodeType
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

object QRCodeDecoder {
    /** The text of the code in the picture, of any format, or null when there is none. */
    @JvmStatic
    fun syncDecodeQRCode(bitmap: Bitmap): String? = decode(bitmap, BarcodeType.ALL, null)

    internal fun decode(bitmap: Bitmap, type: BarcodeType, hints: Map<DecodeHintType, Any>?): String? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val all = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to type.formats,
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.CHARACTER_SET to "UTF-8"
        ) + hints.orEmpty()
        return try {
            MultiFormatReader().decode(image, all).text
        } catch (e: ReaderException) {
            null
        }
    }
}
