/*
 * Request body carrying a list of order ID strings for printing.
 */
package os.basic.model.req

data class PrintReq(
    val orderIds: List<String>,
)
