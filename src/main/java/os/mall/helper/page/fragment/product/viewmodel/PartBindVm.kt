/*
 * Supplies a paged list of bind entries for one store and publishes a running count of the entries
 * kept. goodsList builds a Pager that hands requestBindPage to its paging source. Each request
 * asks for 20 entries, filters them, adds the kept count to totalItemCount and emits that total on
 * productTotal. currentStoreId must be set before loading, or each page comes back empty.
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
import os.basic.tools.componentsext.safelyToInt
import os.basic.tools.toast.showGeneral

class PartBindVm: BaseViewModel() {

    private val sdkService: HttpSdkService = ApiFactory.httpSdkService

    private val _productTotal = MutableSharedFlow<Int>()
    val productTotal: SharedFlow<Int> = _productTotal.asSharedFlow()

    /**
     * A blank id makes requestBindPage emit the current count and return an empty page, with no
     * network call.
     */
    var currentStoreId: String = ""

    private var totalItemCount = 0

    /**
     * lazy builds the Pager once, and cachedIn keeps loaded pages in viewModelScope so collectors
     * share them.
     */
    val goodsList: Flow<PagingData<BindPageData>> by lazy {
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { BasePagingFactory(::requestBindPage) }
        ).flow.cachedIn(viewModelScope)
    }

    private suspend fun requestBindPage(page: Int): List<BindPageData> {

        // A request for page 1 restarts the running count, and later pages add to it.
        if (page == 1) totalItemCount = 0

        try {
            val list = if (currentStoreId.isNotBlank()) {
                sdkService.requestBindPage(
                    page, 20,
                    BindPageReq(true, page, 20, currentStoreId)
                ).data?.data
                    ?.filter {
                        // Keeps only partly bound entries: bindItemCount 2 with itemCount 5 stays,
                        // while 0 or 5 is dropped.
                        it.bindItemCount.safelyToInt() > 0
                                && it.bindItemCount.safelyToInt() < it.itemCount.toInt()
                    }.orEmpty().apply {

                        totalItemCount += size

                        _productTotal.emit(totalItemCount)
                    }
            } else {
                _productTotal.emit(totalItemCount)

                return emptyList()
            }
            return list.safely()

        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of showing it as an error
            // toast.
            throw e
        } catch (e: Exception) {
            // On failure the unchanged count is still emitted and the parsed error is shown, then
            // an empty page is returned.
            _productTotal.emit(totalItemCount)

            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
        }
        return emptyList()
    }

}
