// Stand-in for the mini-program runtime's context helpers (not the runtime itself).
package com.syvonix.lib.applet.ext.context

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.doOnMainThreadIdle(block: () -> Unit) {
    val mainLooper = Looper.getMainLooper()
    mainLooper.queue.addIdleHandler {
        block()
        false
    }
    // An idle queue runs its idle handlers only after its next message, so one is sent.
    Handler(mainLooper).post {}
}
