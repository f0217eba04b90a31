/*
 * Tags each node of a product class tree with its depth, and finds a class name by id.
 */
@file:JvmName("ProductClassTreeRespKt")

package os.basic.model.resp.product

fun List<ProductClassTreeResp>.parseClassificationList(level: Int = 1): List<ProductClassTreeResp> {
    val list = arrayListOf<ProductClassTreeResp>()
    forEach {
        val resp = it.copy(level = level)
        it.level = level
        // Sets level on each child in place; the copy shares this children list, so the returned
        // copies carry levels down the tree.
        it.children?.parseClassificationList(level + 1)
        list.add(resp)
    }
    return list
}

fun List<ProductClassTreeResp>.findClassifyNameForId(id: String): String {
    var name = ""
    forEach {
        when (it.dataId) {
            id -> {
                return it.classifyName
            }
            else -> {
                // An empty result means keep searching; the first match in depth-first order wins,
                // and empty is returned if none matches.
                name = it.children?.findClassifyNameForId(id) ?: name
                if (name.isNotEmpty()) return name
            }
        }
    }
    return name
}
