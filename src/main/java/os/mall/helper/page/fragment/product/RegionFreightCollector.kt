/*
 * Writes the selected region freight's freightName into regionFreightTxt; a null resp passes null
 * to setText.
 */
package os.mall.helper.page.fragment.product

import os.basic.model.resp.store.FreightListResp

class RegionFreightCollector(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(resp: FreightListResp?) {
        //当前所选（选中项）产品区域运费
        fragment.viewBinding.regionFreightTxt.setText(resp?.freightName)
    }
}
