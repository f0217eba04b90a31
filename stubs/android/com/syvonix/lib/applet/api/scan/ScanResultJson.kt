// Stand-in for the mini-program runtime's scan result format (not the runtime itself).
package com.syvonix.lib.applet.api.scan

import android.graphics.RectF
import org.json.JSONObject

object ScanResultJson {
    fun toJson(result: String?, scanType: String, rawData: String?, rect: RectF?): JSONObject =
        JSONObject().apply {
            put("result", result)
            put("scanType", scanType)
            putOpt("rawData", rawData)
            rect?.let {
                put("rect", JSONObject().put("left", it.left).put("top", it.top).put("right", it.right).put("bottom", it.bottom))
            }
        }
}
