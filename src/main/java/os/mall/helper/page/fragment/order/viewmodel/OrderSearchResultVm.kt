/*
 * Serves the paged order search and the pickup-verify and print actions behind one order result
 * screen. The caller sets the filter fields and currentPage, then collects allOrderPager, whose
 * paging source calls requestManagerOrder for each page. That function picks an endpoint by
 * currentPage and adds each page's reported total into isOrderListEmpty. Verify and print outcomes
 * go out as Loading, Success or Error on two shared flows with no replay, so a screen that is not
 * collecting at emit time misses them.
 */
package os.mall.helper.page.fragment.order.viewmodel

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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.NetworkRepErrorParser
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast
import os.basic.tools.toast.showToastOnMain
import os.mall.helper.R

class OrderSearchResultVm : BaseViewModel() {

    var orderChannelId: String? = null

    var orderId = ""

    var orderStatusId = ""

    var mobile = ""

    /**
     * Chooses the endpoint: "0" to "4" each map to one request, and any other value sends none, so
     * every page comes back empty with a total of 0.
     */
    var currentPage = ""

    /**
     * Starts at -1, so the first page loaded adds to the counter's current value instead of
     * resetting it.
     */
    var pageIndex = -1

    private val _isVerifySuccess = MutableSharedFlow<NetResource<Boolean>>()

    val isVerifySuccess: SharedFlow<NetResource<Boolean>> = _isVerifySuccess.asSharedFlow()

    private val _isPrintSuccess = MutableSharedFlow<NetResource<Boolean>>()

    val isPrintSuccess: SharedFlow<NetResource<Boolean>> = _isPrintSuccess.asSharedFlow()

    /**
     * Reads the filter fields when each page is requested, so changes to them apply to the next
     * pages loaded. The page size of 20 matches the PagingConfig below.
     */
    private suspend fun requestManagerOrder(page: Int): List<ManagerOrderResp.ManagerOrderData> {
        val resp = try {
            // Only the "0" request takes orderStatusId; the others filter by order id, mobile and
            // channel alone.
            when (currentPage) {
                "0" -> ApiFactory.httpSdkService.requestManagerOrder(
                    page,
                    20,
                    orderStatusId,
                    orderId,
                    mobile,
                    orderChannelId
                )
                "1" -> ApiFactory.httpSdkService.requestOrderPayPage(
                    page,
                    20,
                    orderId,
                    mobile,
                    orderChannelId
                )
                "2" -> ApiFactory.httpSdkService.requestShipmentPage(
                    page,
                    20,
                    orderId,
                    mobile,
                    orderChannelId
                )
                "3" -> ApiFactory.httpSdkService.requestCompletedPage(
                    page,
                    20,
                    orderId,
                    mobile,
                    orderChannelId
                )
                "4" -> ApiFactory.httpSdkService.requestVerifyPage(
                    page,
                    20,
                    orderId,
                    mobile,
                    orderChannelId
                )
                else -> null
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling a page load is not treated as a failed request.
            throw e
        } catch (e: Exception) {
            // A failed request shows its message and returns before the counter and pageIndex are
            // touched.
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return emptyList()
        }

        return try {
            // If this or anything below throws, the outer catch returns an empty list without
            // updating the counter or pageIndex.
            val total = resp?.data?.total?.toInt() ?: 0
            when (resp?.code) {
                "000000" -> {
                    resp.data?.data.safely()
                }
                "999999" -> {
                    // The server's own description is shown as a toast for this code.
                    showToast(resp.desc)
                    emptyList()
                }
                else -> {
                    // Any other code, including a null response from an unknown currentPage, still
                    // runs the counter update below.
                    emptyList()
                }
            }.also {
                // Adds each loaded page's reported total rather than replacing it, and starts over
                // when a page at or before the last loaded one is loaded again, so the value
                // stays 0 only while every page of the current load reported no total. For
                // example, two pages that each report 35 leave 70.
                isOrderListEmpty.value = if (page <= pageIndex) total else isOrderListEmpty.value + total
                pageIndex = page
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun requestPickupVerifyByCode(
        verifyCode: String
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // Runs on the IO dispatcher, which is why the failure toast uses the main-thread variant.
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestPickupVerifyByCode(verifyCode)
        }.asNetworkRes(
            onLoading = {
                _isVerifySuccess.emit(NetResource.Loading)
            },
            onSuccess = {
                _isVerifySuccess.emit(NetResource.Success(true))
            },
            onFail = { code, message ->
                message.showToastOnMain()
                _isVerifySuccess.emit(NetResource.Error(code, message))
            }
        )
    }

    /**
     * Emits Loading once for the whole check-then-print sequence. requestPrint emits nothing while
     * it loads, so the next value is its Success or Error.
     */
    fun requestTenantPrintCheck(orderId: String): Job = viewModelScope.launch {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestTenantPrintCheck()
        }.asNetworkRes(
            onLoading = {
                _isPrintSuccess.emit(NetResource.Loading)
            },
            onSuccess = { printerResp ->
                // Only the first printer entry is checked. An empty or null list or a null flag
                // (no printer set up) is told as cloud printing not on.
                when (printerResp?.firstOrNull()?.useLocalPrint ?: true) {
                    false -> {
                        // Starts a separate job. The final result on isPrintSuccess comes from
                        // that job, not from this one.
                        requestPrint(PrintReq(listOf(orderId)))
                    }
                    true -> {
                        // Success(false) means the check passed but no print was sent, as opposed
                        // to Success(true) from a finished print.
                        _isPrintSuccess.emit(NetResource.Success(false))
                        withContext(Dispatchers.Main) {
                            showGeneral(R.string.cloud_print_close_tip.toStringRes())
                        }
                    }
                }
            },
            onFail = { code, message ->
                _isPrintSuccess.emit(NetResource.Error(code, message))
            }
        )
    }

    /**
     * Only reached from requestTenantPrintCheck after it finds local printing turned off.
     */
    private fun requestPrint(printReq: PrintReq): Job = viewModelScope.launch {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestPrint(printReq)
        }.asNetworkRes(
            onLoading = {
            },
            onSuccess = {
                _isPrintSuccess.emit(NetResource.Success(true))
            },
            onFail = { code, message ->
                _isPrintSuccess.emit(NetResource.Error(code, message))
            }
        )
    }

    /**
     * Built on first access and cached in viewModelScope, so collectors share loaded pages until
     * the ViewModel is cleared.
     */
    val allOrderPager: Flow<PagingData<ManagerOrderResp.ManagerOrderData>> by lazy {
        Pager(
            PagingConfig(20),
            pagingSourceFactory = {
                BasePagingFactory(::requestManagerOrder)
            }
        ).flow
            .cachedIn(viewModelScope)
    }

    /**
     * Holds the summed total of the pages in the current load. A value of 0 means no loaded page
     * reported any orders.
     */
    val isOrderListEmpty = MutableStateFlow(0)

}
