/*
 * Maps a login response through Gson field names and can persist its token, member, refresh,
 * tenant and tenant name into DataStoreInstance.
 */
package os.basic.model.resp

import com.google.gson.annotations.SerializedName
import os.basic.tools.datastore.DataStoreInstance

data class PwdResp(
    @SerializedName("member")
    val member: String,
    @SerializedName("refresh")
    val refresh: String,
    @SerializedName("tenant")
    val tenant: String,
    @SerializedName("tenantName")
    val tenantName: String,
    @SerializedName("token")
    val token: String
) {
    /**
     * Stores each string under its own fixed key with synchronous writes, and also records
     * IS_LOGIN_SUCCESS as true whatever the values hold.
     */
    fun saveLoginInfo() {
        DataStoreInstance.saveSyncStringData("TOKEN", token)
        DataStoreInstance.saveSyncStringData("MEMBER", member)
        DataStoreInstance.saveSyncStringData("REFRESH", refresh)
        DataStoreInstance.saveSyncStringData("TENANT", tenant)
        DataStoreInstance.saveSyncBooleanData("IS_LOGIN_SUCCESS", true)
        DataStoreInstance.saveSyncStringData("TENANT_NAME", tenantName)
    }
}
