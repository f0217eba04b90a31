/*
 * Writes the selected express freight's freightName into expressFreightTxt; a null resp passes
 * null to setText.
 */
package os.mall.helper.page.fragment.product

import os.basic.model.resp.store.FreightListResp

class ExpressFreightCollector(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(resp: FreightListResp?) {
        ///当前所选（选中项）产品快递运费
        fragment.viewBinding.expressFreightTxt.setText(resp?.freightName)
    }
}
