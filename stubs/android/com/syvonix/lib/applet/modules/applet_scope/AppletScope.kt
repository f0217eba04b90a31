// Stand-in for the mini-program runtime's scope authorisation (not the runtime itself): no prompt; answers are kept per applet.
package com.syvonix.lib.applet.modules.applet_scope

import android.content.Context

class ScopeRequest {
    val scopes = ArrayList<String>()

    fun addScope(scope: String): ScopeRequest {
        scopes.add(scope)
        return this
    }
}

class AppletScopeManager(context: Context, appId: String) {
    private val answers = context.getSharedPreferences("applet_scope_$appId", Context.MODE_PRIVATE)

    /** A scope is refused once an answer refused it; one never answered counts as allowed. */
    fun requestScope(request: ScopeRequest, callback: (Boolean) -> Unit) {
        callback(request.scopes.all { answers.getBoolean(it, true) })
    }

    fun authResultCallback(scope: String, granted: Boolean) {
        answers.edit().putBoolean(scope, granted).apply()
    }
}
