/*
 * Mutable vending settings, with automatic on and off flags and optional time strings, all
 * defaulting to false or null.
 */
package os.basic.model.bean

data class StatusVending(
    var autoOnVending: Boolean = false,
    var autoUnVending: Boolean = false,
    var status: Boolean = false,//是否允许售货
    var autoOnVendingTime: String? = null,
    var autoUnVendingTime: String? = null
)
