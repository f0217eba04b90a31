package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.req.product.ProductBindReq
import os.basic.network.ApiFactory

/**
 * Takes storeId explicitly rather than reading currentStoreId, unlike the mapping fetch.
 */
suspend fun ProductBindVm.productBindRequest(
    goodsId: String,
    goodsItemIdList: List<String>,
    storeId: String,
): BaseResp<String> = ApiFactory.httpSdkService.requestProductBind(
    ProductBindReq(goodsId, goodsItemIdList, storeId)
)
