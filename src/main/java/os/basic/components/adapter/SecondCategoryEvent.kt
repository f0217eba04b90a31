/*
 * Callback that the category adapter uses to pass the children of a clicked category.
 */
package os.basic.components.adapter

import os.basic.model.resp.product.ProductCategoryResp

fun interface SecondCategoryEvent {
    fun onSelectSecondCategory(data: List<ProductCategoryResp>)
}
