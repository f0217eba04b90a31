/*
 * Builds one bind call and routes its outcome into the bind-result flow. The invoke operator wraps
 * the network call with NetworkHelper.createRequest, and asNetworkRes hands loading, success and
 * failure to the matching view-model emitters.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.req.product.ProductBindReq
import os.basic.network.ApiFactory
import kotlinx.coroutines.CoroutineScope
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

/**
 * Packs the arguments into ProductBindReq in the order goods id, item id list, store id.
 */
suspend fun ProductBindVm.productBindRequest(
    goodsId: String,
    goodsItemIdList: List<String>,
    storeId: String,
): BaseResp<String> = ApiFactory.httpSdkService.requestProductBind(
    ProductBindReq(goodsId, goodsItemIdList, storeId)
)

internal class ProductBindRequest(
    private val goodsId: String,
    private val goodsItemIdList: List<String>,
    private val storeId: String,
    private val viewModel: ProductBindVm
) {
    // A null success payload becomes an empty string before productBindSuccess, and the error
    // handler's message is passed on so the emitter can default it.
    suspend operator fun invoke(scope: CoroutineScope) {
        NetworkHelper.createRequest(
            { viewModel.productBindRequest(goodsId, goodsItemIdList, storeId) }
        ).asNetworkRes(
            onLoading = { viewModel.productBindLoading() },
            onSuccess = { viewModel.productBindSuccess(it.orEmpty()) },
            onFail = { code, message -> viewModel.productBindError(code, message) }
        )
    }
}
