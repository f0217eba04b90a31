/*
 * Pairs a cancel reason's id and text with a mutable isSelect flag; its @Expose settings make Gson
 * skip that flag only when Gson is set to exclude unexposed fields.
 */
package os.basic.model.resp.intergrate

import com.google.gson.annotations.Expose

data class CancelReasonResp(
    val id: Int,
    val reason: String,
    @Expose(deserialize = false, serialize = false)
    var isSelect: Boolean = false
)
