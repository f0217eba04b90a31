/*
 * Presets the unit selection from each emitted unit list by calling emitDataToCurrentSelectUnit.
 */
package os.mall.helper.page.fragment.product

import os.basic.model.resp.product.UnitTxtResp

class ProductUnitListCollector(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(list: List<UnitTxtResp>) {
        //自动选择编号为件的对象为当前所选（选中项），仅限新发布时
        if (fragment.navArgs.productType == EditType.NEW_PRODUCT)
            // When several entries share that unit, the first match wins; with no match, nothing
            // is emitted.
            list.firstOrNull { it.unit == "件" }?.also { resp ->
                fragment.viewModel.emitDataToCurrentSelectUnit(resp)
            }
    }
}
