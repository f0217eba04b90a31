/*
 * Immutable event record pairing a name with a string payload.
 */
package os.mall.helper.finclip.event

data class MiniEvent(
    val name: String,
    val data: String
)
