/*
 * Lets the user pick a point on a Tencent map and sends its coordinates to a mini program. Map
 * camera moves and location fixes write latitude and longitude as strings into the view model's
 * initSubmitReq, so that object holds the current pick. Location updates start once permission is
 * granted. Each fix reaches the camera only while the view model's isAutoMoveCamera flag is set,
 * so a fix re-centres the map once and then leaves it to the user. The confirm button reads the
 * stored pick, serializes it and both sends and saves the result.
 */
package os.mall.helper.page.activity

import android.Manifest
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.BaseActivity
import os.basic.tools.toJson
import os.basic.tools.componentsext.requestLatLng
import os.basic.tools.componentsext.requestPermission
import os.basic.tools.componentsext.sendMsgToMini
import os.basic.tools.datastore.DataStoreInstance
import os.mall.helper.R
import os.mall.helper.databinding.ActivityLocationSelectBinding
import os.mall.helper.finclip.event.MiniEvent
import os.mall.helper.page.viewmodel.LocationSelectVm

class LocationSelectActivity : BaseActivity(R.layout.activity_location_select) {
    override val binding: ActivityLocationSelectBinding by viewBinding()
    private lateinit var viewModel: LocationSelectVm
    override fun initView(savedInstanceState: Bundle?) {
        // Obtained through ViewModelProvider, so the view model and its flag and stored pick
        // outlive a configuration change of this activity.
        viewModel = ViewModelProvider(this)[LocationSelectVm::class.java]
        binding.mapView.map?.apply {
            isMyLocationEnabled = true
            setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition?) {

                }

                // Only the settled camera target is stored, so after any drag, tap or animation
                // initSubmitReq holds the map centre the button will send.
                override fun onCameraChangeFinished(position: CameraPosition?) {
                    position?.let {
                        val target = it.target
                        viewModel.initSubmitReq.storeAddressLat = target.latitude.toString()
                        viewModel.initSubmitReq.storeAddressLng = target.longitude.toString()
                    }
                }
            })
            // A tap animates the camera to the tapped point, and the finish callback above then
            // records that point.
            setOnMapClickListener {
                moveCamera(it)
            }
        }
        binding.refreshLocation.setOnClickListener {
            // Setting the flag before asking for updates makes the next fix re-centre the map,
            // even after the user has moved it.
            viewModel.isAutoMoveCamera = true
            viewModel.requestLocationUpdates()
        }
        // Wraps the stored pair in LocationForPoint, then in a "select" MiniEvent, and sends that
        // event string.
        binding.button.setOnClickListener {
            val json = toJson(
                LocationForPoint(
                    viewModel.initSubmitReq.storeAddressLat,
                    viewModel.initSubmitReq.storeAddressLng
                )
            )
            val eventJson = toJson(MiniEvent("select", json))
            eventJson.sendMsgToMini("YOUR_MINI_APP_ID")
            // The same event string the mini program received is also written synchronously under
            // a fixed key.
            DataStoreInstance.saveSyncStringData("LOCATION_SELECT_KEY", eventJson)
        }
        // Updates are requested only when the callback reports the permissions granted.
        requestPermission(
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) { pass ->
            if (pass) {
                viewModel.requestLocationUpdates()
            }
        }
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                viewModel.searchLocationByLatLng.collectLatest {
                    it?.let {
                        it.address
                    }
                }
            }
            launch {
                // Each non-null search result animates the camera there, and
                // onCameraChangeFinished then stores it as the pick.
                viewModel.searchAddressLatLng.collectLatest {
                    it?.let {
                        moveCamera(it)
                    }
                }
            }
        }
        registerSharedFlow {
            viewModel.locationChanged.collectLatest {
                it?.let {
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            it.requestLatLng(), 17f
                        )
                    )
                    // The flag is cleared before moving, so only the first fix after it was set
                    // animates the camera and overwrites the pick. Later fixes are ignored.
                    if (viewModel.isAutoMoveCamera) {
                        viewModel.isAutoMoveCamera = false
                        viewModel.initSubmitReq.storeAddressLat = it.latitude.toString()
                        viewModel.initSubmitReq.storeAddressLng = it.longitude.toString()
                        binding.mapView.map?.animateCamera(cameraUpdate)
                    }
                }
            }
        }
        registerSharedFlow {
            viewModel.locationChanged.collectLatest {
                it?.let {
                    val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            it.requestLatLng(), 17f
                        )
                    )
                    if (viewModel.isAutoMoveCamera) {
                        viewModel.isAutoMoveCamera = false
                        viewModel.initSubmitReq.storeAddressLat = it.latitude.toString()
                        viewModel.initSubmitReq.storeAddressLng = it.longitude.toString()
                        binding.mapView.map?.animateCamera(cameraUpdate)
                    }
                }
            }
        }
    }

    /**
     * Each lifecycle callback forwards to the map view after the superclass call.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // Resets the flag so the next fix on a recreated activity centres the map again.
        viewModel.isAutoMoveCamera = true
    }

    /**
     * The constructor takes latitude first and longitude second, so latLng holds the latitude and
     * long holds the longitude.
     */
    data class LocationForPoint(val latLng: String, val long: String)

    /**
     * Always zooms to level 17. The map is dereferenced here without a null check.
     */
    private fun moveCamera(it: LatLng) {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(
            it, 17f
        ))
        binding.mapView.map.animateCamera(cameraUpdate)
    }
}
