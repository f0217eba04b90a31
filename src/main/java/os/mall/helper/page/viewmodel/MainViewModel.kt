/*
 * Acts as a shared event hub for the main page's screens, which read each stream through a
 * read-only view and write it only through its emit method. Most emit methods launch a coroutine
 * in viewModelScope, mostly on Dispatchers.IO, and return its Job. The shared flows use default
 * settings with no replay, so an event emitted while nothing collects is dropped. The view model
 * also listens for token broadcasts from init until onCleared, and can load a flat lookup of
 * resource codes from the network.
 */
package os.mall.helper.page.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import os.basic.components.view.BaseViewModel
import os.basic.model.resp.ResourceResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.MailBasic
import os.basic.tools.componentsext.safely

class MainViewModel : BaseViewModel() {
    // Signals an invalid token when a refresh-token broadcast arrives
    private val refreshTokenBroadcast = object : BroadcastReceiver() {
        // Emits only when the "ACTION_TOKEN_STATUS" extra equals "ACTION_REFRESH_TOKEN". A null
        // intent or a missing extra gives null, so nothing is emitted.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getStringExtra("ACTION_TOKEN_STATUS") == "ACTION_REFRESH_TOKEN") {
                // emit can suspend, so it is launched in viewModelScope rather than called from
                // the receiver callback.
                viewModelScope.launch { _onTokenInvalid.emit(true) }
            }
        }
    }

    /**
     * A nullable StateFlow that starts at false, so null is available as a third state alongside
     * true and false.
     */
    private val _isRequestLoginSuccess = MutableStateFlow(false as Boolean?)
    /**
     * Although typed as a SharedFlow, it still delivers the latest value to each new collector.
     */
    val isRequestLoginSuccess = _isRequestLoginSuccess.asSharedFlow()
    /**
     * Sets the value synchronously. Setting the same value twice does not notify collectors again.
     */
    fun emitDataToIsLoginSuccess(data: Boolean?) {
        _isRequestLoginSuccess.value = data
    }

    /**
     * Only the token receiver writes to this flow.
     */
    private val _onTokenInvalid = MutableSharedFlow<Boolean>()
    val onTokenInvalid = _onTokenInvalid.asSharedFlow()

    // 接受到socket聊天消息时的触发
    private val _onSocketMsgArrive = MutableSharedFlow<Boolean>()
    val onSocketMsgArrive = _onSocketMsgArrive.asSharedFlow()
    /**
     * Unlike the other emitters, this one runs on viewModelScope's default dispatcher instead of
     * Dispatchers.IO.
     */
    fun emitDataToOnSocketMsgArrive(data: Boolean) =
        viewModelScope.launch { _onSocketMsgArrive.emit(data) }

    private val _onListedProductSelected = MutableSharedFlow<Int>()
    val onListedProductSelected = _onListedProductSelected.asSharedFlow()
    fun emitDataToListedProductSelected(data: Int) = viewModelScope.launch(Dispatchers.IO) {
        _onListedProductSelected.emit(data)
    }

    private val _onListedProductIsSelectAll = MutableSharedFlow<Boolean>()
    val onListedProductIsSelectAll = _onListedProductIsSelectAll.asSharedFlow()
    fun emitDataToListedProductIsSelectAll(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _onListedProductIsSelectAll.emit(data)
    }

    private val _onListedProductListRefresh = MutableSharedFlow<Boolean>()
    val onListedProductListRefresh = _onListedProductListRefresh.asSharedFlow()
    fun emitDataToListedProductListRefresh(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _onListedProductListRefresh.emit(data)
    }

    private val _onOffShelfProductSelected = MutableSharedFlow<Int>()
    val onOffShelfProductSelected = _onOffShelfProductSelected.asSharedFlow()
    fun emitDataToOffShelfProductSelected(data: Int) = viewModelScope.launch(Dispatchers.IO) {
        _onOffShelfProductSelected.emit(data)
    }

    private val _onOffShelfProductIsSelectAll = MutableSharedFlow<Boolean>()
    val onOffShelfProductIsSelectAll = _onOffShelfProductIsSelectAll.asSharedFlow()
    fun emitDataToOffShelfProductIsSelectAll(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _onOffShelfProductIsSelectAll.emit(data)
    }

    private val _onOffShelfProductListRefresh = MutableSharedFlow<Boolean>()
    val onOffShelfProductListRefresh = _onOffShelfProductListRefresh.asSharedFlow()
    fun emitDataToOffShelfProductListRefresh(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _onOffShelfProductListRefresh.emit(data)
    }

    private val _isShowSelectBtn = MutableStateFlow(false)
    val isShowSelectBtn = _isShowSelectBtn.asStateFlow()
    /**
     * Emitting to a StateFlow sets its value, so repeating the current value is not redelivered.
     */
    fun emitDataToIsShowSelectBtn(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _isShowSelectBtn.emit(data)
    }

    // 决定跳转到哪个fragment去刷新产品页数据
    private val _productPageScrollToTopFragmentId = MutableSharedFlow<Int>()
    val productPageScrollToTop = _productPageScrollToTopFragmentId.asSharedFlow()
    fun emitDataToProductPageScrollToTop(data: Int) = viewModelScope.launch(Dispatchers.IO) {
        _productPageScrollToTopFragmentId.emit(data)
    }
    // 产品页刷新后的状态
    private val _productPageRefreshFragmentId = MutableSharedFlow<Int>()
    val productPageRefresh = _productPageRefreshFragmentId.asSharedFlow()
    fun emitDataToProductPageRefresh(data: Int) = viewModelScope.launch(Dispatchers.IO) {
        _productPageRefreshFragmentId.emit(data)
    }

    // 批量操作更新上下架列表的选中状态
    private val _batchProductList = MutableSharedFlow<Int>()
    val batchProductList = _batchProductList.asSharedFlow()
    fun emitDataToBatchProductList(data: Int) = viewModelScope.launch(Dispatchers.IO) {
        _batchProductList.emit(data)
    }

    // 批量全选/全不选更新视图
    private val _isSelectedAll = MutableSharedFlow<Boolean>()
    val isSelectedAll = _isSelectedAll.asSharedFlow()
    fun emitDataToIsSelectedAll(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _isSelectedAll.emit(data)
    }

    private val _currentTabPosition = MutableStateFlow(0)
    /**
     * This exposes the mutable flow itself rather than a read-only view. It starts at tab 0.
     */
    val currentTabPosition = _currentTabPosition
    fun emitDataToCurrentTabPosition(position: Int) {
        // Conflated like any StateFlow: selecting the current position again does not notify
        // collectors.
        _currentTabPosition.value = position
    }

    /**
     * Runs the request on Dispatchers.IO and returns the Job so the caller can join or cancel it.
     * Of the three callbacks passed to asNetworkRes, only the second acts: it passes the list
     * through safely() to saveResourceCode. The first callback and the two-argument third are
     * empty.
     */
    fun requestResource(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NetworkHelper.createRequest { ApiFactory.httpSdkService.requestAccessResource() }.asNetworkRes(
                { },
                {
                    saveResourceCode(it.safely())
                },
                { _, _ -> }
            )
        }
    }

    /**
     * Keyed by code. A later resource with a repeated code replaces the earlier entry.
     */
    private val resourceMap = HashMap<String, ResourceResp>()

    // Stores every resource by code, walking the children recursively
    private fun saveResourceCode(data: List<ResourceResp>) {
        // Works depth-first, so a parent is stored before its children. For example, A containing
        // B yields keys "A" then "B".
        data.forEach {
            // The stored copy has null children, which keeps every map entry flat. Icon and
            // description pass through safely().
            resourceMap[it.code] = ResourceResp(it.id, it.code, it.name, it.icon.safely(), it.description.safely(), null)
            saveResourceCode(it.children.safely())
        }
    }

    init {
        // Registers with the application context and filters on the "ACTION_TOKEN" action.
        // onCleared must undo this registration.
        LocalBroadcastManager.getInstance(MailBasic.getApplicationContext()).registerReceiver(refreshTokenBroadcast, IntentFilter("ACTION_TOKEN"))
    }

    override fun onCleared() {
        // Unregisters so that the broadcast manager stops delivering to this cleared view model.
        LocalBroadcastManager.getInstance(MailBasic.getApplicationContext()).unregisterReceiver(refreshTokenBroadcast)
        super.onCleared()
    }
}
