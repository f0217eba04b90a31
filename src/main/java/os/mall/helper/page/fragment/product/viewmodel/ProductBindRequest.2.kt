package os.mall.helper.page.fragment.product.viewmodel

import kotlinx.coroutines.CoroutineScope
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

internal class ProductBindRequest(
    private val goodsId: String,
    private val goodsItemIdList: List<String>,
    private val storeId: String,
    private val viewModel: ProductBindVm
) {
    /**
     * Builds the request body from goodsId, the item ids and storeId, and takes its loading,
     * success and error callbacks from helpers, each bound to viewModel.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        NetworkHelper.createRequest(
            bindRequestBlock(goodsId, goodsItemIdList, storeId)
        ).asNetworkRes(
            loadingAction = bindLoadingAction(viewModel),
            successAction = bindSuccessAction(viewModel),
            errorAction = bindErrorAction(viewModel)
        )
    }
}
