/*
 * Lets the user pick a store location on a map during a guide step, then submits the store address
 * details. When the map camera stops, the target coordinates go into the shared view model's
 * submit request and a reverse lookup runs; its result fills the address text field. Picking a
 * region in the sheet runs a forward lookup, and the coordinates it returns move the map. Location
 * permission is requested when the view is set up and from the refresh button, and the
 * `isAutoMoveCamera` flag lets the map follow the device location only once per request. A
 * successful submit starts `MainActivity` with a flag extra and finishes the current activity.
 */
package os.mall.helper.page.fragment.login

import android.Manifest
import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.basic.components.custom.CommonTipDialog
import os.basic.components.view.BaseFragment
import os.basic.components.view.NetResource
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.getSpannableString
import os.basic.tools.componentsext.hasLocationPermission
import os.basic.tools.componentsext.requestLatLng
import os.basic.tools.componentsext.requestPermission
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.MainActivity
import os.mall.helper.R
import os.mall.helper.databinding.FragmentGuideWithMapBinding
import os.mall.helper.page.dialog.sheet.AddressSelectSheet
import os.mall.helper.page.viewmodel.GuideVm

/**
 * The map view's lifecycle is forwarded by hand from the fragment callbacks further down:
 * `onStart`, `onResume`, `onPause`, `onStop` and, in `onDestroyView`, `onDestroy`.
 */
class GuideWithMapFragment : BaseFragment<FragmentGuideWithMapBinding, GuideVm>(R.layout.fragment_guide_with_map) {

    companion object {
        private const val MAX_POI_QUERY_PAGE_SIZE = 20
        private const val MAX_POI_QUERY_RADIUS = 10000
    }

    override val viewBinding: FragmentGuideWithMapBinding by viewBinding(CreateMethod.BIND)

    /**
     * `activityViewModels` shares this `GuideVm` with the activity. Fields already set on
     * `initSubmitReq` and the `isAutoMoveCamera` flag therefore outlive this fragment's view.
     */
    override val viewModel: GuideVm by activityViewModels()

    /**
     * Kept so that a sheet still showing can be dismissed before a new one replaces it.
     */
    private var addressSelectSheet: AddressSelectSheet? = null


    override fun initView() {
        viewBinding.titleTv.text = toStringRes(R.string.guide_title).getSpannableString(
            toColorRes(R.color.red2),
            "样例铺"
        )

        viewBinding.pageIndex.text = "1 / 2".getSpannableString(
            toColorRes(R.color.gray99),
            "1 /"
        )

        val tencentMap = viewBinding.mapView.map
        // 开启定位功能
        tencentMap?.isMyLocationEnabled = true

        // Only the finished camera change does work, so a drag stores coordinates and starts a
        // lookup once per gesture rather than on every frame.
        tencentMap?.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {

            override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
                cameraPosition?.let {
                    val newTarget: LatLng = it.target
                    // Coordinates are stored as strings, while the lookup call takes longitude
                    // first and then latitude as numbers.
                    viewModel.initSubmitReq.storeAddressLat = newTarget.latitude.toString()
                    viewModel.initSubmitReq.storeAddressLng = newTarget.longitude.toString()
                    viewModel.requestSearchAddressInfo(newTarget.longitude, newTarget.latitude)
                }
            }

            override fun onCameraChange(cameraPosition: CameraPosition?) {}
        })

        // A tap only moves the camera; the camera-finished callback above then records the point
        // and runs the lookup.
        tencentMap?.setOnMapClickListener {
            moveCamera(it)
        }

        viewBinding.refreshLocation.setOnClickListener {
            // Set before asking for permission so that the next location emission moves the map;
            // `sharedFlowObserve` clears it after one use.
            viewModel.isAutoMoveCamera = true
            requestLocationPermission()
        }

        viewBinding.root.setOnClickListener {
            closeKeyboard()
            viewBinding.addressInfoEt.clearFocus()
        }

        viewBinding.addressSelectLayout.setOnClickListener {
            if (addressSelectSheet?.isAdded == true) {
                addressSelectSheet?.dismiss()
            }
            addressSelectSheet = AddressSelectSheet {
                // The selection gives two strings: slash-joined names for display and plain-joined
                // names for the search. For example, names A, B, C give "A/B/C" and "ABC".
                val addressSelect = it.joinToString(separator = "/") { address -> address.name }
                val name = it.joinToString(separator = "") { address -> address.name }
                viewBinding.addressInfoTxt.text = addressSelect
                // Four or more levels fill province, city, county and town from the first four
                // codes. Two or three levels fill province and city, plus county when there are
                // three. A single level sets no codes, and any field not assigned keeps its
                // earlier value.
                if (it.size >= 4) {
                    viewModel.initSubmitReq.storeAddressProvince = it[0].code
                    viewModel.initSubmitReq.storeAddressCity = it[1].code
                    viewModel.initSubmitReq.storeAddressCounty = it[2].code
                    viewModel.initSubmitReq.storeAddressTown = it[3].code
                }
                if (it.size in 2..3) {
                    viewModel.initSubmitReq.storeAddressProvince = it[0].code
                    viewModel.initSubmitReq.storeAddressCity = it[1].code
                    if (it.size == 3) {
                        viewModel.initSubmitReq.storeAddressCounty = it[2].code
                    }
                }
                // The forward lookup's result comes back through `searchAddressLatLng` and moves
                // the camera, which then triggers the reverse lookup.
                viewModel.requestSearchLocationByName(name)
            }
            addressSelectSheet?.show(childFragmentManager, "ADDRESS_SELECT_SHEET")
        }

        viewBinding.submitBtn.setOnClickListener {
            val addressInfo = viewBinding.addressInfoEt.text.toString()
            // The detail text is checked first and the region text second; if either is blank, a
            // toast is shown and nothing is submitted.
            if (addressInfo.isBlank()) {
                showGeneral(toStringRes(R.string.search_address_info_tip))
                return@setOnClickListener
            }
            val address = viewBinding.addressInfoTxt.text
            if (address.isBlank()) {
                showGeneral(toStringRes(R.string.search_address_tip))
                return@setOnClickListener
            }
            // Only the detail text is copied here; coordinates and region codes were already set
            // by the map and sheet callbacks.
            viewModel.initSubmitReq.storeAddressDetail = addressInfo
            viewModel.requestInitSubmit()
        }

        viewBinding.pageIndex.setOnClickListener {
            findNavController().navigateUp()
        }

        requestLocationPermission()
    }

    override fun requestApiObserve() {
        registerFlow {
            launch {
                // `collectLatest` drops the handling of an older result when a newer one arrives.
                // The cursor is placed at the end of the inserted address.
                viewModel.searchLocationByLatLng.collectLatest {
                    it?.let {
                        val address = it.address
                        viewBinding.addressInfoEt.setText(address)
                        viewBinding.addressInfoEt.setSelection(address.length)
                    }
                }
            }

            launch {
                viewModel.searchAddressLatLng.collectLatest {
                    it?.let {
                        moveCamera(it)
                    }
                }
            }
        }
    }

    override fun sharedFlowObserve() {
        registerSharedFlow {
            // Every location emission builds a camera update, but the map moves only while the
            // flag is set. Clearing the flag right away stops later fixes from pulling the map off
            // a point the user chose.
            viewModel.locationChanged.collectLatest {
                it?.let { location ->
                    val cameraSigma: CameraUpdate = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(location.requestLatLng(), 17f)
                    )
                    if (viewModel.isAutoMoveCamera) {
                        viewModel.isAutoMoveCamera = false
                        viewModel.initSubmitReq.storeAddressLat = location.latitude.toString()
                        viewModel.initSubmitReq.storeAddressLng = location.longitude.toString()
                        viewBinding.mapView.map?.animateCamera(cameraSigma) //CameraUpdateFactory.newCameraPosition 设置地图中心点以及缩放级别
                    }
                }
            }
        }

        registerSharedFlow {
            viewModel.initSubmit.collectLatest {
                // Loading shows the loading dialog; both Error and Success dismiss it before going
                // on.
                when (it) {
                    is NetResource.Loading -> {
                        showLoading()
                    }

                    is NetResource.Error -> {
                        dismissLoading()
                        showGeneral(it.message)
                    }

                    is NetResource.Success -> {
                        dismissLoading()
                        // The new activity gets a marker extra, and the current activity finishes,
                        // so Back does not return to this guide.
                        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                            putExtra("LOGIN_SUCCESS", "LOGIN_SUCCESS")
                        }
                        requireActivity().startActivity(intent)
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewBinding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.mapView.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.mapView.onDestroy()
        // With the flag reset, a recreated view moves the map to the first location fix again.
        viewModel.isAutoMoveCamera = true
    }

    /**
     * Animates to the point at zoom 17, the same level used for location moves; the
     * camera-finished listener then records the point and looks up its address.
     */
    fun moveCamera(latLng: LatLng){
        val cameraSigma: CameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(latLng, 17f)
        )
        viewBinding.mapView.map.animateCamera(cameraSigma)
    }


    /**
     * The first time, when the stored flag is unset, an explanation dialog appears. Either button
     * stores the flag. Confirm asks for fine and coarse location and starts updates only if
     * permission is granted. Later calls without permission show a one-button notice and do not
     * ask again. With permission, updates start directly.
     */
    private fun requestLocationPermission() {
        val isOperateLocation = DataStoreInstance.readBooleanData("IS_OPERATE_LOCATION_PERMISSION")
        val hasLocationPermission = hasLocationPermission()
        if (!isOperateLocation) {
            val dialog = CommonTipDialog(requireContext())
            dialog.setTitle(toStringRes(R.string.request_location_title))
            dialog.setContentText(toStringRes(R.string.request_location_content))
            dialog.setConfirmBtn(toStringRes(R.string.open_album_confirm)) {
                DataStoreInstance.saveSyncBooleanData("IS_OPERATE_LOCATION_PERMISSION", true)
                requestPermission(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (it) {
                        viewModel.requestLocationUpdates()
                    }
                }
            }
            dialog.setCancelBtn(toStringRes(R.string.open_album_cancel)) {
                DataStoreInstance.saveSyncBooleanData("IS_OPERATE_LOCATION_PERMISSION", true)
            }
            dialog.show()
            return
        }

        // This branch is reached only after the user has answered the first-time dialog once.
        if (!hasLocationPermission) {
            val dialog = CommonTipDialog(requireContext())
            dialog.setTitle(toStringRes(R.string.token_empty_tip))
            dialog.setContentText(toStringRes(R.string.reject_location_dialog_tip))
            dialog.setSingleBtn(toStringRes(R.string.i_know_dialog))
            dialog.show()
            return
        }
        viewModel.requestLocationUpdates()
    }
}
