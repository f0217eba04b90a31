// Stand-in for the mini-program runtime's service event listener (not the runtime itself).
package com.syvonix.lib.applet.interfaces

/** Receives what the JS service hands on to the native side, e.g. an event for the page with [webViewId]. */
interface OnEventListener {
    fun onServiceEvent(event: String, data: String?, webViewId: Int?)
}
