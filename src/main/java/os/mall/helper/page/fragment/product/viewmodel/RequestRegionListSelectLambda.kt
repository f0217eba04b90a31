/*
 * Flags each region whose dataId equals freightRegionTemplate, passes it to
 * emitDataToSelectRegionFreight, then emits the full list to the region flow.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.store.FreightListResp

class RequestRegionListSelectLambda(private val vm: ProductEditVm) {

    suspend operator fun invoke(list: List<FreightListResp>?) {
        (list ?: emptyList()).apply {
            this@apply.forEach { region ->
                if (vm.freightRegionTemplate.isNotBlank() && region.dataId == vm.freightRegionTemplate) {
                    region.isSelected = true
                    vm.emitDataToSelectRegionFreight(region)
                }
            }
        }.run {
            vm._regionFreight.emit(this)
        }
    }

}
