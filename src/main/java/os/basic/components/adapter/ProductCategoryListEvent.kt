/*
 * Callback for removing one category path, given with its adapter position.
 */
package os.basic.components.adapter

import os.basic.model.req.product.SpuCategoryResult

interface ProductCategoryListEvent {

    fun onCategoryRemove(data: List<SpuCategoryResult>, index: Int)

}
