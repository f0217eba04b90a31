/*
 * Loads an order's detail lines, the store's settings channels and two freight quotes, and submits
 * an order's goods to a region channel, each on a coroutine in `viewModelScope` using
 * `Dispatchers.IO`. Each result is published through a flow that the UI collects. All flows except
 * `orderDetail` are `MutableSharedFlow`s with no replay, so a value emitted while nothing is
 * collecting is dropped, and collectors must subscribe before starting a request. `orderDetail` is
 * a `StateFlow` that holds the latest list and starts empty.
 */
package os.mall.helper.page.dialog.sheet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.DeliverRegionGoodsData
import os.basic.model.req.DeliverRegionGoodsReq
import os.basic.model.resp.order.DeliveryFeeResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.store.SettingsChannelsResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class SelectDeliveryTypeVM : BaseViewModel() {

    /**
     * Carries the full request lifecycle: `Loading`, then either `Success` or `Error` with the
     * server code and message.
     */
    private val _settingsChannelsList = MutableSharedFlow<NetResource<List<SettingsChannelsResp>>>()
    val settingsChannelsList = _settingsChannelsList.asSharedFlow()
    /**
     * A failed detail request leaves the previous list in place, because its failure callback
     * emits nothing.
     */
    private val _orderDetail = MutableStateFlow<List<OrderDetailResp>>(emptyList())
    val orderDetail = _orderDetail.asStateFlow()

    private val _isDeliverRegionGoods = MutableSharedFlow<NetResource<Boolean>>()
    val isDeliverRegionGoods = _isDeliverRegionGoods.asSharedFlow()
    private val _freightDaDa = MutableSharedFlow<NetResource<DeliveryFeeResp?>>()
    val freightDaDa = _freightDaDa.asSharedFlow()

    private val _freightSelf = MutableSharedFlow<NetResource<DeliveryFeeResp?>>()
    val freightSelf = _freightSelf.asSharedFlow()

    /**
     * Publishes only on success, with a null body mapped to an empty list; no loading or error
     * state reaches the UI.
     */
    fun requestDetailList(orderId: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDetailList(orderId)
        }.asNetworkRes(onSuccess = {
            val result = it ?: emptyList()
            _orderDetail.emit(result)
        }, onFail = { _, _ ->
        })
    }

    fun requestStoreSettingsChannels() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestStoreSettingsChannels()
        }.asNetworkRes(onLoading = {
            _settingsChannelsList.emit(NetResource.Loading)
        }, onSuccess = {
            val result = it ?: emptyList()

            // The first channel is preselected
            if (result.isNotEmpty()) {
                // Mutates the returned item itself, so collectors receive it already marked. For
                // three channels, index 0 is set to true and the other two keep the values the
                // server sent.
                result[0].isSelected = true
            }

            _settingsChannelsList.emit(NetResource.Success(result))
        }, onFail = { code, message ->
            _settingsChannelsList.emit(NetResource.Error(code, message))
        })
    }

    fun requestDeliverRegionGoods(regionChannel: String, orderId: String, data: List<OrderDetailResp>) =
        viewModelScope.launch(Dispatchers.IO) {

            // Builds one request entry per order line, in the same order as `data`.
            val dataList = data.map {
                // A line with no refund amount is sent as "0.00", and one with no reason is sent
                // with an empty string.
                DeliverRegionGoodsData(it.dataId, it.refundAmount ?: "0.00", it.refundReason ?: "")
            }

            val req = DeliverRegionGoodsReq(dataList, orderId, regionChannel)

            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestDeliverRegionGoods(req)
            }.asNetworkRes(onLoading = {
                _isDeliverRegionGoods.emit(NetResource.Loading)
            }, onSuccess = {
                _isDeliverRegionGoods.emit(NetResource.Success(true))
            }, onFail = { code, message ->
                _isDeliverRegionGoods.emit(NetResource.Error(code, message))
            })
        }


    fun requestFreightDaDa(orderId: String) = viewModelScope.launch(Dispatchers.IO) {

        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestFreightDaDa(orderId)
        }.asNetworkRes(onLoading = {
            _freightDaDa.emit(NetResource.Loading)
        }, onSuccess = {
            _freightDaDa.emit(NetResource.Success(it))
        }, onFail = { code, message ->
            _freightDaDa.emit(NetResource.Error(code, message))
        })
    }

    fun requestFreightSelf(orderId: String) = viewModelScope.launch(Dispatchers.IO) {

        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestFreightSelf(orderId)
        }.asNetworkRes(onLoading = {
            _freightSelf.emit(NetResource.Loading)
        }, onSuccess = {
            _freightSelf.emit(NetResource.Success(it))
        }, onFail = { code, message ->
            _freightSelf.emit(NetResource.Error(code, message))
        })
    }
}
