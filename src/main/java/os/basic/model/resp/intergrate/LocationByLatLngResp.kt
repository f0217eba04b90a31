/*
 * Address result for one coordinate, combining administrative info, address components, nearby
 * references and formatted text.
 */
package os.basic.model.resp.intergrate

data class LocationByLatLngResp(
    val ad_info: AdInfo,
    val address: String,
    val address_component: AddressComponent,
    val address_reference: AddressReference,
    val formatted_addresses: FormattedAddresses,
    val location: LatLngLocation
)
