/*
 * Loads a paged list of products whose shelf flag is false and puts chosen products back on shelf.
 * The Pager in productList calls requestManagerOrder for each page, which keeps a running item
 * count and emits it through productTotal. Both shared flows keep no replay, so values emitted
 * while nothing collects are lost.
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
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.SpuShelve
import os.basic.model.req.WaresSpuPageReq
import os.basic.model.resp.ProductList
import os.basic.model.resp.ProductsResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.NetworkRepErrorParser
import os.basic.network.api.HttpSdkService
import os.basic.network.asNetworkRes
import os.basic.network.tokenInvalidity
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast

class OffShelfViewModel : BaseViewModel() {

    /**
     * Page 1 sets this to -1, so a failed first page emits -1 rather than the previous total.
     */
    private var totalItemCount = 0
    private val sdkService: HttpSdkService = ApiFactory.httpSdkService


    private val _isOnShelve = MutableSharedFlow<NetResource<Boolean>>()
    val isOnShelve: SharedFlow<NetResource<Boolean>> = _isOnShelve.asSharedFlow()

    private val _productTotal = MutableSharedFlow<Int>()
    val productTotal: SharedFlow<Int> = _productTotal.asSharedFlow()


    /**
     * Built lazily on first access; cachedIn keeps loaded pages in viewModelScope so a new
     * collector gets them without a reload.
     */
    val productList: Flow<PagingData<ProductList>> by lazy {
        Pager(
                PagingConfig(pageSize = 20), pagingSourceFactory = {
                    BasePagingFactory(this::requestManagerOrder)
                }
        ).flow.cachedIn(viewModelScope)
    }


    /**
     * Page 1 with 20 items moves the count from -1 to 0 to 20, and a following page with 15 items
     * makes it 35. Every branch emits the count; only the "000000" branch returns data, all others
     * return an empty list.
     */
    private suspend fun requestManagerOrder(
            page: Int,
    ): List<ProductList> {

        if (page == 1)
            totalItemCount = -1

        try {
            val req = WaresSpuPageReq(
                spuShelve = SpuShelve(
                    list = listOf(false)
                )
            )
            // The page size of 20 matches PagingConfig's pageSize.
            val resp = sdkService.requestWaresSpuPage(page, 20, req)
            when (resp.code) {
                "000000" -> {
                    // A null data object gives an empty page, which still emits the count.
                    val productList = (resp.data as ProductsResp?)?.data ?: emptyList()
                    if (page == 1)
                        totalItemCount++
                    totalItemCount += productList.size
                    _productTotal.emit(totalItemCount)
                    return productList
                }
                "999999" -> {
                    resp.desc.showToast()
                    _productTotal.emit(totalItemCount)
                }
                "04003" -> {
                    _productTotal.emit(totalItemCount)
                    tokenInvalidity.emit(false)
                }
                else -> {
                    _productTotal.emit(totalItemCount)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancelled paging work ends normally instead of being shown as a network
            // error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            _productTotal.emit(totalItemCount)
        }

        return emptyList()
    }

    /**
     * Runs on Dispatchers.IO; the three lambdas emit Loading, Success(true), or Error with the
     * returned code and description to isOnShelve.
     */
    fun requestOnShelveProduct(dataId: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { sdkService.requestOnShelveProduct(dataId) }.asNetworkRes(
            { _isOnShelve.emit(NetResource.Loading) },
            { _isOnShelve.emit(NetResource.Success(true)) },
            { code, desc -> _isOnShelve.emit(NetResource.Error(code, desc)) }
        )
    }
}
