/*
 * Holds tenant details: company name and address, version, and expiry date, days and flags.
 */
package os.basic.model.resp

data class TenantDetailResp(
    val companyAddress: String,
    val companyName: String,
    val expireDate: String,
    val expireDays: Int,
    val expireSoon: Boolean,
    val expireStatus: Boolean,
    val tenantName: String,
    val version: String
)
