// Stand-in for the mini-program runtime's logger (not the runtime itself).
package com.syvonix.lib.applet.modules.log

import android.util.Log

object FLog {
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
