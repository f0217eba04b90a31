// Stand-in for the mini-program runtime's common extensions (not the runtime itself).
package com.syvonix.lib.applet.extensions.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

fun Context.dp2px(dp: Number): Int = (dp.toFloat() * resources.displayMetrics.density + 0.5f).toInt()

fun Context.px2dp(px: Number): Float = px.toFloat() / resources.displayMetrics.density

fun View.isDisplayed(): Boolean = isShown

fun Activity.isFullScreen(): Boolean =
    window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

/** Keeps a full-screen window full screen while the soft keyboard is up. */
fun Activity.setupWindow() {
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

fun String?.orEmptyString(): String = this ?: ""

fun Int?.orZero(): Int = this ?: 0
