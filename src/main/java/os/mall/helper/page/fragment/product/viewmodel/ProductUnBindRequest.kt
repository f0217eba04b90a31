/*
 * Sends an unbind request for a list of goods item ids under one goods id and store, and reports
 * each stage to the view model. NetworkHelper.createRequest wraps the API call, and asNetworkRes
 * turns loading, success and failure into NetResource values emitted into _isUnBindSuccess.
 */
package os.mall.helper.page.fragment.product.viewmodel

import kotlinx.coroutines.CoroutineScope
import os.basic.components.view.NetResource
import os.basic.model.req.product.ProductBindReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

internal class ProductUnBindRequest(
    private val goodsId: String,
    private val goodsItemIdList: List<String>,
    private val storeId: String,
    private val viewModel: ProductBindVm
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestProductUnBind(
                ProductBindReq(goodsId, goodsItemIdList, storeId)
            )
        }.asNetworkRes(
            onLoading = { viewModel._isUnBindSuccess.emit(NetResource.Loading) },
            onSuccess = { viewModel._isUnBindSuccess.emit(NetResource.Success(true)) },
            onFail = { e, t -> viewModel._isUnBindSuccess.emit(NetResource.Error(e, t)) }
        )
    }
}
