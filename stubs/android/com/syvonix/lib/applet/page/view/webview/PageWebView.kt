// Stand-in for the mini-program runtime's page web view (not the runtime itself): no page renderer; it records what is sent to the page, and stands in for the X5 core's same-layer widgets.
package com.syvonix.lib.applet.page.view.webview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension
import com.tencent.smtt.sdk.WebView
import java.lang.reflect.Proxy

class PageWebView(context: Context, val viewId: Int) : FrameLayout(context) {

    /** The X5 core's same-layer widget host: the tags registered with it and the factory of their clients. */
    val embeddedWidgets = EmbeddedWidgets()

    val webView: WebView = object : WebView(context) {
        // Without the X5 native core the SDK gives no extension; the stand-in one takes widget registrations.
        override fun getX5WebViewExtension(): IX5WebViewExtension? =
            super.getX5WebViewExtension() ?: embeddedWidgets.extension
    }

    val isTbsWebView: Boolean
        get() = true

    val innerView: View
        get() = webView.view

    val contentHeight: Int
        get() = webView.contentHeight

    val scale: Float
        get() = webView.scale

    /** Every script sent to the page, in order. */
    val evaluated = ArrayList<String>()

    init {
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun evaluateJs(js: String) {
        evaluated.add(js)
        webView.evaluateJavascript(js.removePrefix("javascript:"), null)
    }

    fun sendTouchEvent(event: MotionEvent, action: Int, downTime: Long, fromInput: Boolean) {
        val e = MotionEvent.obtain(downTime, event.eventTime, action, event.x, event.y, event.metaState)
        innerView.dispatchTouchEvent(e)
        e.recycle()
    }

    inner class EmbeddedWidgets {
        var tags: List<String> = emptyList()
            private set
        private var factory: IEmbeddedWidgetClientFactory? = null
        private var lastWidgetId = 0L

        val extension = Proxy.newProxyInstance(
            IX5WebViewExtension::class.java.classLoader, arrayOf(IX5WebViewExtension::class.java)
        ) { proxy, method, args ->
            when (method.name) {
                "registerEmbeddedWidget" -> {
                    @Suppress("UNCHECKED_CAST")
                    tags = (args[0] as Array<String>).toList()
                    factory = args[1] as IEmbeddedWidgetClientFactory
                    true
                }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "X5WebViewExtension stand-in"
                else -> zero(method.returnType)
            }
        } as IX5WebViewExtension

        /** Other calls do nothing: primitives answer zero or false, the rest null. */
        private fun zero(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            Character.TYPE -> 0.toChar()
            else -> null
        }

        /** What the core does when the page holds a registered tag: it asks the factory for the tag's client. */
        fun insertWidget(tag: String, params: Map<String, String>): IEmbeddedWidgetClient? {
            if (tags.none { it.equals(tag, ignoreCase = true) }) return null
            return factory?.createWidgetClient(tag.uppercase(), HashMap(params), Widget(++lastWidgetId))
        }
    }

    private inner class Widget(private val id: Long) : IEmbeddedWidget {
        override fun getWidgetId() = id

        override fun setEventResponseType(type: IEmbeddedWidget.EventResponseType?) {}

        override fun evaluateJavascript(js: String?, callback: ValueCallback<String>?) {
            js?.let { evaluateJs(it) }
            callback?.onReceiveValue(null)
        }

        override fun onClientError(client: IEmbeddedWidgetClient?) {}
    }
}
