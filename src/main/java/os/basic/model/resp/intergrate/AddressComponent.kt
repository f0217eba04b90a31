/*
 * Immutable holder of an address split from nation down to street number.
 */
package os.basic.model.resp.intergrate

data class AddressComponent(
    val city: String,
    val district: String,
    val nation: String,
    val province: String,
    val street: String,
    val street_number: String
)
