// Stand-in for the mini-program runtime's applet info (not the runtime itself).
package com.syvonix.lib.applet.client

class FinAppInfo(
    val appId: String = "",
    val appType: String = "release",
    val debugInfo: DebugInfo = DebugInfo()
) {
    class StartParams(val path: String?, val query: String?)

    class DebugInfo(val channelId: String = "", val url: String = "")
}
