/*
 * Converts dp and sp to pixels using the display metrics of the context MailBasic holds, read on
 * each call, so MailBasic.init must run before any of them.
 */
package os.basic.tools

import android.util.TypedValue

private val displayMetrics get() = MailBasic.getApplicationContext().resources.displayMetrics

/** The screen's height in pixels. */
fun SCREEN_HEIGHT(): Int = displayMetrics.heightPixels

fun Int.dp2px(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics).toInt()

/**
 * Renamed on the JVM because Int.dp2px also compiles to a static dp2px(int), and the two would
 * clash.
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

fun Float.sp2px(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)

@JvmName("sp2pxOf")
fun sp2px(sp: Int): Int = sp.toFloat().sp2px().toInt()
