package os.basic.model.bean

/** The buyer's delivery address of an order (OrderMasterResp.userDeliveryAddress, also parsed from JSON). */
data class DeliveryAddress(
    val contactName: String,
    val contactMobile: String,
    val addressSimplify: String
)
