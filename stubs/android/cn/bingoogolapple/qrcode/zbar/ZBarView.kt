// Stand-in for BGAQRCode's ZBarView, written for this project; not the library. The scan view of the layouts;
// all its work is in QRCodeView (no camera; frames are handed in, and zxing decodes them).
package cn.bingoogolapple.qrcode.zbar

import android.content.Context
import android.util.AttributeSet
import cn.bingoogolapple.qrcode.core.QRCodeView

class ZBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : QRCodeView(context, attrs)
