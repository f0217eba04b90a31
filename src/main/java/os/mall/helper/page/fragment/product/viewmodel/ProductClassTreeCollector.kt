/*
 * Parses a classification tree response and emits the parsed tree to the edit view model, plus the
 * name found for the given classify id.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.model.resp.product.findClassifyNameForId
import os.basic.model.resp.product.parseClassificationList

class ProductClassTreeCollector(
    private val classifyId: String,
    private val vm: ProductEditVm,
) {
    suspend operator fun invoke(data: List<ProductClassTreeResp>?) {
        val result = (data ?: emptyList()).parseClassificationList()
        // With a blank id, no lookup is made and only the tree is emitted.
        if (classifyId.isNotBlank()) {
            vm._classifyName.emit(result.findClassifyNameForId(classifyId))
        }
        vm._productClassifyTree.emit(result)
    }
}
