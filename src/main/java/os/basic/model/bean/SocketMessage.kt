/*
 * Holds a status string and a message text as an immutable pair.
 */
package os.basic.model.bean

data class SocketMessage(val status: String, val message: String)
