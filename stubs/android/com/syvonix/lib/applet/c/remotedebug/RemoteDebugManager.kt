// Stand-in for the mini-program runtime's remote debugging (not the runtime itself): no debug server is reached.
package com.syvonix.lib.applet.c.remotedebug

import android.webkit.WebView
import com.syvonix.lib.applet.modules.log.FLog

object RemoteDebugManager {
    fun connect(webView: WebView, channelId: String, url: String) {
        // Only the web view's own debugging is switched on, so a local debugger can attach.
        WebView.setWebContentsDebuggingEnabled(true)
        FLog.d("RemoteDebugManager", "remote debug not available: channel $channelId at $url for $webView")
    }
}
