/*
 * Flattens a category tree depth-first into one list, with each parent directly followed by its
 * descendants.
 */
@file:JvmName("ProductCategoryRespKt")

package os.basic.model.resp.product

fun List<ProductCategoryResp>.parseCategoryList(): List<ProductCategoryResp> {
    val list = arrayListOf<ProductCategoryResp>()
    forEach {
        val temp = arrayListOf(it)
        it.children?.let { child ->
            temp.addAll(child.parseCategoryList())
        }
        list.addAll(temp)
    }
    return list
}
