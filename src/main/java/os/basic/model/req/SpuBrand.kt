/*
 * Filter with an all flag and string list, defaulting to false and empty.
 */
package os.basic.model.req

data class SpuBrand(
    val all: Boolean = false,
    val list: List<String> = emptyList()
)
