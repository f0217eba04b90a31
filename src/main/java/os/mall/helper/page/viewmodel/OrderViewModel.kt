/*
 * Backs several merchant order list screens and a pickup code check, with one region per order
 * category. Each region pairs a page counter StateFlow, a suspend loader that fetches 20 records
 * for a page from ApiFactory.httpSdkService, a lazily built Pager whose source factory is handed
 * this view model, and a flag or flow that reports the server total for empty-state handling.
 * Every loader records the page first, then maps the response code to a list, then updates the
 * category's total flag. Cancellation is rethrown, and any other exception becomes an empty page.
 */
package os.mall.helper.page.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.OrderCheckReq
import os.basic.model.resp.order.ManagerOrderResp.ManagerOrderData
import os.basic.model.resp.order.OrderCheckDetail
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.network.ApiFactory
import os.basic.network.tokenInvalidity
import os.basic.tools.e
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showToast
import kotlinx.coroutines.CancellationException
import os.basic.network.NetworkRepErrorParser
import os.basic.tools.toast.showGeneral

class OrderViewModel : BaseViewModel() {
    /**
     * Kept internal rather than private so that code outside the class in the same module, such as
     * pickupVerifyByCode, can emit the verification result that screens collect through
     * isVerifySuccess.
     */
    internal val _isVerifySuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isVerifySuccess: SharedFlow<NetResource<Boolean>> = _isVerifySuccess.asSharedFlow()

    /**
     * Starts pickupVerifyByCode on Dispatchers.IO inside viewModelScope, passing this view model
     * along, and returns the Job, so the work is cancelled when the view model is cleared.
     */
    fun requestPickupVerifyByCode(verifyCode: String) = viewModelScope.launch(Dispatchers.IO) {
        pickupVerifyByCode(verifyCode, this@OrderViewModel)
    }

    //region 全部订单

    private val _allOrderCurrentPage = MutableStateFlow(0)
    /**
     * Holds the last page number passed to requestAllOrder. It is set before the request runs, so
     * it changes even when the load later fails.
     */
    val allOrderCurrentPage: StateFlow<Int> = _allOrderCurrentPage.asStateFlow()

    /**
     * Asks for the given page with a page size of 20, matching the PagingConfig below. Code 04003
     * emits false to tokenInvalidity, 000000 returns the server list with safely() applied to the
     * nullable value, and 999999 toasts the server description. Every other code yields an empty
     * list.
     */
    internal suspend fun requestAllOrder(page: Int): List<ManagerOrderData> {
        _allOrderCurrentPage.emit(page)
        try {
            val resp = ApiFactory.httpSdkService.requestManagerOrder(page, 20)
            // The total is read from the body before the code is checked, so a non-success
            // response that carries a total still moves the empty flag.
            val total = resp.data?.total?.toInt() ?: 0
            val result = when (resp.code) {
                    "04003" -> {
                        // token失效
                        tokenInvalidity.emit(false)
                        listOf()
                    }

                    "000000" -> {
                        // 请求成功
                        resp.data?.data.safely()
                    }

                    "999999" -> {
                        // 服务器异常
                        showToast(resp.desc)
                        listOf()

                    }

                    else -> listOf()
                }
            when {
                // Starting from -1, a first page with total 1 adds 2 and gives 1, and a total of
                // 20 adds 20 and gives 19. A second page that again reports 20 gives 39. A total
                // of 0 always resets the flag to 0.
                total == 0 -> isAllOrderListEmpty.value = 0
                total == 1 -> isAllOrderListEmpty.value += total + 1
                else -> isAllOrderListEmpty.value += total
            }
            return result
        } catch (e: CancellationException) {
            // Rethrown so that Paging or scope cancellation ends the coroutine instead of falling
            // into the generic catch and producing an empty page.
            throw e
        } catch (e: Exception) {
            // Any other exception shows its message, yields an empty page and leaves the empty
            // flag and the result unchanged.
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Built on first access. cachedIn(viewModelScope) shares the loaded PagingData among
     * collectors and keeps it for as long as the view model lives.
     */
    val allOrderPager: Flow<PagingData<ManagerOrderData>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = AllOrderPagerFactory(this)
        ).flow.cachedIn(viewModelScope)
    }
    
    /**
     * Stays at -1 until a response arrives. After that it is 0 only when the latest reported total
     * was 0, and otherwise it is a running sum of totals.
     */
    val isAllOrderListEmpty = MutableStateFlow(-1)

    //endregion

    //region 待付款订单

    private val _waitPayOrderCurrentPage = MutableStateFlow(0)
    val waitPayOrderCurrentPage: StateFlow<Int> = _waitPayOrderCurrentPage.asStateFlow()
    /**
     * Same flow as requestAllOrder, using the pending payment endpoint and its own counter and
     * flag.
     */
    internal suspend fun requestOrderPayPage(page: Int): List<ManagerOrderData> {
        _waitPayOrderCurrentPage.emit(page)
        try {
            val resp = ApiFactory.httpSdkService.requestOrderPayPage(page, 20)
            val total = resp.data?.total?.toInt() ?: 0
            val result = when (resp.code) {
                    "04003" -> {
                        // token失效
                        tokenInvalidity.emit(false)
                        listOf()
                    }

                    "000000" -> {
                        // 请求成功
                        resp.data?.data.safely()
                    }

                    "999999" -> {
                        // 服务器异常
                        showToast(resp.desc)
                        listOf()

                    }

                    else -> listOf()
                }

            when {
                // Same arithmetic as the all orders flag: 0 resets, a total of 1 adds 2, and any
                // other total is added as is.
                total == 0 -> isWaitPayOrderListEmpty.value = 0
                total == 1 -> isWaitPayOrderListEmpty.value += total + 1
                else -> isWaitPayOrderListEmpty.value += total
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Lazily created pager for the pending payment list, cached in viewModelScope.
     */
    val orderPayPage: Flow<PagingData<ManagerOrderData>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = OrderPayPageFactory(this)
        ).flow.cachedIn(viewModelScope)
    }
    
    /**
     * Starts at -1, meaning no response yet.
     */
    val isWaitPayOrderListEmpty = MutableStateFlow(-1)

    //endregion

    //region 待发货订单

    private val _shipmentOrderCurrentPage = MutableStateFlow(0)
    val shipmentOrderCurrentPage: StateFlow<Int> = _shipmentOrderCurrentPage.asStateFlow()
    /**
     * Same flow as requestAllOrder for the shipment endpoint, feeding shipmentOrderCurrentPage and
     * isShipmentOrderListEmpty.
     */
    internal suspend fun requestShipmentPage(page: Int): List<ManagerOrderData> {
        _shipmentOrderCurrentPage.emit(page)
        try {
            val resp = ApiFactory.httpSdkService.requestShipmentPage(page, 20)
            val total = resp.data?.total?.toInt() ?: 0
            val result = when (resp.code) {
                    "04003" -> {
                        // token失效
                        tokenInvalidity.emit(false)
                        listOf()
                    }

                    "000000" -> {
                        // 请求成功
                        resp.data?.data.safely()
                    }

                    "999999" -> {
                        // 服务器异常
                        showToast(resp.desc)
                        listOf()

                    }

                    else -> listOf()
                }

            when {
                total == 0 -> isShipmentOrderListEmpty.value = 0
                total == 1 -> isShipmentOrderListEmpty.value += total + 1
                else -> isShipmentOrderListEmpty.value += total
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Lazily created pager for the shipment list, cached in viewModelScope.
     */
    val orderShipmentPage: Flow<PagingData<ManagerOrderData>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = OrderShipmentPageFactory(this)
        ).flow.cachedIn(viewModelScope)
    }
    
    val isShipmentOrderListEmpty = MutableStateFlow(-1)

    //endregion

    //region 已完成订单

    private val _completedOrderCurrentPage = MutableStateFlow(0)
    val completedOrderCurrentPage: StateFlow<Int> = _completedOrderCurrentPage.asStateFlow()
    /**
     * Same flow as requestAllOrder for the completed endpoint, except that the returned list is
     * filtered after the flag is updated.
     */
    internal suspend fun requestCompletedPage(page: Int): List<ManagerOrderData> {
        _completedOrderCurrentPage.emit(page)
        try {
            val resp = ApiFactory.httpSdkService.requestCompletedPage(page, 20)
            val total = resp.data?.total?.toInt() ?: 0
            val result = when (resp.code) {
                    "04003" -> {
                        // token失效
                        tokenInvalidity.emit(false)
                        listOf()
                    }

                    "000000" -> {
                        // 请求成功
                        resp.data?.data.safely()
                    }

                    "999999" -> {
                        // 服务器异常
                        showToast(resp.desc)
                        listOf()

                    }

                    else -> listOf()
                }

            when {
                // The flag uses the unfiltered server total, so it can be positive while the
                // filtered page is shorter than 20 or empty.
                total == 0 -> isCompleteOrderListEmpty.value = 0
                total == 1 -> isCompleteOrderListEmpty.value += total + 1
                else -> isCompleteOrderListEmpty.value += total
            }
            // only delivered orders are shown as completed
            return result.filter { it.orderStatus == OrderMasterStatusType.DELIVERED.statusCode }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Lazily created pager for the completed list, cached in viewModelScope.
     */
    val orderCompletedPage: Flow<PagingData<ManagerOrderData>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = OrderCompletedPageFactory(this)
        ).flow.cachedIn(viewModelScope)
    }

    val isCompleteOrderListEmpty = MutableStateFlow(-1)

    //endregion

    //region 待核销订单

    private val _verifyOrderCurrentPage = MutableStateFlow(0)
    val verifyOrderCurrentPage: StateFlow<Int> = _verifyOrderCurrentPage.asStateFlow()
    /**
     * Same response handling as the other order loaders, but the flag update further down differs:
     * it adds total + 1 whatever the total is.
     */
    internal suspend fun requestVerifyPage(page: Int): List<ManagerOrderData> {
        _verifyOrderCurrentPage.emit(page)
        try {
            val resp = ApiFactory.httpSdkService.requestVerifyPage(page, 20)
            val total = resp.data?.total?.toInt() ?: 0
            val result = when (resp.code) {
                "04003" -> {
                    // token失效
                    tokenInvalidity.emit(false)
                    listOf()
                }

                "000000" -> {
                    // 请求成功
                    resp.data?.data.safely()
                }

                "999999" -> {
                    // 服务器异常
                    showToast(resp.desc)
                    listOf()

                }

                else -> listOf()
            }

            // Adds total + 1, so from -1 a total of 3 gives 3 on the first page. A total of 0
            // sets the flag back to 0.
            isVerifyOrderListEmpty.value = if (total == 0) 0 else isVerifyOrderListEmpty.value + (total + 1)
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Lazily created pager for the verification list, cached in viewModelScope.
     */
    val orderVerifyPage: Flow<PagingData<ManagerOrderData>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = OrderVerifyPageFactory(this)
        ).flow.cachedIn(viewModelScope)
    }

    val isVerifyOrderListEmpty = MutableStateFlow(-1)

    //endregion

    //region 盘点单

    private val _checkOrderCurrentPage = MutableStateFlow(0)
    val checkOrderCurrentPage: StateFlow<Int> = _checkOrderCurrentPage.asStateFlow()
    /**
     * Returns stock check detail rows rather than orders. Each returned record's details are
     * flattened into one list, so a page can hold more or fewer than 20 rows.
     */
    internal suspend fun requestCheckPage(page: Int): List<OrderCheckDetail> {
        _checkOrderCurrentPage.emit(page)
        try {
            val detailsList = ArrayList<OrderCheckDetail>()
            // Page and size are also sent as strings in the request body. The third argument is
            // what separates this call from the refund loader, which passes 2 to the same
            // endpoint.
            val reqCheck = OrderCheckReq(page.toString(), "20", 1)
            val resp = ApiFactory.httpSdkService.requestCheckPage(page, 20, reqCheck)
            val count = resp.data?.total?.toInt() ?: 0
            // The list is flattened before the code is checked, but only the 000000 branch returns
            // it. Every other branch discards it.
            resp.data?.data.safely().forEach {
                detailsList.addAll(it.details.safely())
            }
            val result = when (resp.code) {
                    "04003" -> {
                        // token失效
                        tokenInvalidity.emit(false)
                        listOf()
                    }

                    "000000" -> {
                        // 请求成功
                        (detailsList).map {
                            // map is used only for its side effect, so the same detail objects
                            // that are returned carry orderStatus 1.
                            it.orderStatus = 1
                        }
                        detailsList
                    }

                    "999999" -> {
                        // 服务器异常
                        showToast(resp.desc)
                        listOf()

                    }

                    else -> listOf()
                }
            e(
                count, "这里是总量"
            )
            // Emits the raw total on every load. Because the flow has no replay, a screen sees it
            // only if it is collecting at that moment.
            isCheckOrderListEmpty.emit(count)
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Lazily created pager for check detail rows, cached in viewModelScope.
     */
    val orderCheckPage: Flow<PagingData<OrderCheckDetail>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = OrderCheckPageFactory(this)
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Has no initial value and no replay, unlike the StateFlow flags of the other regions.
     */
    val isCheckOrderListEmpty = MutableSharedFlow<Int>()

    //endregion

    //region 退货单

    private val _refundOrderCurrentPage = MutableStateFlow(0)
    val refundOrderCurrentPage: StateFlow<Int> = _refundOrderCurrentPage.asStateFlow()
    /**
     * Mirrors requestCheckPage on the same endpoint with body type 2, and tracks emptiness with
     * the additive StateFlow scheme instead of a SharedFlow.
     */
    internal suspend fun requestRefundPage(page: Int): List<OrderCheckDetail> {
        _refundOrderCurrentPage.emit(page)
        try {
            val detailsList = ArrayList<OrderCheckDetail>()
            val reqCheck = OrderCheckReq(page.toString(), "20", 2)
            val resp = ApiFactory.httpSdkService.requestCheckPage(page, 20, reqCheck)
            val count = resp.data?.total?.toInt() ?: 0
            resp.data?.data.safely().forEach {
                detailsList.addAll(it.details.safely())
            }
            val result = when (resp.code) {
                    "04003" -> {
                        // token失效
                        tokenInvalidity.emit(false)
                        listOf()
                    }

                    "000000" -> {
                        // 请求成功
                        (detailsList).map {
                            // Each returned refund row is tagged with orderStatus 4, in place on
                            // the objects in detailsList.
                            it.orderStatus = 4
                        }
                        detailsList
                    }

                    "999999" -> {
                        // 服务器异常
                        showToast(resp.desc)
                        listOf()

                    }

                    else -> listOf()
                }

            when {
                // Same arithmetic as the order flags, applied to the record count reported by the
                // server, not the number of flattened detail rows.
                count == 0 -> isRefundOrderListEmpty.value = 0
                count == 1 -> isRefundOrderListEmpty.value += count + 1
                else -> isRefundOrderListEmpty.value += count
            }
            return result

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showGeneral(NetworkRepErrorParser.getThrowable(e).message)
            return listOf()
        }
    }

    /**
     * Lazily created pager for refund rows, cached in viewModelScope.
     */
    val orderRefundPage: Flow<PagingData<OrderCheckDetail>> by lazy {
        Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = OrderRefundPageFactory(this)
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Starts at -1, meaning no refund response has been handled yet.
     */
    val isRefundOrderListEmpty = MutableStateFlow(-1)

    //endregion

}
