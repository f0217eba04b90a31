// Stand-in for the mini-program runtime's colour, theme and keyboard helpers (not the runtime itself).
package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager

object ColorUtil {
    fun parseColor(color: String): Int = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Color.BLACK
    }
}

object DarkModeUtils {
    fun getSystemTheme(context: Context): String =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
}

object KeyboardUtils {
    fun hideSoftInput(activity: Activity, view: View? = null) {
        val target = view ?: activity.currentFocus ?: activity.window.decorView
        inputMethods(activity).hideSoftInputFromWindow(target.windowToken, 0)
    }

    fun showSoftInput(view: View) {
        inputMethods(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun inputMethods(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
