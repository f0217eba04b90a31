// Stand-in for the mini-program runtime's start request (not the runtime itself).
package com.syvonix.lib.applet.sdk.api.request

class IFinAppletRequest private constructor(val appId: String) {
    val startParams = LinkedHashMap<String, String>()

    fun setStartParams(params: Map<String, String>): IFinAppletRequest {
        startParams.clear()
        startParams.putAll(params)
        return this
    }

    companion object {
        fun fromAppId(appId: String) = IFinAppletRequest(appId)

        /** Only the runtime's server resolves a QR code to its applet; here the code itself is the key. */
        fun fromQrCode(qrCode: String) = IFinAppletRequest(qrCode)
    }
}
