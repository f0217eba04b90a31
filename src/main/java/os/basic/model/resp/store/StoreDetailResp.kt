/*
 * Holds one store's details as immutable values: address parts with coordinates, the liable
 * person's contact, model and type codes with their names, parent, remarks and status.
 */
package os.basic.model.resp.store

/**
 * Every property is non-nullable with no default, so all must be supplied; equals, hashCode,
 * toString and copy compare or copy all of them.
 */
data class StoreDetailResp(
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
    val storeRemarks: String,
    val storeStatus: Boolean,
    val storeType: Int,
    val storeTypeName: String
)
