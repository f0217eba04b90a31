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

/** Answers of all applets live in one preferences file, keyed by applet id and scope (an id may be a scanned code). */
class AppletScopeManager(context: Context, private val appId: String) {
    private val answers = context.getSharedPreferences("applet_scope", Context.MODE_PRIVATE)

    /** A scope is refused once an answer refused it; one never answered counts as allowed. */
    fun requestScope(request: ScopeRequest, callback: (Boolean) -> Unit) {
        callback(request.scopes.all { answers.getBoolean("$appId|$it", true) })
    }

    fun authResultCallback(scope: String, granted: Boolean) {
        answers.edit().putBoolean("$appId|$scope", granted).apply()
    }
}
