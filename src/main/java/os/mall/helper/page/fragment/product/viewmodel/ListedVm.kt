/*
 * Supplies the shelved-products screen: a Pager calls requestManagerOrder page by page, and each
 * call fetches 20 shelved items and publishes a running item count on productTotal.
 * requestUnShelveProduct sends a separate request and reports its progress on isUnShelve.
 * totalItemCount is shared state that is reset when page 1 loads, so the count adds up only across
 * pages of one refresh. Both flows are SharedFlows with no replay, so a collector misses any value
 * emitted before it subscribes.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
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
import os.basic.network.asNetworkRes
import os.basic.network.tokenInvalidity
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast

class ListedVm : BaseViewModel() {
    /**
     * A page-1 load sets this to -1 and a successful first page adds one back, so pages of 20 and
     * then 7 give -1 + 1 + 20 + 7 = 27.
     */
    private var totalItemCount: Int = 0
    private val sdkService = ApiFactory.httpSdkService
    private val _isUnShelve =
        MutableSharedFlow<NetResource<Boolean>>()
    val isUnShelve = _isUnShelve.asSharedFlow()

    private val _productTotal =
        MutableSharedFlow<Int>()
    val productTotal = _productTotal.asSharedFlow()

    val productList by lazy {
        Pager(PagingConfig(pageSize = 20)) {
            BasePagingFactory<ProductList>(::requestManagerOrder)
        }.flow.cachedIn(viewModelScope)
    }


    /**
     * - 获取已上架商品列表，并更新商品总数
     */
    private suspend fun requestManagerOrder(page: Int): List<ProductList> {
        // If page 1 fails, the total emitted is -1, because the add-back only runs on success.
        if (page == 1) totalItemCount = -1
        try {
            val req = WaresSpuPageReq(
                spuShelve = SpuShelve(list = listOf(true))
            )
            val resp = sdkService.requestWaresSpuPage(page, 20, req)
            if (resp.code == "000000") {
                val data: ProductsResp? = resp.data
                val list = data?.data ?: listOf()
                // The first page adds one back to offset the -1 start; an empty first page gives
                // -1 + 1 + 0 = 0.
                if (page == 1) totalItemCount += 1
                totalItemCount += list.size
                _productTotal.emit(totalItemCount)
                return list
            } else if (resp.code == "999999") {
                showToast(resp.desc)
                _productTotal.emit(totalItemCount)
            } else if (resp.code == "04003") {
                _productTotal.emit(totalItemCount)
                tokenInvalidity.emit(false)
            } else {
                _productTotal.emit(totalItemCount)
            }
            return listOf()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            _productTotal.emit(totalItemCount)
            return listOf()
        }
    }


    /**
     * Launches on IO and returns the Job; isUnShelve gets Loading, then Success(true) or Error
     * with the code and message.
     */
    fun requestUnShelveProduct(dataId: List<String>) =
        viewModelScope.launch(Dispatchers.IO) {
            val flow = NetworkHelper.createRequest {
                sdkService.requestUnShelveProduct(dataId)
            }
            flow.asNetworkRes(
                onLoading = {
                    _isUnShelve.emit(NetResource.Loading)
                },
                onSuccess = {
                    _isUnShelve.emit(NetResource.Success(true))
                },
                onFail = { code: String, msg: String ->
                    _isUnShelve.emit(NetResource.Error(code, msg))
                }
            )
        }


}
