/*
 * Loads the logistics view of one order: the delivery address, the list of packets, the item
 * details and the tracking steps of one packet. Each request runs in its own coroutine on
 * Dispatchers.IO and writes into a private MutableStateFlow, which is exposed as a read-only
 * StateFlow. requestOrderPacket chains the others: a successful packet response starts the
 * detail-list load and, when there is at least one packet, the tracking request for the first one.
 * requestOrderMaster runs on its own.
 */
package os.mall.helper.page.dialog.sheet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import os.basic.components.view.BaseViewModel
import os.basic.model.bean.DeliveryAddress
import os.basic.model.resp.Track
import os.basic.model.resp.TrackingInfoResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderPacketResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral

class LogisticsInfoViewModel : BaseViewModel() {
    private val _trackList = MutableStateFlow(emptyList<Track>())
    val trackList: StateFlow<List<Track>> = _trackList.asStateFlow()

    private val _deliveryAddress = MutableStateFlow<DeliveryAddress?>(null)
    val deliveryAddress: StateFlow<DeliveryAddress?> = _deliveryAddress.asStateFlow()

    private val _orderPacket = MutableStateFlow(emptyList<OrderPacketResp>())
    val orderPacket: StateFlow<List<OrderPacketResp>> = _orderPacket.asStateFlow()

    private val _orderDetail = MutableStateFlow(emptyList<OrderDetailResp>())
    val orderDetail: StateFlow<List<OrderDetailResp>> = _orderDetail.asStateFlow()

    /**
     * Set from the tracking response just before trackList emits, so a collector reacting to a new
     * track list reads the matching phone; it is a plain var, not a flow, so changes are not
     * observed.
     */
    var courierPhone: String = ""


    /**
     * Sends the packet's expressCode, expressData and expressVerify; on failure it shows the
     * message and emits an empty list so tracks from an earlier packet are cleared.
     */
    fun requestIntegrateTrackingInfo(data: OrderPacketResp): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val networkRes = NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestIntegrateTrackingInfo(
                    data.expressCode,
                    data.expressData,
                    data.expressVerify,
                )
            }
            networkRes.asNetworkRes({}, onSuccess = { resp: TrackingInfoResp? ->
                courierPhone = resp?.courierPhone.safely()
                val list = (resp?.trackList ?: emptyList<Track>())
                _trackList.emit(list)
            }, onFail = { _, message ->
                // Toasts must be shown on the main thread
                withContext(Dispatchers.Main) {
                    showGeneral(message)
                }
                _trackList.emit(emptyList())
            })
        }

    fun requestOrderMaster(orderId: String): Job =
        viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
            val networkRes = NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestOrderMaster(orderId)
            }
            networkRes.asNetworkRes({}, onSuccess = { resp ->
                resp?.let {
                    // Only userDeliveryAddress is kept; a null response or a failure leaves the
                    // previous address in place.
                    _deliveryAddress.emit(it.userDeliveryAddress)
                }
            }, onFail = { _, _ ->

            })
        }

    fun requestOrderPacket(orderId: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val networkRes = NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestOrderPacket(orderId)
            }
            networkRes.asNetworkRes(onSuccess = { data: List<OrderPacketResp>? ->
                requestDetailList(orderId)
                data?.let {
                    // Select the first packet and load its tracking info
                    if (it.isNotEmpty()) {
                        val firstPacket: OrderPacketResp = data[0]
                        // Marked before the list is emitted, so the first packet already shows as
                        // selected when observers receive the list.
                        firstPacket.isSelected = true
                        requestIntegrateTrackingInfo(firstPacket)
                    }
                    // A null response emits nothing and keeps the previous packet list.
                    _orderPacket.emit(it)
                }
            }, onFail = { _, _ ->

            })
        }

    /**
     * Called only from requestOrderPacket's success path; a null response becomes an empty list.
     */
    private fun requestDetailList(orderId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val networkRes = NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDetailList(orderId)
        }
        networkRes.asNetworkRes({}, onSuccess = { data: List<OrderDetailResp>? ->
            _orderDetail.emit(data ?: emptyList())
        }, onFail = { _, _ ->

        })
    }
}
