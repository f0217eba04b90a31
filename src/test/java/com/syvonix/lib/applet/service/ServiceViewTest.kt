/*
 * Tests how ServiceView picks its script engine from the EXTRA_J2V8 extra and how subscribeHandler
 * delivers an event. With the WebView engine the event is evaluated as ServiceJSBridge script in a
 * child WebView. With J2V8 there is no child WebView, and the event goes to the page whose view id
 * it names. The last case shows that a subscription with a callback is deferred until the main
 * looper idles.
 */
package com.syvonix.lib.applet.service

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.webkit.ValueCallback
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.PageCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceViewTest {

    private fun applet(j2v8: Boolean): FinAppHomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FinAppHomeActivity::class.java)
            .putExtra(FinAppHomeActivity.EXTRA_APP_ID, "app1")
            .putExtra(FinAppHomeActivity.EXTRA_J2V8, j2v8)
        return Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).setup().get()
    }

    /**
     * Finds the service's WebView child, or null when there is none or more than one.
     */
    private fun ServiceView.webView() = (0 until childCount).map(::getChildAt).filterIsInstance<WebView>().singleOrNull()

    @Test
    fun webViewEngineIsPickedAndGetsTheSubscribedEvent() {
        val service = applet(j2v8 = false).serviceView
        val webView = service.webView()!!

        service.subscribeHandler("onAppRoute", """{"path":"pages/a"}""", 3)

        // The third argument, the page id 3, is appended after the JSON as a plain number.
        assertEquals("ServiceJSBridge.subscribeHandler('onAppRoute',{\"path\":\"pages/a\"},3)", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun j2v8EngineIsPickedAndTheEventReachesThePage() {
        val activity = applet(j2v8 = true)
        val page = PageCore(activity, AppConfig("app1"))
        assertNull(activity.serviceView.webView())

        activity.serviceView.subscribeHandler("onAppRoute", """{"path":"pages/a"}""", page.pageWebView.viewId)

        // The event forwarded to the page carries no id argument.
        assertEquals("javascript:PageJSBridge.subscribeHandler('onAppRoute',{\"path\":\"pages/a\"})", page.pageWebView.evaluated.last())
    }

    @Test
    fun subscribeWithCallbackWaitsForTheMainThreadToIdle() {
        val service = applet(j2v8 = false).serviceView
        val webView = shadowOf(service.webView()!!)
        val callback = ValueCallback<String> {}

        service.subscribeHandlerWithCallback("onShow", null, 2, callback)
        // Before idling, the last script is still the onAppLaunch event sent while the activity
        // started, so onShow has not been evaluated yet.
        assertEquals("ServiceJSBridge.subscribeHandler('onAppLaunch',{},0)", webView.lastEvaluatedJavascript)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ServiceJSBridge.subscribeHandler('onShow',null,2)", webView.lastEvaluatedJavascript)
        // The callback given to subscribeHandlerWithCallback is evaluated together with the
        // script.
        assertSame(callback, webView.lastEvaluatedJavascriptCallback)
    }
}
