package os.basic.tools.componentsext

import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 获取经纬度
 */
fun TencentLocation.requestLatLng() = LatLng(latitude, longitude)
