/*
 * Holds three delivery-mode flags, each false unless set.
 */
package os.basic.model.req.product

data class DeliveryTypeSupport (
    val isExpressSupport : Boolean = false ,
    val isRegionSupport : Boolean  = false ,
    val isPickupSupport : Boolean = false
)
