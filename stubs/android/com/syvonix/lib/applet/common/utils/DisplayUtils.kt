// Stand-in for the mini-program runtime's view helpers (not the runtime itself).
package com.syvonix.lib.applet.common.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object DisplayUtils {
    fun toPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Null for NaN, which JSONObject.optDouble gives for a missing key. */
    fun doubleToPx(dp: Double, context: Context): Int? =
        if (dp.isNaN()) null else (dp * context.resources.displayMetrics.density + 0.5).toInt()

    fun orZero(value: Int?): Int = value ?: 0
}

object ViewUtils {
    /** Whether [view] or a view under it is a [plugin]. */
    fun hasPlugin(view: View, plugin: Class<*>): Boolean =
        plugin.isInstance(view) || (view is ViewGroup && (0 until view.childCount).any { hasPlugin(view.getChildAt(it), plugin) })
}
