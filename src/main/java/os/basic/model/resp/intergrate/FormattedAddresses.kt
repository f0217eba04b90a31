/*
 * Three text forms of one address: recommended, rough and standard.
 */
package os.basic.model.resp.intergrate

data class FormattedAddresses(
    val recommend: String,
    val rough: String,
    val standard_address: String
)
