/*
 * Fetches order-status and channel options for order search on an IO coroutine and publishes each
 * list through its own state flow; the two selected-filter flows are held alongside for the UI.
 */
package os.mall.helper.page.fragment.order.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.model.bean.SingleSelectData
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class OrderSearchVm : BaseViewModel() {

    /**
     * Current selections, where null means no filter; nothing in this class writes them.
     */
    val orderStatusFilter = MutableStateFlow<SingleSelectData?>(null)
    val orderChannelFilter = MutableStateFlow<SingleSelectData?>(null)

    private val _orderStatusList = MutableStateFlow<List<SingleSelectData>>(emptyList())
    val orderStatusList = _orderStatusList

    private val _channelList = MutableStateFlow<List<SingleSelectData>>(emptyList())
    val channelList = _channelList

    /**
     * Copies label, value and description from each item; a null body emits an empty list, and the
     * empty failure handler leaves the previous list unchanged.
     */
    fun requestSearchOrderStatus(): Job = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestSearchOrderStatus()
        }.asNetworkRes(onSuccess = {
            _orderStatusList.emit(it.orEmpty().map { item -> SingleSelectData(item.label, item.value, item.description) })
        }) { _, _ -> }
    }

    /**
     * The description is not copied here; an empty response emits an empty list with nothing
     * selected.
     */
    fun requestSearchChannel(): Job = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestSearchChannel()
        }.asNetworkRes(onSuccess = {
            val list = it.orEmpty().map { item -> SingleSelectData(item.label, item.value) }
            // The first channel is selected by default
            list.firstOrNull()?.isSelected = true
            _channelList.emit(list)
        }) { _, _ -> }
    }
}
