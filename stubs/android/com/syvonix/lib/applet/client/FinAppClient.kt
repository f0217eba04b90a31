// Stand-in for the mini-program runtime's client entry (not the runtime itself): keeps started applets in memory and opens their window.
package com.syvonix.lib.applet.client

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest

object FinAppClient {
    val appletApiManager = AppletApiManager()
}

interface FinCallback<T> {
    fun onSuccess(result: T)
    fun onError(code: Int, error: String?)
}

class AppletApiManager {
    private val applets = LinkedHashMap<String, IFinAppletRequest>()
    private val eventHandlers = HashMap<String, (String) -> Unit>()
    private var hostEventHandler: ((String) -> Unit)? = null

    /** Keeps the applet by app id (a QR code start under its code) until closeApplets, and opens its window. */
    fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<String>?) {
        applets[request.appId] = request
        val intent = Intent(context, FinAppHomeActivity::class.java).putExtra(FinAppHomeActivity.EXTRA_APP_ID, request.appId)
            .putExtra(FinAppHomeActivity.EXTRA_PATH, request.startParams["path"])
            .putExtra(FinAppHomeActivity.EXTRA_QUERY, request.startParams["query"])
        context.startActivity(if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        callback?.onSuccess(request.appId)
    }

    /** What a started applet registers to receive the host's custom events. */
    fun setCustomEventHandler(appId: String, handler: (String) -> Unit) {
        eventHandlers[appId] = handler
    }

    fun sendCustomEvent(appId: String, json: String) {
        if (applets.containsKey(appId)) eventHandlers[appId]?.invoke(json)
    }

    /** Where the host app takes the events that its applets send it. */
    fun setHostEventHandler(handler: (String) -> Unit) {
        hostEventHandler = handler
    }

    /** What a started applet's page sends the host (the applet's side of the runtime). */
    fun sendHostEvent(appId: String, json: String) {
        if (applets.containsKey(appId)) hostEventHandler?.invoke(json)
    }

    fun closeApplets() {
        applets.clear()
        eventHandlers.clear()
    }
}
