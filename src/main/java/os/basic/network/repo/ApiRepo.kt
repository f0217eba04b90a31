/*
 * Wraps calls on the shared HTTP SDK service in suspend functions that turn server codes into
 * simple results. Success means code "000000". The dashboard and user-info methods return a
 * default-constructed object when the call fails, and the bind methods return "000000" or "ERROR".
 * Code "04003" makes the user-info, bind, unbind and manager-order methods emit false on
 * tokenInvalidity. A token refresh saves the returned credentials to DataStore.
 */
package os.basic.network.repo

import os.basic.model.BaseResp
import os.basic.model.req.product.ProductBindReq
import os.basic.model.resp.DashBoardStoreResp
import os.basic.model.resp.DashboardAmountResp
import os.basic.model.resp.DashboardCustomerResp
import os.basic.model.resp.DashboardOrderResp
import os.basic.model.resp.PwdResp
import os.basic.model.resp.UserInfoDetail
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.network.ApiFactory
import os.basic.network.api.HttpSdkService
import os.basic.network.tokenInvalidity
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.e

object ApiRepo {

    /**
     * Read once from ApiFactory when the object is first used, and shared by every method here.
     */
    private val sdkService = ApiFactory.httpSdkService

    /**
     * Returns server data only for code "000000" with non-null data. Any other code, null data or
     * a caught exception yields the empty DashboardOrderResp from the first line. The next three
     * dashboard methods follow the same pattern.
     */
    suspend fun requestDashboardOrder(): DashboardOrderResp {
        var resp = DashboardOrderResp()
        try {
            val httpResp = sdkService.requestDashboardOrder()
            if (httpResp.code == "000000") {
                // The elvis return sends back the untouched default when data is null.
                resp = httpResp.data ?: return resp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }

    suspend fun requestDashboardStore(): DashBoardStoreResp {
        var resp = DashBoardStoreResp()
        try {
            val httpResp = sdkService.requestDashboardStore()
            if (httpResp.code == "000000") {
                resp = httpResp.data ?: return resp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }

    suspend fun requestDashboardAmount(): DashboardAmountResp {
        var resp = DashboardAmountResp()
        try {
            val httpResp = sdkService.requestDashboardAmount()
            if (httpResp.code == "000000") {
                resp = httpResp.data ?: return resp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }

    suspend fun requestDashboardCustomer(): DashboardCustomerResp {
        var resp = DashboardCustomerResp()
        try {
            val httpResp = sdkService.requestDashboardCustomer()
            if (httpResp.code == "000000") {
                resp = httpResp.data ?: return resp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }

    /**
     * Returns the saved PwdResp on success and null for any other code or a caught exception.
     */
    suspend fun requestRefreshToken(): PwdResp? {
        e("执行了", "requestRefreshToken")
        // The service call and cast run before the try, so an exception thrown by the request
        // reaches the caller instead of being printed here.
        val httpResp = sdkService.requestRefreshToken() as BaseResp<PwdResp>
        try {
            if (httpResp.code == "000000") {
                httpResp.data?.let {
                    // Each field is saved with a synchronous write under its own key before
                    // returning. When data is null, nothing is stored and null is returned.
                    DataStoreInstance.saveSyncStringData("TOKEN", it.token)
                    DataStoreInstance.saveSyncStringData("MEMBER", it.member)
                    DataStoreInstance.saveSyncStringData("REFRESH", it.refresh)
                    DataStoreInstance.saveSyncStringData("TENANT", it.tenant)
                    DataStoreInstance.saveSyncStringData("TENANT_NAME", it.tenantName)
                }
                return httpResp.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun requestUserInfoDetail(): UserInfoDetail {
        var userInfoDetail = UserInfoDetail()
        try {
            val httpResp = sdkService.requestUserInfoDetail()
            // Checked before success: "04003" emits false on tokenInvalidity and returns the empty
            // UserInfoDetail without reading data.
            if (httpResp.code == "04003") {
                tokenInvalidity.emit(false)
                return userInfoDetail
            }
            if (httpResp.code == "000000") {
                userInfoDetail = httpResp.data ?: return userInfoDetail

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userInfoDetail
    }

    suspend fun requestProductBind(productBindReq: ProductBindReq): String {
        // This starting value is always replaced, either by the mapping after the call or by
        // "ERROR" in the catch.
        var code = "000000"
        try {
            val httpResp = sdkService.requestProductBind(productBindReq)
            // Unlike requestUserInfoDetail, this does not return early. Execution falls through,
            // and the mapping below turns "04003" into "ERROR".
            if (httpResp.code == "04003") {
                tokenInvalidity.emit(false)
            }
            code = if (httpResp.code == "000000") "000000" else "ERROR"
        } catch (e: Exception) {
            code = "ERROR"
            e.printStackTrace()
        }
        return code
    }

    suspend fun requestProductUnBind(productBindReq: ProductBindReq): String {
        var code = "000000"
        try {
            val httpResp = sdkService.requestProductUnBind(productBindReq)
            if (httpResp.code == "04003") {
                tokenInvalidity.emit(false)
            }
            code = if (httpResp.code == "000000") "000000" else "ERROR"
        } catch (e: Exception) {
            code = "ERROR"
            e.printStackTrace()
        }
        return code
    }

    /**
     * Returns the whole BaseResp for every code except "04003", so the caller checks code and data
     * itself. On "04003" or an exception it returns null, and it prints no stack trace.
     */
    suspend fun requestManagerOrder(
        start: Int, limit: Int,
    ): BaseResp<ManagerOrderResp>? {
        try {
            val httpResp =
                sdkService.requestManagerOrder(start, limit) as BaseResp<ManagerOrderResp>
            if (httpResp.code == "04003") {
                tokenInvalidity.emit(false)
                return null
            }
            return httpResp
        } catch (e: Exception) {
            return null
        }
    }

}
