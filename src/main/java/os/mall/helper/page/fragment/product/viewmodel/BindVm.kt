/*
 * Pages through bind entries for the store in currentStoreId and keeps only those whose bound item
 * count equals their item count. It exposes the kept entries as a cached paging flow and pushes a
 * running count of them through productTotal.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.components.view.BaseViewModel
import os.basic.model.req.product.BindPageReq
import os.basic.model.resp.product.BindPageData
import os.basic.network.ApiFactory
import os.basic.network.NetworkRepErrorParser
import os.basic.network.api.HttpSdkService
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral

class BindVm : BaseViewModel() {
    private val sdkService: HttpSdkService = ApiFactory.httpSdkService
    /**
     * Running sum of kept entries across loaded pages. For example, if page 1 keeps 15 of 20
     * entries it emits 15, and if page 2 then keeps 12 it emits 27.
     */
    private var totalItemCount = 0
    private val _productTotal =
        MutableSharedFlow<Int>()
    /**
     * Backed by a shared flow with no replay, so a collector only sees totals emitted while it is
     * collecting.
     */
    val productTotal: SharedFlow<Int> = _productTotal.asSharedFlow()

    /**
     * Built on first access and cached in viewModelScope so collectors share the loaded pages. The
     * page size of 20 matches the size sent in each request.
     */
    val goodsList: Flow<PagingData<BindPageData>> by lazy {
        Pager(config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { BasePagingFactory(::requestBindPage) }).flow.cachedIn(
            viewModelScope
        )
    }

    private suspend fun requestBindPage(page: Int): List<BindPageData> {
        // Page 1 restarts the count, so a refresh does not add to the previous total.
        if (page == 1) {
            totalItemCount = 0
        }
        return try {
            // A blank store id yields an empty page without emitting any total.
            if (currentStoreId.isBlank()) return emptyList()
            val req = BindPageReq(
                true, page, 20, currentStoreId
            )
            val resp = sdkService.requestBindPage(page, 20, req)
            // Only entries whose items are all bound
            val filteredList = safely(resp.data?.data).filter {
                it.bindItemCount == it.itemCount
            }
            totalItemCount += filteredList.size
            _productTotal.emit(totalItemCount)
            return safely(filteredList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Re-emits the unchanged total so observers still get a value, then shows the parsed
            // error message and returns an empty page.
            _productTotal.emit(totalItemCount)
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            emptyList()
        }
    }

    /**
     * Read at every page request, so it must be set before loading starts. Changing it affects
     * only later requests.
     */
    var currentStoreId = ""
}
