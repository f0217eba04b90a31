/*
 * Filter with an all flag and boolean list, defaulting to false and empty.
 */
package os.basic.model.req

data class SpuVending(
    val all: Boolean = false,
    val list: List<Boolean> = emptyList()
)
