/*
 * Callback contract for reporting a chosen classification node, its children and nesting level.
 */
package os.basic.components.adapter

import os.basic.model.resp.product.ProductClassTreeResp

interface SelectClassifyTreeEvent {
    fun onSelectClassify(
        children: List<ProductClassTreeResp>, 
        currentItem: ProductClassTreeResp,
        level: Int
    )
}
