/*
 * Requests the mappings for one goods id, scoped to whatever store id currentStoreId holds at call
 * time.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.resp.product.MappingByGoodsIdResp
import os.basic.network.ApiFactory

suspend fun ProductBindVm.mappingByGoodsIdFetch(goodsId: String): BaseResp<List<MappingByGoodsIdResp>> =
    ApiFactory.httpSdkService.requestMappingByGoodsId(currentStoreId.value, goodsId)
