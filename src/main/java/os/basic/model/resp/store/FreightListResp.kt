/*
 * Holds one freight template record; only freightDefault and isSelected are mutable, and
 * isSelected starts false.
 */
package os.basic.model.resp.store

data class FreightListResp(
    val dataId: String,
    val dataUpdateTime: String,
    var freightDefault: Boolean,
    val freightName: String,
    val freightRegionConfig: String,
    val freightStandalone: Boolean,
    val freightType: Int,
    val pricingConfig: String,
    val usedCount: String,
    var isSelected : Boolean =false
)
