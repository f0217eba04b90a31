package os.mall.helper.page.fragment.order.region

import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

// 请求订单取消主体
suspend fun RegionInfoVm.requestOrderCancelBody(dataId: String, id: Int, reason: String) =
    NetworkHelper.createRequest(
        { requestOrderCancelCall(dataId, id, reason) }
    ).asNetworkRes(
        { emitOrderCancelLoading(this) },
        { handleOrderCancelSuccess(this, it.orEmpty()) },
        { code, msg -> emitOrderCancelError(this, code, msg) }
    )
