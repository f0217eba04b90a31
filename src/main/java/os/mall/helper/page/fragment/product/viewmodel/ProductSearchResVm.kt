/*
 * Holds the product search screen's filters, its paged product list and the batch on/off shelf
 * actions. The keyword, classify and category fields are read on each page request, so a change
 * applies to pages fetched afterwards. Each page goes through requestManagerOrder, which also
 * publishes the latest total into productTotal. The shelf actions run on the IO dispatcher and
 * emit Loading, Success or Error events into shared flows for the UI to collect.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.WaresSpuPageReq
import os.basic.model.resp.ProductList
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.NetworkRepErrorParser
import os.basic.network.asNetworkRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast

class ProductSearchResVm : BaseViewModel() {
    private val sdkService = ApiFactory.httpSdkService
    var keyword = ""
    var classify = ""
    var category = ""

    /**
     * Starts at 0 and is overwritten by every successful page, so it shows the total from the most
     * recent response.
     */
    private val _productTotal = MutableStateFlow(0)
    val productTotal: StateFlow<Int> = _productTotal.asStateFlow()

    /**
     * 商品列表
     */
    val productList: Flow<PagingData<ProductList>> by lazy {
        Pager(
            PagingConfig(20)
        ) {
            // Passes requestManagerOrder to the factory as its page loader, and the lazy Pager
            // caches the results in viewModelScope.
            BasePagingFactory { requestManagerOrder(it) }
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * 商品列表分页接口
     */
    private suspend fun requestManagerOrder(page: Int): List<ProductList> {
        return try {
            // 根据关键词搜索
            val req = WaresSpuPageReq(keyword = keyword, classify = classify, category = category)
            // The page size of 20 matches PagingConfig(20), so change both together.
            val response = sdkService.requestWaresSpuPage(page, 20, req)
            // On "000000", null data gives an empty page and a total of 0. On "999999", desc is
            // shown as a toast. Any other code yields an empty page with no message.
            if (response.code == "000000") {
                val list = response.data?.data ?: emptyList()
                _productTotal.emit(response.data?.total?.toInt() ?: 0)
                list
            } else if (response.code == "999999") {
                response.desc.showToast()
                emptyList()
            } else {
                emptyList()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            emptyList()
        }
    }

    /**
     * With no replay, events emitted while nothing collects are dropped, so collect before calling
     * requestUnShelveProduct.
     */
    private val _isUnShelve = MutableSharedFlow<NetResource<Boolean>>()
    val isUnShelve: SharedFlow<NetResource<Boolean>> = _isUnShelve.asSharedFlow()

    /**
     * 商品列表批量操作：下架
     */
    fun requestUnShelveProduct(dataId: List<String>): Job = viewModelScope.launch(Dispatchers.IO) {
        val response = NetworkHelper.createRequest { sdkService.requestUnShelveProduct(dataId) }
        response.asNetworkRes(onLoading = {
            _isUnShelve.emit(NetResource.Loading)
        }, onSuccess = {
            _isUnShelve.emit(NetResource.Success(true))
        }, onFail = { code, msg ->
            _isUnShelve.emit(NetResource.Error(code, msg))
        })
    }

    /**
     * Follows the same no-replay rule as _isUnShelve, so collect before calling
     * requestOnShelveProduct.
     */
    private val _isOnShelve = MutableSharedFlow<NetResource<Boolean>>()
    val isOnShelve: SharedFlow<NetResource<Boolean>> = _isOnShelve.asSharedFlow()

    /**
     * 商品列表批量操作：上架
     */
    fun requestOnShelveProduct(dataId: List<String>): Job = viewModelScope.launch(Dispatchers.IO) {
        val response = NetworkHelper.createRequest { sdkService.requestOnShelveProduct(dataId) }
        response.asNetworkRes(onLoading = {
            _isOnShelve.emit(NetResource.Loading)
        }, onSuccess = {
            _isOnShelve.emit(NetResource.Success(true))
        }, onFail = { code, msg ->
            _isOnShelve.emit(NetResource.Error(code, msg))
        })
    }
}
