/*
 * Registers a fixed set of page tags with the X5 WebView extension so that each matching element
 * is rendered by a native widget client, and reports which of those components are available.
 * Registration runs once from the constructor. It requires a TBS-backed page web view with a
 * non-null extension, and sets `registered` only on success. The registered factory maps each
 * incoming tag to a client class or shared clients manager, and falls back to
 * `FallbackWidgetClient` when the widget is null or the tag is unknown. A string-keyed `Surface`
 * store lets clients hand surfaces to one another through this manager.
 */
package com.syvonix.lib.applet.page.components.embedded

import android.content.Context
import android.view.Surface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.components.input.embedded.InputWidgetClient
import com.syvonix.lib.applet.page.components.input.embedded.TextareaWidgetClient
import com.syvonix.lib.applet.page.components.map.MapSupport
import com.syvonix.lib.applet.page.components.map.embedded.MapControllerWidgetClient
import com.syvonix.lib.applet.page.components.map.embedded.MapWidgetClient
import com.syvonix.lib.applet.page.components.video.embed.LivePlayerEmbeddedClientsManager
import com.syvonix.lib.applet.page.components.video.embed.LivePusherWidgetClient
import com.syvonix.lib.applet.page.components.video.embed.VideoEmbeddedClientsManager
import com.syvonix.lib.applet.page.view.webview.PageWebView
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory
import com.tencent.smtt.sdk.WebView

internal class EmbeddedManager(private val pageCore: PageCore) {

    companion object WidgetConfig {

        /**
         * Both the tag list and the support string are derived from these names, so removing one
         * drops its tags and its support entry together.
         */
        val embeddedComponents by lazy {
            arrayOf("input", "textarea", "video", "livePlayer", "livePusher", "map")
        }

        fun getReadyCallbackName(Id: String) = "onTongcengWidgetReady_$Id"

        fun getMapControllerId(mapId: String) = "map-controller-$mapId"

        /**
         * Held in the companion, so the preference is written at most once per process regardless
         * of how many managers are created.
         */
        private var x5EmbeddedEnabled = false
    }

    private val activity: FinAppHomeActivity
        get() = pageCore.activity
    private val pageWebView: PageWebView
        get() = pageCore.pageWebView
    /**
     * Entries live until a caller stores null for the same key; nothing here clears them
     * otherwise.
     */
    private val surfaceMap by lazy { HashMap<String, Surface>() }

    val videoEmbeddedClientsManager by lazy { VideoEmbeddedClientsManager() }
    private val livePlayerEmbeddedClientsManager by lazy { LivePlayerEmbeddedClientsManager() }

    private var registered = false

    /**
     * Runs during construction, so `pageCore.pageWebView` and `pageCore.activity` must already be
     * usable when this manager is created.
     */
    init {
        registerWidgets()
    }

    /**
     * Writes the int flag into the named shared preferences through `apply`, so the write is
     * asynchronous and its result is not checked.
     */
    private fun enableX5() {
        if (x5EmbeddedEnabled) return
        x5EmbeddedEnabled = true

        val p = activity.getSharedPreferences("tbs_public_settings", Context.MODE_PRIVATE)
        p.edit().run {
            putInt("MTT_CORE_EMBEDDED_WIDGET_ENABLE", 1)
            apply()
        }
        FLog.d("EmbeddedManager", "X5 embedded widget enabled")

    }

    /**
     * Tags are produced in lower case, while the factory below compares against their upper-case
     * forms; video and map each contribute two tags, a player or widget tag and a controller tag.
     */
    private fun buildRegisteredTags(): Array<String> {
        val tags = mutableListOf<String>()
        if (embeddedComponents.contains("input")) {
            tags.add("x-input")
        }

        if (embeddedComponents.contains("textarea")) {
            tags.add("x-textarea")
        }

        if (embeddedComponents.contains("video")) {
            tags.add("video-player")
            tags.add("video-controller")
        }

        if (embeddedComponents.contains("livePlayer")) {
            tags.add("live-video-player")
        }

        if (embeddedComponents.contains("livePusher")) {
            tags.add("live-video-pusher")
        }

        if (embeddedComponents.contains("map")) {
            tags.add("map")
            tags.add("map-controller")
        }

        return tags.toTypedArray()
    }

    private fun registerWidgets() {
        // Non-TBS pages skip registration entirely, leaving `registered` false, so
        // `getSupportInfo` returns null for them.
        if (!pageWebView.isTbsWebView) return

        val webView = pageWebView.webView as WebView
        val ext = webView.x5WebViewExtension
        if (ext == null) {
            FLog.d("EmbeddedManager", "X5 WebViewExtension is null")
            return
        }

        enableX5()

        ext.registerEmbeddedWidget(buildRegisteredTags(), object : IEmbeddedWidgetClientFactory {
            override fun createWidgetClient(tag: String?, params: MutableMap<String, String>?, widget: IEmbeddedWidget?): IEmbeddedWidgetClient {
                FLog.d("EmbeddedManager", "createWidgetClient $tag, $params, $widget")

                // The factory must return a non-null client, so a missing widget gets the fallback
                // instead of a typed client.
                if (widget == null) return FallbackWidgetClient()

                // Unknown tags, and any null returned by a clients manager, fall through the
                // trailing elvis to the fallback client.
                val client = when (tag) {
                    "X-INPUT" -> InputWidgetClient(pageCore, params ?: emptyMap(), widget)
                    "X-TEXTAREA" -> TextareaWidgetClient(pageCore, params ?: emptyMap(), widget)
                    "VIDEO-PLAYER" -> videoEmbeddedClientsManager.createPlayerClient(pageCore, params ?: emptyMap(), widget)
                    "VIDEO-CONTROLLER" -> videoEmbeddedClientsManager.createControllerClient(this@EmbeddedManager, pageCore, params ?: emptyMap(), widget)
                    "LIVE-VIDEO-PLAYER" -> livePlayerEmbeddedClientsManager.createPlayerClient(pageCore, params ?: emptyMap(), widget)
                    "LIVE-VIDEO-PUSHER" -> LivePusherWidgetClient(pageCore, params ?: emptyMap(), widget)
                    "MAP" -> MapWidgetClient(pageCore, params ?: emptyMap(), widget)
                    "MAP-CONTROLLER" -> MapControllerWidgetClient(pageCore, params ?: emptyMap(), widget)
                    else -> {
                        FLog.e("EmbeddedManager", "createWidgetClient unknown tag: $tag")
                        null
                    }
                } ?: return FallbackWidgetClient()

                return client
            }

        })
        // Set only after `registerEmbeddedWidget` returns without throwing.
        registered = true
    }

    /**
     * Builds a brace-wrapped list with unquoted keys and values, e.g. `{input: true, textarea:
     * true, video: true, livePlayer: true, livePusher: true, map: true, mapController: false}`
     * when only map support is present.
     */
    fun getSupportInfo(): String? {
        if (!registered) return null
        if (embeddedComponents.isEmpty()) return null

        val sb = StringBuilder().append('{')

        var needComma = false
        embeddedComponents.forEach {
            // Blank names are skipped before `needComma` is touched, so they leave no stray
            // separator.
            if (it.isBlank()) return@forEach

            var isSupported = true
            // Every name except `map` is reported as true; `map` is true if either the map or the
            // map controller is supported.
            if (it == "map") isSupported = isSupported && (MapSupport.isMapSupported() || MapSupport.isMapControllerSupported())

            if (needComma) {
                sb.append(", $it: $isSupported")
            } else {
                sb.append("$it: $isSupported")
                needComma = true
            }

            // map 组件特殊处理，附加 mapController 标记
            if (it == "map") {
                // Always follows the `map` entry, so `mapController` appears exactly when `map` is
                // in the list.
                sb.append(", mapController: ${MapSupport.isMapControllerSupported()}")
            }
        }
        sb.append('}')

        FLog.d("EmbeddedManager", "getIsSupportFinclipTongcengValue: $sb")

        return sb.toString()
    }

    /**
     * Passing null removes the key, so a destroyed surface can be withdrawn under the same key it
     * was stored with.
     */
    fun putSurface(key: String, surface: Surface?) {
        if (surface != null) {
            surfaceMap[key] = surface
        } else {
            surfaceMap.remove(key)
        }
    }

    fun getSurface(key: String): Surface? = surfaceMap[key]

}
