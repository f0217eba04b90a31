/*
 * Backs a guide page with a Tencent location feed, address lookups and a submit call, exposing
 * each result as a StateFlow or SharedFlow for the UI to collect. Network calls go through
 * NetworkHelper.createRequest and asNetworkRes, whose three callbacks handle start, success and
 * error. The location listener writes fixes into locationChanged only after requestLocationUpdates
 * has been called, and onCleared unregisters it.
 */
package os.mall.helper.page.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.bean.SingleSelectData
import os.basic.model.req.InitSubmitReq
import os.basic.model.resp.intergrate.LocationByLatLngResp
import os.basic.model.resp.setting.AddressListResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.MailBasic

class GuideVm : BaseViewModel() {

    var initSubmitReq = InitSubmitReq()

    // 腾讯地图定位服务
    private val tencentLocationManager: TencentLocationManager =
        TencentLocationManager.getInstance(MailBasic.getApplicationContext())
    // 定位请求对象Task
    private val locationRequest: TencentLocationRequest =
        TencentLocationRequest.create().apply {
            // Updates are requested every 5000 ms; the other fields are passed to the SDK as
            // given.
            interval = 5000L
            requestLevel = 3
            isAllowGPS = true
            isAllowDirection = true
            locMode = 10
        }
    // 定位回调,有结果时更新 locationChanged
    private val tencentLocationListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
            // Null fixes are dropped, so locationChanged keeps the last real location.
            // _locationChanged is declared further down but is only read when a callback fires,
            // after construction has finished.
            p0?.let { _locationChanged.value = it }
        }
        override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
        }
    }

    // 当前是否是企业(保存在内存中,不存储本地)
    private val _isEnterprise = MutableStateFlow(true)
    val isEnterPrise : StateFlow<Boolean> = _isEnterprise.asStateFlow()
    /**
     * Only held in memory, so the value resets to true with each new ViewModel.
     */
    fun emitDataToIsEnterprise(data : Boolean){
        _isEnterprise.value = data
    }

    // 获取配送方式 getDeliveryType 反馈(过滤掉none)
    private val _deliveryTypeSupport = MutableStateFlow<List<SingleSelectData>>(listOf())
    val deliveryTypeSupport = _deliveryTypeSupport.asStateFlow()
    fun requestDeliveryType() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest(transform = { ApiFactory.httpSdkService.requestDeliveryType() }).asNetworkRes({
            //这里可以将UI层面的loading触发放在这里,如果会闪就放在Start的时机
        }, { t ->
            //先清空选择
            t?.forEach { it.isSelected = false }
            // Every item is deselected before filtering, so the UI starts with nothing chosen; a
            // null response becomes an empty list rather than an error.
            _deliveryTypeSupport.emit(t?.filter { it.value != "none" }?: emptyList())
        }, { _, _ ->

        })
    }

    // 地址列表
    private val _addressList = MutableSharedFlow<NetResource<List<AddressListResp>>>()
    val addressList : SharedFlow<NetResource<List<AddressListResp>>> = _addressList.asSharedFlow()

    // 获取腾讯位置服务SearchLatLng 信息(根据经纬度反编码地址信息),传递参数Long,Lat
    private val _searchLocationByLatLng = MutableStateFlow<LocationByLatLngResp?>(null)
    val searchLocationByLatLng : StateFlow<LocationByLatLngResp?> = _searchLocationByLatLng.asStateFlow()
    private var searchAddressJob: Job? = null
    /**
     * Debounced: each call cancels the pending job and waits 1000 ms, so only the last call within
     * a second reaches the network. For example, three calls 300 ms apart send one request, about
     * 1 s after the third.
     */
    fun requestSearchAddressInfo(lng : Double,lat : Double) {
        searchAddressJob?.cancel()
        searchAddressJob = viewModelScope.launch {
            delay(1000)
            NetworkHelper.createRequest(transform = { ApiFactory.httpSdkService
                .requestLocationByLatLng(lng,lat)}).asNetworkRes(
                {
                    //这里可以将UI层面的loading触发放在这里,如果会闪就放在Start的时机
                }, {
                    _searchLocationByLatLng.emit(it)
                }, { _, _ ->
                })
        }
    }

    // isAutoMoveCamera 当前是否需要自动定位并移动当前位置
    var isAutoMoveCamera = true

    // 当前页面是否允许跳转(发送initSubmit 信号)
    private val _initSubmit = MutableSharedFlow<NetResource<Boolean>>()
    val initSubmit = _initSubmit.asSharedFlow()
    /**
     * Loading, Success(true) and Error(code, message) go to a SharedFlow with no replay, so a
     * collector that is not subscribed when the result arrives misses it.
     */
    fun requestInitSubmit() = viewModelScope.launch(Dispatchers.IO) {
        // initSubmitReq is read when the request runs, so callers must fill it in before calling.
        NetworkHelper.createRequest(transform = { ApiFactory.httpSdkService
            .requestInitSubmit(initSubmitReq)}).asNetworkRes(
            {_initSubmit.emit(NetResource.Loading)}, {_initSubmit.emit(NetResource.Success(true)) }, { code, message ->  _initSubmit.emit(NetResource.Error(code, message)) })
    }

    // 根据地址搜索经纬度信息
    private val _searchAddressLatLng = MutableStateFlow<LatLng?>(null)
    val searchAddressLatLng = _searchAddressLatLng.asStateFlow()
    fun requestSearchLocationByName(address : String) = viewModelScope.launch {
        NetworkHelper.createRequest(transform = { ApiFactory.httpSdkService
            .requestSearchLocationByAddress(address)}).asNetworkRes(
            { }, { it ->
                it?.let { _searchAddressLatLng.emit(LatLng(it.lat, it.lng))}
            }, {_, _ ->

            })
    }

    // 开始定位,监听定位
    fun requestLocationUpdates(){
        // Callbacks are delivered on the main looper, so the listener's StateFlow writes happen on
        // the main thread.
        tencentLocationManager.requestLocationUpdates(locationRequest,tencentLocationListener,Looper.getMainLooper())
    }
    private val _locationChanged = MutableStateFlow<TencentLocation?>(null)
    val locationChanged = _locationChanged.asStateFlow()

    override fun onCleared() {
        // Unregisters before the scope is torn down, so no fixes arrive after the ViewModel is
        // cleared.
        tencentLocationManager.removeUpdates(tencentLocationListener)
        super.onCleared()
    }


}
