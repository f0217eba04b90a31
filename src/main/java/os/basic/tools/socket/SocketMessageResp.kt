/*
 * Holds a socket message's delivery type, description and order id as strings.
 */
package os.basic.tools.socket

data class SocketMessageResp(
    val deliveryType: String,
    val description: String,
    val orderId: String
)
