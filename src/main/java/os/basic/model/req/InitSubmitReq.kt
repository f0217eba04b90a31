/*
 * Mutable form for tenant and store setup; every field has a default, so an instance can be
 * created empty and filled in later.
 */
package os.basic.model.req

data class InitSubmitReq(
    var tenantType: Int = 1,
    var companyName: String = "",
    var storeName: String = "",
    var storeAddressProvince: String = "",
    var storeAddressCity: String = "",
    var storeAddressCounty: String = "",
    var storeAddressTown: String = "",
    var storeAddressDetail: String = "",
    var storeAddressLng: String = "0.00",
    var storeAddressLat: String = "0.00",
    var deliveryType: List<String> = listOf()
)
