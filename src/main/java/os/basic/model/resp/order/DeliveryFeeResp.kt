package os.basic.model.resp.order

/**
 * 单个配送单运费
 * */
data class DeliveryFeeResp(
    val originId: String,
    val deliveryNo: String
)
