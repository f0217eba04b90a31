/*
 * Fetches the product class tree from sdkService and returns its response unchanged.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.resp.product.ProductClassTreeResp

internal suspend fun ProductEditVm.requestProductClassTree(): BaseResp<List<ProductClassTreeResp>> =
    sdkService.requestProductClassTree()
