/*
 * Loads an order's shipped counts and item details, looks up express companies, and submits a
 * shipment. Calling requestOrderMapping first fills productsShippedNumMap, then its success path
 * starts requestDetailList, which copies those counts onto each detail item. requestCodeDiscern
 * and requestCompanyList fill two lists of companies. requestDeliverExpressGoods reads those lists
 * to find the company code it sends, so both should be loaded first.
 */
package os.mall.helper.page.dialog.sheet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.DeliverExpressGoodsReq
import os.basic.model.req.DeliveryDetail
import os.basic.model.resp.intergrate.CodeDiscernResp
import os.basic.model.resp.intergrate.sortByAlphabetAndSetFirstSelected
import os.basic.model.resp.order.OrderDetailResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class InputLogisticsVM : BaseViewModel() {

    private val _codeDiscernList = MutableStateFlow(emptyList<CodeDiscernResp>())
    val codeDiscernList = _codeDiscernList.asStateFlow()

    /**
     * This flow has no replay, so a collector that subscribes after a loading, success or error
     * event misses it.
     */
    private val _deliverExpressGoods = MutableSharedFlow<NetResource<Boolean>>()
    val deliverExpressGoods = _deliverExpressGoods.asSharedFlow()

    private val _orderDetail = MutableStateFlow(emptyList<OrderDetailResp>())
    val orderDetail = _orderDetail.asStateFlow()

    private val _companyList = MutableStateFlow(emptyList<CodeDiscernResp>())
    val companyList = _companyList.asStateFlow()

    /**
     * Maps a detail item's dataId to its shipped count. requestOrderMapping writes it and
     * requestDetailList reads it. Keys are overwritten on a later mapping and never removed.
     */
    private val productsShippedNumMap = HashMap<String, Int>()

    private fun requestDetailList(orderId: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestDetailList(orderId) }.asNetworkRes(
            onSuccess = { detailList ->
                val orderDetailList = detailList ?: emptyList()
                var productsCount = 0
                orderDetailList.forEach {
                    productsCount += it.buyCount
                    // Items with no entry count as 0 shipped. With the map {a=2}, items a and b
                    // get 2 and 0.
                    it.shippedNum = productsShippedNumMap[it.dataId] ?: 0
                }
                //产品总数
                _orderDetail.emit(orderDetailList)
            },
            onFail = { _, _ -> }
        )
    }

    fun requestOrderMapping(orderId: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestOrderMapping(orderId) }.asNetworkRes(
            onSuccess = { orderMap ->
                if (orderMap != null) {
                    var countShippedNum = 0
                    // Each value is read as an int, and a key repeated on a later call replaces
                    // the old count.
                    for (map in orderMap.entrySet()) {
                        val mapKey = map.key
                        val mapValue = map.value
                        // The detail list is requested only after the map is filled, so the counts
                        // are current. A null mapping or a failure never loads details.
                        productsShippedNumMap[mapKey] = mapValue.asInt
                        countShippedNum += mapValue.asInt
                    }
                    //已发产品
                    requestDetailList(orderId)
                }
            },
            onFail = { _, _ -> }
        )
    }

    fun requestCodeDiscern(code: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCodeDiscern(code) }.asNetworkRes(
            onSuccess = { codeList ->
                codeList?.let {
                    // A null result keeps the earlier list, and a new result replaces it.
                    _codeDiscernList.emit(it)
                }
            },
            onFail = { _, _ -> }
        )
    }

    fun requestDeliverExpressGoods(
        orderId: String,
        deliveryDetail: List<DeliveryDetail>,
        expressData: String,
        expressName: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        // The company in the name field is sent, whether recognised from the number or picked from
        // the list.
        val expressCompanyCode = (_codeDiscernList.value + _companyList.value)
            .firstOrNull { it.name.trim() == expressName.trim() }?.code.orEmpty()
        // Trimming lets a name " A " match a listed "A", whose code is then sent. Recognised
        // companies come before listed ones, so they win when names repeat. With no match an empty
        // code is sent. The half-second delay on success holds back the Success event.
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDeliverExpressGoods(
                DeliverExpressGoodsReq(
                    expressCompanyCode,
                    expressData,
                    expressName,
                    orderId,
                    deliveryDetail
                )
            )
        }.asNetworkRes(
            onLoading = {
                _deliverExpressGoods.emit(NetResource.Loading)
            },
            onSuccess = {
                delay(500)
                _deliverExpressGoods.emit(NetResource.Success(true))
            },
            onFail = { msg, errorCode ->
                _deliverExpressGoods.emit(NetResource.Error(msg, errorCode))
            }
        )
    }

    /**
     * Of the requests here, only this one adds NetworkHelper's exception handler to its context.
     */
    fun requestCompanyList() = viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
        NetworkHelper.createRequest { ApiFactory.httpSdkService.requestCompanyList() }.asNetworkRes(
            onSuccess = { companyList ->
                companyList?.let {
                    // The list is stored as sortByAlphabetAndSetFirstSelected returns it.
                    _companyList.emit(it.sortByAlphabetAndSetFirstSelected())
                }
            },
            onFail = { _, _ -> }
        )
    }
}
