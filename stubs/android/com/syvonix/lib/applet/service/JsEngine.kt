// Stand-in for the mini-program runtime's JS engines (not the runtime itself): no applet script runs here.
package com.syvonix.lib.applet.service

import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import java.io.File

/**
 * Without a JS engine, an event sent to the service through ServiceJSBridge.subscribeHandler is handed on to
 * the service's event listener as it came, as the service script would publish it.
 */
abstract class JsEngine(protected val serviceView: ServiceView) {
    private var ready = false

    open fun initialize(bundle: Bundle) {
        ready = true
    }

    fun isReady() = ready

    open fun evaluateJs(js: String, log: Boolean) {
        if (log) FLog.d(TAG, js)
        val call = SUBSCRIBE.matchEntire(js) ?: return
        val (event, data, webViewId) = call.destructured
        serviceView.mEventListener.onServiceEvent(event, data.takeIf { it != "null" }, webViewId.trim().toIntOrNull())
    }

    open fun evaluateJavascript(js: String, valueCallback: ValueCallback<String>?) {
        evaluateJs(js, true)
        valueCallback?.onReceiveValue(null)
    }

    open fun clear() {}

    open fun onDestroy() {
        ready = false
    }

    open fun setBackgroundColor(color: Int) {}

    fun readFile(path: String): String? = File(path).takeIf { it.isFile }?.readText()

    fun injectPackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        val record = ServiceInjectPackageJsRecord(
            packages.joinToString(",") { it.name }, packages.mapNotNull { readFile(it.path) }, valueCallback
        )
        record.packageJss.forEach { evaluateJs(it, false) }
        record.valueCallback.onReceiveValue(record.key)
    }

    fun start(startParams: FinAppInfo.StartParams?) {
        evaluateJs("javascript:ServiceJSBridge.subscribeHandler('onAppLaunch',${gSon.toJson(startParams)},0)", true)
    }

    companion object {
        private const val TAG = "JsEngine"
        private val SUBSCRIBE = Regex("""javascript:ServiceJSBridge\.subscribeHandler\('(.*?)',(.*),([^,]*)\)""", RegexOption.DOT_MATCHES_ALL)
    }
}

/** The service in a hidden system web view: scripts go to it and nowhere else. */
class WebViewEngine(serviceView: ServiceView) : JsEngine(serviceView) {
    private val webView = WebView(serviceView.context).apply { settings.javaScriptEnabled = true }

    init {
        serviceView.addView(webView, 0, 0)
    }

    fun getWebView(): WebView = webView

    fun preload() {
        webView.loadUrl("about:blank")
    }

    override fun evaluateJs(js: String, log: Boolean) {
        evaluateJavascript(js, null)
    }

    override fun evaluateJavascript(js: String, valueCallback: ValueCallback<String>?) {
        webView.evaluateJavascript(js.removePrefix("javascript:"), valueCallback)
    }

    override fun clear() {
        webView.loadUrl("about:blank")
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun setBackgroundColor(color: Int) {
        webView.setBackgroundColor(color)
    }
}
