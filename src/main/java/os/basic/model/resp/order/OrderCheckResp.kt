/*
 * Paged response wrapping return-check rows, with limit, start and total kept as strings.
 */
package os.basic.model.resp.order

data class OrderCheckResp(
    val limit: String,
    val start: String,
    val total: String,
    val data: List<OrderCheckRespList>
)
