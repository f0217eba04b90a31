/*
 * Marks the product's saved express freight template within a fetched list, then publishes the
 * list to the view model.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.store.FreightListResp

class ExpressListHandler(private val vm: ProductEditVm) {
    suspend fun handle(list: List<FreightListResp>?) {
        val safe = list ?: emptyList()
        // Mark the template already chosen for the product as selected
        for (item in safe) {
            // The blank check keeps an empty template id from matching items with a blank dataId;
            // every matching item is selected and pushed, not only the first.
            if (vm.freightExpressTemplate.isNotBlank() && item.dataId == vm.freightExpressTemplate) {
                item.isSelected = true
                vm.emitDataToSelectExpressFreight(item)
            }
        }
        // Emitted after the loop, so collectors see the isSelected flags already set.
        vm._expressFreight.emit(safe)
    }
}
