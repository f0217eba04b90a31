// Stand-in for the mini-program runtime's display helper (not the runtime itself).
package com.syvonix.lib.applet.utils.display

import android.content.Context

object DisplayUtils {
    fun getDensity(context: Context): Float = context.resources.displayMetrics.density
}
