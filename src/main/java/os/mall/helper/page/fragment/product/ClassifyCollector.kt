/*
 * Shows the selected product classify's name in productClassifyNameTxt; a null resp passes null to
 * setText.
 */
package os.mall.helper.page.fragment.product

import os.basic.model.resp.product.ProductClassTreeResp

class ClassifyCollector(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(resp: ProductClassTreeResp?) {
        //当前所选（选中项）产品分类
        fragment.viewBinding.productClassifyNameTxt.setText(resp?.classifyNameSelected)
    }
}
