/*
 * Holds one order-status option as a label, value and description string.
 */
package os.basic.model.resp.store

data class SearchOrderStatusResp(
    val description: String,
    val label: String,
    val value: String
)
