/*
 * Holds the home screen's data and starts its network requests, publishing the results through
 * read-only flows. The home page flow starts as a "NOT_INIT" page with five empty placeholder
 * models. requestHomePageRes can move it to "LOADING", then to "SUCCESS" with fetched data or to
 * "ERROR" with placeholders again. Tenant-init status and app-update info go out through shared
 * flows that keep no replay, so values emitted while nothing collects are lost.
 */
package os.mall.helper.page.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.AppUpdateResp
import os.basic.model.bean.HomePageResp
import os.basic.model.resp.DashBoardStoreResp
import os.basic.model.resp.DashboardAmountResp
import os.basic.model.resp.DashboardCustomerResp
import os.basic.model.resp.DashboardOrderResp
import os.basic.model.resp.UserInfoDetail
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.network.repo.ApiRepo
import os.basic.tools.MailBasic
import os.basic.tools.componentsext.getVersionCode
import os.basic.tools.datastore.DataStoreInstance

class HomeViewModel : BaseViewModel() {
    /**
     * The placeholder order is user info, order, store, amount, customer. It matches the request
     * order in requestHomePageRes, so each index means the same model in every state.
     */
    private val _homePageList = MutableStateFlow(
        HomePageResp(
            "NOT_INIT",
            listOf(
                UserInfoDetail(),
                DashboardOrderResp(),
                DashBoardStoreResp(),
                DashboardAmountResp(),
                DashboardCustomerResp(),
            )
        )
    )
    val homePageList = _homePageList.asStateFlow()

    fun requestHomePageRes(isSubmitDefault: Boolean) =
        viewModelScope.launch(NetworkHelper.coroutineException) {
            val basicRes = listOf(
                UserInfoDetail(),
                DashboardOrderResp(),
                DashBoardStoreResp(),
                DashboardAmountResp(),
                DashboardCustomerResp(),
            )
            // When false, no LOADING state is sent, and collectors keep the last page until
            // SUCCESS or ERROR arrives.
            if (isSubmitDefault) _homePageList.emit(
                HomePageResp("LOADING", basicRes)
            )
            try {
                // All five requests run at the same time on the IO dispatcher. Their position in
                // this list fixes where each result lands.
                val deferredResults = listOf(
                    async(Dispatchers.IO) { ApiRepo.requestUserInfoDetail() },
                    async(Dispatchers.IO) { ApiRepo.requestDashboardOrder() },
                    async(Dispatchers.IO) { ApiRepo.requestDashboardStore() },
                    async(Dispatchers.IO) { ApiRepo.requestDashboardAmount() },
                    async(Dispatchers.IO) { ApiRepo.requestDashboardCustomer() },
                )
                // awaitAll resumes only after every request finishes, so SUCCESS always carries
                // five results in the order requested.
                val r = deferredResults.awaitAll()
                _homePageList.emit(HomePageResp("SUCCESS", r))
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the placeholders are sent rather than any partial results.
                _homePageList.emit(
                    HomePageResp("ERROR", basicRes)
                )
            }
        }

    private val _appUpdateResp = MutableSharedFlow<AppUpdateResp>()
    val appUpdateResp = _appUpdateResp.asSharedFlow()

    private val _isTenantInit = MutableSharedFlow<NetResource<Boolean>>()
    val isTenantInit = _isTenantInit.asSharedFlow()

    fun requestTenantIsInit() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestTenantIsInit()
        }.asNetworkRes(
            onLoading = {
                _isTenantInit.emit(NetResource.Loading)
            },
            onSuccess = {
                it?.let {
                    // A null success payload emits nothing, so a collector may see Loading with no
                    // later state.
                    _isTenantInit.emit(NetResource.Success(it))
                }
            },
            onFail = { msg, code ->
                // This error code clears the stored token
                if (msg == "05001") {
                    DataStoreInstance.saveSyncStringData("TOKEN", "")
                }
                _isTenantInit.emit(NetResource.Error(msg, code))
            }
        )
    }


    fun requestAppUpdate() = viewModelScope.launch {
        // Waits 3000 ms before checking for updates. If the ViewModel is cleared during the wait,
        // the scope is cancelled and no request is made.
        delay(3000)
        val flow = NetworkHelper.createRequest {
            val httpSdkService = ApiFactory.httpSdkService
            val versionCode = MailBasic.getApplicationContext().getVersionCode()
            httpSdkService.requestAppUpdate(version = versionCode)
        }

        // Loading and failure are ignored, so appUpdateResp only ever emits non-null successful
        // responses.
        flow.asNetworkRes(
            onLoading = {},
            onSuccess = { it?.let { _appUpdateResp.emit(it) } },
            onFail = { _, _ -> }
        )
    }

}
