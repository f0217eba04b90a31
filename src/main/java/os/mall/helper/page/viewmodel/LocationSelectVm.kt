/*
 * ViewModel for a map location picker that turns coordinates into address data, turns an address
 * into coordinates, and streams the device's own position, each exposed as a read-only StateFlow
 * for the screen to collect. Reverse lookups are debounced through a single stored job. Device
 * updates start only after requestLocationUpdates is called. onCleared unregisters the listener
 * and cancels any pending lookup.
 */
package os.mall.helper.page.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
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
import os.basic.model.req.InitSubmitReq
import os.basic.model.resp.intergrate.LocationByLatLngResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.MailBasic

class LocationSelectVm : BaseViewModel() {
    // 是否默认移动到自己位置
    var isAutoMoveCamera = true

    var initSubmitReq = InitSubmitReq()

    private val _initSubmit = MutableSharedFlow<NetResource<Boolean>>()
    val initSubmit: SharedFlow<NetResource<Boolean>> = _initSubmit.asSharedFlow()

    private val _searchLocationByLatLng = MutableStateFlow<LocationByLatLngResp?>(null)
    val searchLocationByLatLng: StateFlow<LocationByLatLngResp?> = _searchLocationByLatLng.asStateFlow()

    private val _searchAddressLatLng = MutableStateFlow<LatLng?>(null)
    val searchAddressLatLng: StateFlow<LatLng?> = _searchAddressLatLng.asStateFlow()

    private val _locationChanged = MutableStateFlow<TencentLocation?>(null)
    val locationChanged: StateFlow<TencentLocation?> = _locationChanged.asStateFlow()

    private var searchAddressJob: Job? = null

    /**
     * Debounce example: calls at 0 ms and 400 ms cancel the first job, so only the second sends a
     * request, at about 1400 ms.
     */
    fun requestSearchAddressInfo(lng: Double, lat: Double) {
        // 取消上一次查询，延迟 1 秒后再请求
        searchAddressJob?.cancel()
        searchAddressJob = viewModelScope.launch {
            delay(1000)
            NetworkHelper.createRequest {
                ApiFactory.httpSdkService.requestLocationByLatLng(lng, lat)
            }.asNetworkRes({}, {
                // A StateFlow emits only when the new value differs from the current one, so an
                // equal response does not notify collectors again.
                _searchLocationByLatLng.emit(it)
            }, { _, _ -> })
        }
    }

    /**
     * Each call launches its own job and returns it to the caller; earlier searches are not
     * cancelled here.
     */
    fun requestSearchLocationByName(address: String) = viewModelScope.launch {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestSearchLocationByAddress(address)
        }.asNetworkRes({}, {
            // A null body emits nothing, so collectors keep seeing the previous coordinate.
            it?.let {
                _searchAddressLatLng.emit(LatLng(it.lat, it.lng))
            }
        }, { _, _ -> })
    }

    private val tencentLocationManager = TencentLocationManager.getInstance(MailBasic.getApplicationContext())
    /**
     * Updates are requested every 5000 ms at the administrative-area request level, with GPS and
     * direction allowed.
     */
    private val locationRequest = TencentLocationRequest.create()
        .setInterval(5000)
        .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
        .setAllowGPS(true)
        .setAllowDirection(true)
        .setLocMode(10)

    private val tencentLocationListener = object : TencentLocationListener {
        // Only non-null results are published; the error and reason arguments are not read.
        override fun onLocationChanged(locResult: TencentLocation?, error: Int, reason: String?) {
            locResult?.let {
                _locationChanged.value = it
            }
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

        }
    }

    fun requestLocationUpdates() {
        // Passing the main Looper makes the SDK invoke the listener on the main thread.
        tencentLocationManager.requestLocationUpdates(locationRequest, tencentLocationListener, Looper.getMainLooper())
    }

    override fun onCleared() {
        super.onCleared()
        // The manager comes from getInstance, so the listener must be removed here to stop updates
        // once the ViewModel is gone.
        tencentLocationManager.removeUpdates(tencentLocationListener)
        searchAddressJob?.cancel()
        searchAddressJob = null
    }

}
