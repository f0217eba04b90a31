/*
 * Filter with an all flag and a nullable boolean list that defaults to empty.
 */
package os.basic.model.req

data class SpuShelve(
    val all: Boolean = false,
    val list: List<Boolean>? = emptyList()
)
