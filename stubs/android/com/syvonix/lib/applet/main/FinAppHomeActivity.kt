// Stand-in for the mini-program runtime's host activity (not the runtime itself): one applet's window with its service, its page and its timers.
package com.syvonix.lib.applet.main

import android.app.Activity
import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.ApisManager
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.interfaces.OnEventListener
import com.syvonix.lib.applet.lifecycle.LifecycleRegistry
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.service.ServiceView
import com.syvonix.lib.applet.service.timer.TimerManager

class FinAppContext(val appId: String?)

interface FinAppContextProvider {
    val appContext: FinAppContext
}

class AppDataSource(val finAppInfo: FinAppInfo)

class FinAppletContainer(private val appDataSource: AppDataSource, private val j2v8: Boolean, private val game: Boolean) {
    fun getAppDataSource() = appDataSource

    fun useJ2V8Engine() = j2v8

    fun isGame() = game
}

open class FinAppHomeActivity : Activity(), FinAppContextProvider, OnEventListener {

    override val appContext by lazy { FinAppContext(intent.getStringExtra(EXTRA_APP_ID)) }

    val finAppletContainer by lazy {
        val info = FinAppInfo(appContext.appId.orEmpty(), intent.getStringExtra(EXTRA_APP_TYPE) ?: "release")
        FinAppletContainer(AppDataSource(info), intent.getBooleanExtra(EXTRA_J2V8, false), false)
    }

    val lifecycleRegistry = LifecycleRegistry()

    /** The applet's pages; each PageCore adds itself. */
    val pages = ArrayList<PageCore>()

    lateinit var serviceView: ServiceView
        private set

    /** The service's timers; they end with the window. */
    val timerManager = TimerManager()

    /** The service, then the applet's first page over the window; the service is launched with the start params. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { id = R.id.root }
        setContentView(root)
        serviceView = ServiceView(this, this, ApisManager())
        root.addView(serviceView, 0, 0)
        root.addView(PageCore(this, AppConfig(appContext.appId.orEmpty())))
        serviceView.start(FinAppInfo.StartParams(intent.getStringExtra(EXTRA_PATH), intent.getStringExtra(EXTRA_QUERY)))
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.dispatchResume()
    }

    override fun onPause() {
        lifecycleRegistry.dispatchPause()
        super.onPause()
    }

    override fun onDestroy() {
        timerManager.cancelAll()
        super.onDestroy()
    }

    fun subscribeHandler(event: String, data: String, webViewId: Int, callback: ValueCallback<String>?) {
        serviceView.subscribeHandlerWithCallback(event, data, webViewId, callback)
    }

    override fun onServiceEvent(event: String, data: String?, webViewId: Int?) {
        pages.filter { it.pageWebView.viewId == webViewId }.forEach { it.sendToPage(event, data) }
    }

    companion object {
        const val EXTRA_APP_ID = "appId"
        const val EXTRA_APP_TYPE = "appType"
        const val EXTRA_J2V8 = "useJ2V8Engine"
        const val EXTRA_PATH = "path"
        const val EXTRA_QUERY = "query"
    }
}
