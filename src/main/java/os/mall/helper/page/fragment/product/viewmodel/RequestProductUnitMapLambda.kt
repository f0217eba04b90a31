/*
 * Wraps each unit name in a UnitTxtResp, marks the entry equal to the given unit, and emits the
 * list to the view model.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.product.UnitTxtResp

class RequestProductUnitMapLambda(private val vm: ProductEditVm, private val unit: String) {

    suspend operator fun invoke(units: List<String>?) {
        (units ?: emptyList()).map {
            UnitTxtResp(it)
        }.apply {
            this@apply.forEach {
                // A blank unit skips marking, and null input emits an empty list.
                if (unit.isNotBlank()) {
                    it.isSelect = it.unit == unit
                }
            }
        }.run {
            vm._productUnitList.emit(this)
        }
    }
}
