/*
 * Defines how native code sends events to the applet service script, with or without a result
 * callback, or runs raw JavaScript.
 */
package com.syvonix.lib.applet.service

import android.webkit.ValueCallback

interface ServiceBridge {
    fun subscribeHandler(event: String?, data: String?, webViewId: Int?)
    fun subscribeHandlerWithCallback(
        event: String?,
        data: String?,
        webViewId: Int?,
        callback: ValueCallback<String>?
    )

    fun evaluateJavascript(js: String, valueCallback: ValueCallback<String>?)
}
