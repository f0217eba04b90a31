// Stand-in for the mini-program runtime's applet config (not the runtime itself).
package com.syvonix.lib.applet.config

import android.content.Context
import java.io.File

class AppConfig(val appId: String, val userId: String = "", val darkMode: Boolean = false) {
    fun getMiniAppTempPathWithUserId(context: Context): String =
        File(context.filesDir, listOf("applet", appId, userId, "temp").filter { it.isNotEmpty() }.joinToString("/")).path
}
