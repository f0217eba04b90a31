/*
 * Filter with an all flag and integer list, defaulting to false and empty.
 */
package os.basic.model.req

data class SpuType(
    val all: Boolean = false,
    val list: List<Int> = emptyList()
)
