/*
 * Holds one delivery's identifiers, distance, fee and courier contact details as an immutable
 * value.
 */
package os.basic.model.resp.order

data class RegionData(
        val deliveryNo: String,
        val distance: Double,
        val fee: Double,
        val thirdDeliveryNo: String,
        val transporterName: String,
        val transporterPhone: String
)
