/*
 * Applies a loaded SPU detail to the edit view model. It copies the freight templates, starts the
 * follow-up freight, classification tree and unit requests, and emits category, spec, unit and
 * delivery state. The detail itself is always emitted last, even when it is null.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.req.product.SpuDetailResp
import os.basic.model.resp.product.UnitTxtResp
import os.basic.tools.toJson
import os.basic.tools.componentsext.safely

class SpuDetailCollector(
    private val vm: ProductEditVm,
    private val productId: String,
) {
    suspend operator fun invoke(detail: SpuDetailResp?) {
        detail?.let {
            vm.freightExpressTemplate = safely(detail.freightExpressTemplate)
            vm.freightRegionTemplate = safely(detail.freightRegionTemplate)
            val categoryNames = mutableListOf<String>()
            if (it.freightExpress) vm.requestExpressList()
            if (it.freightRegion) vm.requestRegionList()
            // Joins each category path into one name: names A and B build "A/B/", and dropLast(1)
            // leaves "A/B".
            it.requestSpuCategoryList().forEach {
                var categoryName = ""
                it.forEach {
                    categoryName += "${it.name}/"
                }
                categoryNames.add(categoryName.dropLast(1))
            }

            // An empty category list is not emitted.
            if (it.requestSpuCategoryList().isNotEmpty()) {
                vm._categoryList.emit(it.requestSpuCategoryList())
            }
            vm._specsTypeName.emit(detail.specsTypeName)
            vm._currentSelectUnit.emit(UnitTxtResp(it.requestProductUnit()))
            vm._deliveryTypeSupport.value = detail.requestDeliverySupport()
            vm._productSpecsList.emit(it.requestProductSpecs().toJson())
            vm._productSpecs.emit(detail.specsPrice)
            vm.waresSpuCreateSetting(detail, productId)
            vm.requestProductClassTree(detail.requestSpuClassifyId())
            vm.requestProductUnit(it.requestProductUnit())
        }
        // This sits outside the let, so a null detail is still published.
        vm._productSpuDetail.emit(detail)
    }
}
