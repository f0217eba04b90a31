/*
 * Holds one entry of a store list response: the address split into parts with latitude and
 * longitude, the liable person and mobile, and code-name pairs for model, type and parent store.
 */
package os.basic.model.resp

import com.google.gson.annotations.Expose

data class StoreListResp(
    val dataId: String,
    val storeAddress: String,
    val storeAddressCity: String,
    val storeAddressCounty: String,
    val storeAddressDetail: String,
    val storeAddressLat: Double,
    val storeAddressLng: Double,
    val storeAddressProvince: String,
    val storeAddressTown: String,
    val storeLiableMobile: String,
    val storeLiablePerson: String,
    val storeLogo: String,
    val storeModel: Int,
    val storeModelName: String,
    val storeName: String,
    val storeParent: String,
    val storeParentName: String,
    val storeStatus: Boolean,
    val storeType: Int,
    val storeTypeName: String,
    @Expose(serialize = false, deserialize = false) var isSelected: Boolean = false
)
