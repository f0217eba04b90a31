// Stand-in for the mini-program runtime's map support check (not the runtime itself).
package com.syvonix.lib.applet.page.components.map

object MapSupport {
    /** The map needs the Tencent map SDK on the class path. */
    fun isMapSupported(): Boolean =
        runCatching { Class.forName("com.tencent.tencentmap.mapsdk.maps.MapView", false, MapSupport::class.java.classLoader) }.isSuccess

    /** No map controller here. */
    fun isMapControllerSupported(): Boolean = false
}
