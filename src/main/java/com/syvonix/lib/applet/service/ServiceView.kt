/*
 * Hosts the applet's JavaScript service layer as an Android view, choosing one JsEngine at
 * construction and passing all engine work to it. Construction picks J2V8, a debug V8 engine or a
 * WebView engine, then initializes it with an isGame flag. Events reach the service script as
 * ServiceJSBridge.subscribeHandler calls built by string formatting. Package injection, file reads
 * and startup pass straight through, and detaching the view destroys the engine.
 */
package com.syvonix.lib.applet.service

import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.LinearLayout
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.c.remotedebug.RemoteDebugManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.ext.context.doOnMainThreadIdle
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.service.j2v8.J2V8AsyncEngine
import com.syvonix.lib.applet.service.j2v8.V8DebugEngine

class ServiceView(
    val activity: FinAppHomeActivity,
    val mEventListener: OnEventListener,
    val mApisManager: ApisManager
) : LinearLayout(activity), ServiceBridge {

    private var engine: JsEngine

    var serviceReady = false

    /**
     * Read from the container on every access, never cached.
     */
    private val appDataSource
        get() =
            activity.finAppletContainer.getAppDataSource()

    init {
        engine = if (activity.finAppletContainer.useJ2V8Engine()) {
            // The debug V8 engine needs both a remoteDebug app and a loadable debug class; without
            // the class, remoteDebug apps still get J2V8AsyncEngine.
            if (appDataSource.finAppInfo.appType == "remoteDebug" && hasDebugEngine()) {
                FLog.d(TAG, "jsEngine generate V8 DEBUG")
                V8DebugEngine(this)
            } else {
                FLog.d(TAG, "jsEngine generate J2V8AsyncEngine")
                J2V8AsyncEngine(this)
            }
        } else {
            val webViewEngine = WebViewEngine(this)
            val finAppInfo = appDataSource.finAppInfo
            // On the WebView path, a remoteDebug app has the engine's WebView connected to its
            // debug channel and URL before initialization.
            if (finAppInfo.appType == "remoteDebug") {
                val debugInfo = finAppInfo.debugInfo
                RemoteDebugManager.connect(
                    webViewEngine.getWebView(),
                    debugInfo.channelId,
                    debugInfo.url
                )
            }
            webViewEngine
        }

        val bundle = Bundle().apply { putBoolean("isGame", activity.finAppletContainer.isGame()) }
        // Runs once, after the engine is chosen; the bundle carries only the isGame flag.
        engine.initialize(bundle)
    }

    override fun subscribeHandler(event: String?, data: String?, webViewId: Int?) {
        FLog.d(
            TAG,
            String.format(
                "service subscribeHandler('%s',%s,%s)",
                event,
                data,
                webViewId
            )
        )
        // Example: event "onShow", data "{}", webViewId 3 give
        // javascript:ServiceJSBridge.subscribeHandler('onShow',{},3). Data is inserted raw, so it
        // must already be a JavaScript expression, and a null id prints as null. This path calls
        // the engine directly, unlike the callback variant.
        evaluateJs(
            String.format(
                "javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)",
                event,
                data,
                webViewId
            )
        )
    }

    override fun subscribeHandlerWithCallback(
        event: String?,
        data: String?,
        webViewId: Int?,
        callback: ValueCallback<String>?
    ) {
        FLog.d(
            TAG,
            String.format(
                "service subscribeHandler('%s',%s,%s)",
                event,
                data,
                webViewId
            )
        )
        // Goes through evaluateJavascript, so the call waits for main-thread idle and its result
        // reaches callback.
        evaluateJavascript(
            String.format(
                "javascript:ServiceJSBridge.subscribeHandler('%s',%s,%s)",
                event,
                data,
                webViewId
            ),
            callback
        )
    }

    fun subscribeHandler(event: String?, data: String?) {
        // Targets webViewId 0.
        subscribeHandler(event, data, 0)
    }

    fun isEngineReady(): Boolean {
        return engine.isReady()
    }

    override fun evaluateJavascript(js: String, valueCallback: ValueCallback<String>?) {
        // Evaluation is posted to run when the main thread is idle, not immediately.
        context.doOnMainThreadIdle {
            engine.evaluateJavascript(js, valueCallback)
        }
    }

    fun clearEngine() {
        engine.clear()
    }

    fun preLoad() {
        // Only a WebViewEngine preloads; the other engines do nothing here.
        FLog.d(TAG, "preLoadService")
        (engine as? WebViewEngine)?.preload()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        // Child views go first, then the engine is destroyed; the engine field is not replaced
        // afterwards.
        engine.onDestroy()
    }

    fun setWebViewBackgroundColor(color: Int) {
        engine.setBackgroundColor(color)
    }

    fun readFile(path: String): String? {
        return engine.readFile(path)
    }

    fun injectPackages(packages: List<Package>, valueCallback: ValueCallback<String>) {
        engine.injectPackages(packages, valueCallback)
    }

    fun start(startParams: FinAppInfo.StartParams?) {
        engine.start(startParams)
    }

    /**
     * 是否有调试引擎
     */
    private fun hasDebugEngine(): Boolean {
        return try {
            // The result depends only on whether loading a class by this name throws; any
            // Throwable counts as absent.
            Class.forName("com.syvonix.lib.applet.c.g.a")
        } catch (e: Throwable) {
            null
        } != null
    }

    fun evaluateJs(js: String, log: Boolean = true) {
        engine.evaluateJs(js, log)
    }

    companion object {
        private const val TAG = "AppService"
    }
}
