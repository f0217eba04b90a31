/*
 * Fetches the product category tree on the IO dispatcher, publishes its loading, success or
 * failure as NetResource values on a shared flow, and keeps the last successful list in a mutable
 * list.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class ProductCategoryVm : BaseViewModel() {
    /**
     * No replay is set, so a collector that subscribes after an emission misses it; list keeps the
     * last result.
     */
    private val _categoryList = MutableSharedFlow<NetResource<List<ProductCategoryResp>>>()
    val categoryList: SharedFlow<NetResource<List<ProductCategoryResp>>> =
        _categoryList.asSharedFlow()

    /**
     * Cleared and refilled on each success, where a null body becomes empty; written from the IO
     * dispatcher.
     */
    val list = mutableListOf<ProductCategoryResp>()

    /**
     * Returns the launched Job so a caller can cancel or await the request.
     */
    fun requestProductCategoryTree(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestProductCategoryTree()
            }.asNetworkRes(onLoading = {
                _categoryList.emit(NetResource.Loading)
            }, onSuccess = {
                list.clear()
                list.addAll(it ?: listOf())
                _categoryList.emit(NetResource.Success(it ?: listOf()))
            }, onFail = { code, message ->
                _categoryList.emit(NetResource.Error(code, message))
            })
        }
    }
}
