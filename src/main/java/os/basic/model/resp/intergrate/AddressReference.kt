/*
 * Groups seven reference entries for one address, each with its own type, such as crossroad, town
 * or landmark.
 */
package os.basic.model.resp.intergrate

data class AddressReference(
    val business_area: BusinessArea,
    val crossroad: Crossroad,
    val famous_area: FamousArea,
    val landmark_l2: LandmarkL2,
    val street: Street,
    val street_number: StreetNumber,
    val town: Town
)
