/*
 * Pages through the selected store's products whose bind status is false, and reports how many
 * items have been loaded so far. goodsList builds a Pager whose factory calls requestBindPage for
 * each page. That method resets the count on page 1, fetches up to 20 items, adds them to the
 * count and emits it on productTotal. Set currentStoreId before collecting, because a blank id
 * yields empty pages. Request errors show a toast and yield an empty page, while cancellation is
 * rethrown.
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

class UnBindVm : BaseViewModel() {

    private val sdkService: HttpSdkService = ApiFactory.httpSdkService

    /**
     * Running sum of items loaded so far, not a server total (requests send isCount = false);
     * it starts again whenever the first page is loaded.
     */
    private var totalItemCount = 0

    var currentStoreId = ""

    /**
     * With no replay, a count emitted while nothing collects productTotal is not delivered later.
     */
    private val _productTotal = MutableSharedFlow<Int>()
    val productTotal: SharedFlow<Int> = _productTotal.asSharedFlow()

    /**
     * Lazy, so one Pager is built per view model; cachedIn keeps loaded pages in viewModelScope
     * and shares them across collectors.
     */
    val goodsList: Flow<PagingData<BindPageData>> by lazy {
        Pager(
            PagingConfig(
                pageSize = 20,
            )
        ) {
            BasePagingFactory(::requestBindPage)
        }.flow.cachedIn(viewModelScope)
    }

    private suspend fun requestBindPage(page: Int): List<BindPageData> {
        // Example: pages of 20 and 7 items emit 20, then 27; reloading page 1 restarts from 0.
        if (page == 1) totalItemCount = 0
        return try {
            if (currentStoreId.isBlank()) {
                _productTotal.emit(totalItemCount)
                emptyList()
            } else {
                val pageData = sdkService.requestBindPage(
                    page,
                    20,
                    BindPageReq(
                        bindStatus = false,
                        start = page,
                        limit = 20,
                        storeId = currentStoreId
                    )
                ).data?.data.safely()
                totalItemCount += pageData.size
                _productTotal.emit(totalItemCount)
                pageData.safely()
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled load stops, rather than being reported as a failure with an
            // empty page.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // The unchanged count is still emitted so observers get an update on failure.
            _productTotal.emit(totalItemCount)
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            emptyList()
        }
    }
}
