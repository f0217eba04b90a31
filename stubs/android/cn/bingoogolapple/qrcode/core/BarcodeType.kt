// Stand-in for BGAQRCode's BarcodeType, written for this project; not the library. Which formats a scan
// decodes.
package cn.bingoogolapple.qrcode.core

import com.google.zxing.BarcodeFormat

enum class BarcodeType(val formats: List<BarcodeFormat>) {
    /** Every format the zxing decoder reads. */
    ALL(BarcodeFormat.values().toList())
}
