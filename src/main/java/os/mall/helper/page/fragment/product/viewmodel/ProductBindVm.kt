/*
 * Holds the shared state and network actions for the product binding pages: the selected store and
 * store id, the active tab, select-all, batch-edit and per-page "all bound" flags, and the current
 * list size, plus requests to bind, unbind and look up product mappings. Pages write through the
 * emitDataTo methods and collect the read-only flows. The StateFlows keep their latest value, but
 * the SharedFlows keep none, so an event reaches only collectors that are already subscribed.
 * Network calls run in viewModelScope and report through NetResource Loading, Success and Error
 * values, and several request helpers receive this ViewModel itself.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.product.ProductBindReq
import os.basic.model.resp.StoreListResp
import os.basic.model.resp.product.MappingByGoodsIdResp
import os.basic.model.resp.store.StoreDetailResp
import os.basic.network.asNetworkRes
import os.basic.network.NetworkHelper

class ProductBindVm : BaseViewModel() {

    /**
     * Null until a store is chosen through emitDataToCurrentSelectStore.
     */
    private val _currentSelectStore: MutableStateFlow<StoreListResp?> = MutableStateFlow(null)

    val currentSelectStore = _currentSelectStore.asStateFlow()

    /**
     * Starts as an empty string. A StateFlow ignores a set to an equal value, so setting the same
     * id again does not notify collectors.
     */
    internal val _currentStoreId: MutableStateFlow<String> = MutableStateFlow("")

    val currentStoreId = _currentStoreId.asStateFlow()

    /**
     * Created with no replay and no buffer, as is every MutableSharedFlow() here. Emit suspends
     * until each current collector takes the value, and a value emitted while nothing collects is
     * lost. It is internal, so other code in the same module can emit into it.
     */
    internal val _storeDetail: MutableSharedFlow<StoreDetailResp> = MutableSharedFlow()

    val storeDetail: SharedFlow<StoreDetailResp> = _storeDetail.asSharedFlow()

    private val _productBindIsSelectedAll: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val productBindIsSelectedAll: SharedFlow<Boolean> =
        _productBindIsSelectedAll.asSharedFlow()

    private val _productBindPageAllBind: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val productBindPageAllBind:
            SharedFlow<Boolean> =
        _productBindPageAllBind.asSharedFlow()

    private val _productUnBindPageAllBind: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val productUnBindPageAllBind:
            SharedFlow<Boolean> =
        _productUnBindPageAllBind.asSharedFlow()

    private val _productPartBindPageAllBind: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val productPartBindPageAllBind:
            SharedFlow<Boolean> =
        _productPartBindPageAllBind.asSharedFlow()

    /**
     * Starts on tab 0.
     */
    private val _productBindTabPosition = MutableStateFlow<Int>(0)

    val productBindTabPosition:MutableStateFlow<Int> = _productBindTabPosition

    private val _productBindIsShowSelectBtn: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val productBindIsShowSelectBtn:StateFlow<Boolean> =
        _productBindIsShowSelectBtn.asStateFlow()

    private val currentPageListSize: MutableSharedFlow<Int> = MutableSharedFlow()

    val currentPageListSizeFlow: SharedFlow<Int> =
        currentPageListSize.asSharedFlow()

    private val _productBatchEdit: MutableSharedFlow<Boolean> = MutableSharedFlow()

    val productBatchEdit: SharedFlow<Boolean> = _productBatchEdit.asSharedFlow()

    /**
     * Internal so code in the same module can write results here. Readers get it through
     * isUnBindSuccess().
     */
    internal val _isUnBindSuccess: MutableSharedFlow<NetResource<Boolean>> = MutableSharedFlow()

    private val isUnBindSuccess = _isUnBindSuccess.asSharedFlow()

    internal val _isBindSuccess: MutableSharedFlow<NetResource<Boolean>> = MutableSharedFlow()

    private val isBindSuccess = _isBindSuccess.asSharedFlow()

    /** 批量绑定的返回结果 */
    private val _productBatchBindRes: MutableSharedFlow<NetResource<List<String>>> = MutableSharedFlow()

    val productBatchBindRes = _productBatchBindRes.asSharedFlow()

    /** 批量解绑的返回结果 */
    private val _productBatchUnBindRes: MutableSharedFlow<NetResource<List<String>>> = MutableSharedFlow()

    val productBatchUnBindRes = _productBatchUnBindRes.asSharedFlow()

    internal val _mappingByGoodsList: MutableSharedFlow<NetResource<List<MappingByGoodsIdResp>>> = MutableSharedFlow()

    val mappingByGoodsList = _mappingByGoodsList.asSharedFlow()

    fun emitDataToCurrentSelectStore(data: StoreListResp?) {
        this._currentSelectStore.value = data
    }

    fun emitDataToCurrentStoreId(data: String) {
        this._currentStoreId.value = data
    }

    /**
     * Each emit runs in its own IO coroutine and returns the Job, so callers are not suspended.
     * Two quick calls are separate coroutines, with no ordering promised between their emissions.
     */
    fun emitDataToProductBindIsSelectedAll(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _productBindIsSelectedAll.emit(data)
    }

    fun emitDataToProductBindPageAllBind(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _productBindPageAllBind.emit(data)
    }

    fun emitDataToProductUnBindPageAllBind(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _productUnBindPageAllBind.emit(data)
    }

    fun emitDataToProductPartBindPageAllBind(data: Boolean) =
        viewModelScope.launch(Dispatchers.IO) {
            _productPartBindPageAllBind.emit(data)
        }

    fun emitDataToProductBindTabPosition(position: Int) {
        this._productBindTabPosition.value = position
    }

    fun emitDataToProductBindIsShowSelectBtn(data: Boolean): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Emit on a MutableStateFlow only sets the value and does not suspend.
            _productBindIsShowSelectBtn.emit(data)
        }

    fun emitDataToCurrentPageListSize(data: Int) = viewModelScope.launch(Dispatchers.IO) {
        currentPageListSize.emit(data)
    }

    fun emitDataToProductBindBatchEdit(data: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        _productBatchEdit.emit(data)
    }

    /** 批量处理绑定的任务 */
    fun requestProductBatchBind(list: List<ProductBindReq>) = viewModelScope.launch {
        _productBatchBindRes.emit(NetResource.Loading)
        val deferred = mutableListOf<Deferred<String>>()
        // Every request is started before any is awaited, so they run concurrently.
        list.forEach { req ->
            val def = async {
                productBatchBindRequest(req)
            }
            deferred.add(def)
        }
        // Results come back in list order, so three requests give three strings with the first
        // belonging to the first request. An empty list yields Loading and then Success of an
        // empty list. If any request throws, awaitAll fails and Success is never emitted.
        val output = deferred.awaitAll()
        _productBatchBindRes.emit(NetResource.Success(output))
    }

    /** 批量处理解绑的任务 */
    fun requestProductBatchUnBind(list: List<ProductBindReq>) = viewModelScope.launch {
        // Same pattern as requestProductBatchBind: Loading first, then one result per request in
        // list order.
        _productBatchUnBindRes.emit(NetResource.Loading)
        val deferred = mutableListOf<Deferred<String>>()
        list.forEach { req ->
            val def = async {
                productBatchUnBindRequest(req)
            }
            deferred.add(def)
        }
        val output = deferred.awaitAll()
        _productBatchUnBindRes.emit(NetResource.Success(output))
    }

    /**
     * The three handlers follow the order seen in requestMappingByGoodsId: start, success and
     * error. Here start and error do nothing, and null data emits nothing.
     */
    fun requestStoreDetail() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            // The request object is built with this ViewModel and invoked at once.
            StoreDetailRequest(this@ProductBindVm)()
        }.asNetworkRes(
            {},
            { data -> data?.let { _storeDetail.emit(it) } },
            { _, _ -> }
        )
    }

    /**
     * Returns the read-only view, so callers cannot emit.
     */
    fun isUnBindSuccess(): SharedFlow<NetResource<Boolean>> = isUnBindSuccess


    fun isBindSuccess(): SharedFlow<NetResource<Boolean>> = isBindSuccess

    fun requestProductUnBind(
        goodsId: String,
        goodsItemIdList: List<String>,
        storeId: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        // The request receives this ViewModel and is invoked with the launched coroutine's scope.
        ProductUnBindRequest(
            goodsId = goodsId,
            goodsItemIdList = goodsItemIdList,
            storeId = storeId,
            viewModel = this@ProductBindVm
        )(this)
    }


    fun requestProductBind(
        goodsId: String,
        goodsItemIdList: List<String>,
        storeId: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        ProductBindRequest(
            goodsId = goodsId,
            goodsItemIdList = goodsItemIdList,
            storeId = storeId,
            viewModel = this@ProductBindVm
        )(this)
    }

    /**
     * A Loading value goes out on the first handler, and a failure becomes NetResource.Error
     * carrying its code and message. Success data is handed to mappingByGoodsIdSuccess.
     */
    fun requestMappingByGoodsId(goodsId: String) = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            mappingByGoodsIdFetch(goodsId)
        }.asNetworkRes(
            { _mappingByGoodsList.emit(NetResource.Loading) },
            { data -> mappingByGoodsIdSuccess(data) },
            { code, msg -> _mappingByGoodsList.emit(NetResource.Error(code, msg)) }
        )
    }

}
