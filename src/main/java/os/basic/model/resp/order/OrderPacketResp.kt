/*
 * A delivery packet record whose computed properties map the integer regionStatus to a
 * RegionStatus constant and parse the regionData JSON string into RegionData. Both are recomputed
 * on every read.
 */
package os.basic.model.resp.order

import com.google.gson.Gson
import com.google.gson.annotations.Expose

data class OrderPacketResp(
        val customerId: String,
        val dataId: String,
        val deliveryChannel: String,
        val deliveryFinish: Boolean,
        val deliveryType: String,
        val orderMasterId: String,
        val regionCode: String,
        val regionData: String,
        val regionName: String,
        val regionStatus: Int,
        val expressCode: String,
        val expressData: String,
        val expressName: String,
        val expressVerify: String,
        @Expose(serialize = false, deserialize = false) var isSelected: Boolean = false,
        @Expose(serialize = false, deserialize = false) var titleName: String
) {

    /**
     * Scans the RegionStatus constants in declaration order and takes the first whose code equals
     * regionStatus; if none match, UNKNOWN is returned.
     */
    val secondOrderStatus: RegionStatus get() {
        val statusList = RegionStatus.values()
        var result: RegionStatus = RegionStatus.UNKNOWN
        loop@ for (item in statusList) {
            if (item.code == this.regionStatus) {
                result = item
                break@loop
            }
        }
        return result
    }

    // 解析 regionData，解析失败时返回 null
    val deliveryRegionData: RegionData? get() {
        var result: RegionData? = null
        try {
            // A new Gson instance parses the string again on each access.
            result = Gson().fromJson<RegionData>(this.regionData, RegionData::class.java)
        } catch (e: Exception) {
        }
        return result
    }
}
