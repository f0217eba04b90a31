/*
 * Holds the state for a store stock screen: it loads the store list, picks a default store and
 * pages that store's stock goods. requestStoreList fills storeList and currentSelectStore and
 * reports progress through storeListLoading. The paging source reads currentStoreId for every
 * page, so the goods list stays empty until that id is set, either by the first store-list load or
 * by a caller. isEmpty is emitted by each page request, based on the total the server returns.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.StockGoodsReq
import os.basic.model.resp.StoreListResp
import os.basic.model.resp.collect.GoodsStockResp
import os.basic.model.resp.collect.GoodsStockRespList
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.NetworkRepErrorParser
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral

class StockManagerVm : BaseViewModel() {

    private val sdkService = ApiFactory.httpSdkService

    /**
     * Starts empty and is replaced by the whole list after each successful store-list load.
     */
    private val _storeList = MutableStateFlow<List<StoreListResp>>(emptyList())
    val storeList = _storeList.asStateFlow()

    private val _currentSelectStore = MutableStateFlow<StoreListResp?>(null)
    val currentSelectStore = _currentSelectStore.asStateFlow()

    /**
     * This shared flow has no replay, so only collectors active at emit time see Loading or the
     * result flag; a failed load emits Success(false) rather than an error state.
     */
    private val _storeListLoading = MutableSharedFlow<NetResource<Boolean>>()
    val storeListLoading = _storeListLoading.asSharedFlow()

    private val _isEmpty = MutableSharedFlow<Boolean>()
    val isEmpty = _isEmpty.asSharedFlow()

    /**
     *选择的店铺ID
     */
    var currentStoreId = ""

    /**
     * 请求店铺列表
     */
    fun requestStoreList() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestStoreList()
        }.asNetworkRes(
            onLoading = {
                _storeListLoading.emit(NetResource.Loading)
            },
            onSuccess = {
                val list = it ?: emptyList()
                val dataId: String = if (list.isNotEmpty()) {
                    val resp = list[0]
                    val dataId = resp.dataId
                    // The id for the detail request prefers the explicitly chosen id and falls
                    // back to the selected store's id.
                    var storeId: String? = currentStoreId
                    if (storeId.isNullOrBlank()) {
                        storeId = _currentSelectStore.value?.dataId
                    }
                    // 尚未选择店铺时默认选中第一个
                    if (currentStoreId.isBlank()) {
                        // The selection defaults to the first store only while no id is set; later
                        // loads keep the existing choice.
                        currentStoreId = dataId
                        _currentSelectStore.emit(resp)
                    }
                    storeId.safely()
                } else {
                    ""
                }
                if (!dataId.isBlank()) {
                    requestStoreDetail(dataId)
                }
                _storeList.emit(list)
                _storeListLoading.emit(NetResource.Success(true))
            },
            onFail = { code, msg ->
                _storeListLoading.emit(NetResource.Success(false))
            }
        )
    }

    private fun requestStoreDetail(orderId: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestStoreDetail(orderId)
        }.asNetworkRes(
            onLoading = {

            },
            onSuccess = {

            },
            onFail = { code, msg -> }
        )
    }

    /**
     * 店铺库存商品分页列表
     */
    val storeGoodsList: Flow<PagingData<GoodsStockRespList>> by lazy {
        // Each page holds 20 items, matching the size sent in the request; cachedIn keeps loaded
        // pages across collectors for the ViewModel's lifetime.
        Pager(PagingConfig(pageSize = 20)) { BasePagingFactory(::requestGoodsStock) }
            .flow.cachedIn(viewModelScope)
    }

    /**
     * 请求商品列表
     */
    private suspend fun requestGoodsStock(page: Int): List<GoodsStockRespList> {
        return try {
            // With no store chosen yet, the page is empty and no network call is made.
            if (currentStoreId.isBlank()) {
                return emptyList()
            }
            val stockGoodsReq = StockGoodsReq(page, 20, currentStoreId)
            val baseResp = sdkService.requestGoodsStock(page, 20, stockGoodsReq)
            val resp: GoodsStockResp? = baseResp.data
            val i = resp?.total ?: 0
            // A total of 0 marks the store as having no stock goods; any other total, on any page,
            // emits false.
            _isEmpty.emit(i == 0)
            resp?.data.safely()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so paging and scope cancellation still stop the coroutine
            // instead of being shown as an error.
            throw e
        } catch (e: Exception) {
            // Any other exception shows its message and is turned into an empty page, so no error
            // reaches the pager.
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return emptyList()
        }
    }

    /**
     * 更新当前选中的店铺
     */
    fun emitDataToCurrentStore(data: StoreListResp) = viewModelScope.launch {
        // Only the selected store changes here; currentStoreId, which the goods pager reads, is
        // left as it is.
        _currentSelectStore.emit(data)
    }

}
