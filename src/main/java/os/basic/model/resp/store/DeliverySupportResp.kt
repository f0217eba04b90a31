package os.basic.model.resp.store

/** One entry of a delivery enum the server offers (delivery types supported, stock channels). */
data class DeliverySupportResp(
    val description: String,
    val label: String,
    val value: String
)
