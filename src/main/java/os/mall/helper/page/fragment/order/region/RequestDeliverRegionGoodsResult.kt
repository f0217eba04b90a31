/*
 * Sends the given DeliverRegionGoodsReq through ApiFactory.httpSdkService and returns the BaseResp
 * as is, leaving any status check to the caller.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.req.DeliverRegionGoodsReq
import os.basic.network.ApiFactory

internal suspend fun RegionInfoVm.requestDeliverRegionGoodsResult(req: DeliverRegionGoodsReq): BaseResp<String> {
    return ApiFactory.httpSdkService.requestDeliverRegionGoods(req)
}
