/*
 * Holds the state of the product edit screen and sends its network requests. Each screen value
 * lives in an internal mutable flow with a read-only public view. Request methods launch in
 * viewModelScope, call sdkService through NetworkHelper.createRequest and write the results into
 * those flows, in part through helper classes that are handed this view model. Two long-lived
 * request bodies, editProductCreate and editProductCreateFast, are filled by waresSpuCreateSetting
 * and by callers through the getters. They are sent by requestUpdateProduct or
 * requestQuickAddProduct, which the collector started in init calls when a successful
 * UploadImageResp arrives.
 */
package os.mall.helper.page.fragment.product.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.BaseResp
import os.basic.model.bean.EditProductCreate
import os.basic.model.bean.EditProductCreateFast
import os.basic.model.bean.StatusShelve
import os.basic.model.bean.StatusVending
import os.basic.model.req.product.DeliveryTypeSupport
import os.basic.model.req.product.SpuCategoryResult
import os.basic.model.req.product.SpuDetailResp
import os.basic.model.req.product.requestChineseSpecs
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.model.resp.product.UnitTxtResp
import os.basic.model.resp.store.DeliverySupportResp
import os.basic.model.resp.store.FreightListResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.api.HttpSdkService
import os.basic.network.asNetworkRes
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.safely
import os.mall.helper.page.fragment.product.EditType

/**
 * Every coroutine launched here runs in viewModelScope, so all of them are cancelled together when
 * the view model is cleared.
 */
class ProductEditVm : BaseViewModel() {

    /**
     * 请求上传参数体
     */
    internal val editProductCreate = EditProductCreate()
    /**
     * waresSpuCreateSetting never writes this body, so it holds only what callers put in through
     * getEditProductCreateFast or internal access.
     */
    internal val editProductCreateFast = EditProductCreateFast()
    /**
     * Both getters return the live body objects rather than copies, so a caller's changes go
     * straight into the next request sent.
     */
    fun getEditProductCreate() = editProductCreate
    fun getEditProductCreateFast() = editProductCreateFast

    internal val sdkService: HttpSdkService = ApiFactory.httpSdkService

    /**
     * The backing flows are internal rather than private so that code in the same module, such as
     * the helpers given this@ProductEditVm, can write them; outside the module only the read-only
     * views are visible.
     */
    internal val _productUnitList = MutableStateFlow<List<UnitTxtResp>>(emptyList())
    val productUnitList: StateFlow<List<UnitTxtResp>> = _productUnitList.asStateFlow()

    internal val _currentSelectUnit = MutableStateFlow<UnitTxtResp?>(null)
    val currentSelectUnit: StateFlow<UnitTxtResp?> = _currentSelectUnit.asStateFlow()

    internal val _deliverySupportList = MutableStateFlow<List<DeliverySupportResp>>(emptyList())
    val deliverySupportList: StateFlow<List<DeliverySupportResp>> =
        _deliverySupportList.asStateFlow()

    /**
     * A MutableSharedFlow with no replay and no buffer. A detail emitted while nothing is
     * collecting is dropped, and while collectors exist emit suspends until each has taken the
     * value, so the screen must already be collecting when requestProductSpuDetail gets its
     * answer.
     */
    internal val _productSpuDetail = MutableSharedFlow<SpuDetailResp?>()
    val productSpuDetail: SharedFlow<SpuDetailResp?> = _productSpuDetail.asSharedFlow()

    internal val _expressFreight = MutableStateFlow<List<FreightListResp>>(emptyList())
    val expressFreight: StateFlow<List<FreightListResp>> = _expressFreight.asStateFlow()

    internal val _regionFreight = MutableStateFlow<List<FreightListResp>>(emptyList())
    val regionFreight: StateFlow<List<FreightListResp>> = _regionFreight.asStateFlow()

    /**
     * This selection and the region one below are private, so they change only through
     * emitDataToSelectExpressFreight and emitDataToSelectRegionFreight.
     */
    private val _currentSelectExpressFreight = MutableStateFlow<FreightListResp?>(null)
    val currentSelectExpressFreight: StateFlow<FreightListResp?> =
        _currentSelectExpressFreight.asStateFlow()

    private val _currentSelectRegionFreight = MutableStateFlow<FreightListResp?>(null)
    val currentSelectRegionFreight: StateFlow<FreightListResp?> =
        _currentSelectRegionFreight.asStateFlow()

    internal val _productClassifyTree = MutableStateFlow<List<ProductClassTreeResp>>(emptyList())
    val productClassifyTree: StateFlow<List<ProductClassTreeResp>> =
        _productClassifyTree.asStateFlow()

    /**
     * Written only by emitDataToCurrentSelectClassify and by requestProductClassTree; the latter
     * writes it only while it is still null.
     */
    private val _currentSelectClassify = MutableStateFlow<ProductClassTreeResp?>(null)
    val currentSelectClassify: StateFlow<ProductClassTreeResp?> =
        _currentSelectClassify.asStateFlow()

    internal val _deliveryTypeSupport =
        MutableStateFlow(DeliveryTypeSupport())
    val deliveryTypeSupport: StateFlow<DeliveryTypeSupport> = _deliveryTypeSupport.asStateFlow()

    fun emitDataToDeliveryTypeSupport(deliveryTypeSupport: DeliveryTypeSupport) {
        // A StateFlow ignores a value equal to the one it already holds, so setting an equal
        // DeliveryTypeSupport does not reach collectors.
        _deliveryTypeSupport.value = deliveryTypeSupport
    }

    internal val _classifyName = MutableStateFlow("")
    val classifyName: StateFlow<String> = _classifyName.asStateFlow()

    fun emitDataToCurrentSelectClassify(classifyData: ProductClassTreeResp) {
        _currentSelectClassify.value = classifyData
    }

    /**
     * The update runs in a new coroutine and the Job is returned at once, so reading
     * classifyName.value right after the call may still show the old name.
     */
    fun emitDataToClassifyName(data: String) = viewModelScope.launch(Dispatchers.IO) {
        _classifyName.emit(data)
    }

    /**
     * Unlike the IO launches, this runs on viewModelScope's main dispatcher; it still completes
     * after the call returns.
     */
    fun emitDataToSelectExpressFreight(data: FreightListResp) = viewModelScope.launch {
        _currentSelectExpressFreight.emit(data)
    }

    fun emitDataToSelectRegionFreight(data: FreightListResp) = viewModelScope.launch {
        _currentSelectRegionFreight.emit(data)
    }

    fun emitDataToCurrentSelectUnit(unitTxtResp: UnitTxtResp) =
        viewModelScope.launch(Dispatchers.IO) {
            _currentSelectUnit.emit(unitTxtResp)
        }

    /**
     * 规格 - 类型
     */
    internal val _specsTypeName = MutableStateFlow("")
    val specsTypeName: StateFlow<String> = _specsTypeName.asStateFlow()

    /**
     * 规格 - 列表
     */
    internal val _productSpecsList = MutableStateFlow("")
    val productSpecsList = _productSpecsList.asStateFlow()

    /**
     * 多规格
     */
    internal val _productSpecs = MutableStateFlow("")
    val productSpecs = _productSpecs.asStateFlow()

    /**
     * 规格 - 内容: the attrs of each spec, e.g. "1串" (none for a spec without attrs).
     */
    val specsContent = productSpecs.map { specs ->
        if (specs.isBlank()) emptyList() else specs.requestChineseSpecs().map { it.removeSuffix("/") }.filter { it.isNotEmpty() }
    }

    /**
     * 管家独有栏目列表
     */
    internal val _categoryList = MutableStateFlow<List<List<SpuCategoryResult>>>(emptyList())
    val categoryList: StateFlow<List<List<SpuCategoryResult>>> = _categoryList.asStateFlow()

    private val _isDrop = MutableStateFlow(false)
    val isDrop: StateFlow<Boolean> = _isDrop.asStateFlow()

    /**
     * The isSuccess and type pair sent through _isUploadImageSuccess; type selects which save
     * request the init collector sends.
     */
    data class UploadImageResp(val isSuccess: Boolean, val type: EditType)

    /**
     * Has no public view; the only collector here is the one started in init.
     */
    internal val _isUploadImageSuccess = MutableSharedFlow<UploadImageResp>()
    /**
     * Carries Loading, then Success(true) or Error(code, msg), for each update request. With no
     * replay, a result emitted before the screen collects is lost.
     */
    internal val _isUpdateProductSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isUpdateProductSuccess = _isUpdateProductSuccess.asSharedFlow()

    internal val _isFastAddProductSuccess = MutableSharedFlow<NetResource<Boolean>>()
    val isFastAddProductSuccess = _isFastAddProductSuccess.asSharedFlow()

    /**
     * An upload's outcome: messageHead is the first failed upload's answer, or a success, and
     * messageBody, messageFoot and messageBookend carry the detail, master and reduce ids that the
     * request to send holds. No replay, as for the other outcomes.
     */
    data class ImageRender(
        val messageHead: BaseResp<*>,
        val messageBody: BaseResp<String>,
        val messageFoot: BaseResp<String>,
        val messageBookend: BaseResp<String>
    )

    /**
     * Nullable, so a null outcome can also be emitted to collectors of imageRender.
     */
    internal val _imageRender = MutableSharedFlow<ImageRender?>()
    val imageRender = _imageRender.asSharedFlow()

    /**
     * Public and mutable, so any caller can change it; requestImageUploadAsync takes its type as
     * an argument and does not read this flow.
     */
    val productType = MutableStateFlow(EditType.EDIT_PRODUCT)

    fun emitDataToIsDrop(data: Boolean) {
        _isDrop.value = data
    }

    fun emitDataToCategoryList(categoryList: List<List<SpuCategoryResult>>) {
        // Appends and then removes repeats, comparing inner lists element by element and keeping
        // the first one: current [A, B] plus new [B, C, C] gives [A, B, C].
        val mutableList = _categoryList.value + categoryList
        _categoryList.value = mutableList.distinct()
    }

    fun emitDataToCategoryNewList(categoryList: List<List<SpuCategoryResult>>) {
        // Replaces the whole list without removing repeats, unlike emitDataToCategoryList.
        _categoryList.value = categoryList
    }

    /**
     * 模版 - 快递
     */
    var freightExpressTemplate = ""

    /**
     * 模版 - 地区
     */
    var freightRegionTemplate = ""

    /**
     * 获取所有商品单位
     */
    fun requestProductUnit(unit: String = "") = viewModelScope.launch(Dispatchers.IO) {
        // All three callbacks of asNetworkRes are given: the first, which the update requests use
        // to emit Loading, then success, then failure. Here the failure is ignored, so the unit
        // list and selection keep their values.
        NetworkHelper.createRequest {
            ProductUnitRequest(this@ProductEditVm)()
        }.asNetworkRes({}, { units ->
            RequestProductUnitMapLambda(this@ProductEditVm, unit)(units)
            // The list is read only after the mapping call above has returned, so the selection
            // works on whatever that call left in _productUnitList.
            val list = _productUnitList.value
            // An empty unit selects the first returned unit; otherwise the unit whose name equals
            // it exactly is selected. A unit already chosen stays, and with no match or an empty
            // list the current selection is kept.
            val selectedData =
                if (unit.isEmpty()) {
                    list.firstOrNull()
                } else {
                    list.find { unit == it.unit }
                }
            // The selection is emitted only the first time, so a later call with another unit does
            // not replace an existing choice.
            if (selectedData != null && _currentSelectUnit.value == null) {
                _currentSelectUnit.emit(selectedData)
            }
        }, { _, _ -> })
    }

    /**
     * 获取配送支持列表
     */
    fun requestDeliverySupport() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            sdkService.requestDeliverySupport()
        }.asNetworkRes({}, {
            // A null response is stored as an empty list, so collectors never see null.
            _deliverySupportList.value = it ?: listOf()
        }, { _, _ -> })
    }

    /**
     * Runs on IO with NetworkHelper.coroutineException added to the context. A failed request is
     * ignored, so productSpuDetail emits nothing in that case.
     */
    fun requestProductSpuDetail(productId: String) =
        viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
            NetworkHelper.createRequest {
                sdkService.requestProductSpuDetail(productId)
            }.asNetworkRes({}, { SpuDetailCollector(this@ProductEditVm, productId)(it) }, { _, _ -> })
        }

    /**
     * A failed request leaves expressFreight as it was.
     */
    fun requestExpressList() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            sdkService.requestExpressList()
        }.asNetworkRes({}, { ExpressListHandler(this@ProductEditVm).handle(it) }, { _, _ -> })
    }

    /**
     * A failed request leaves regionFreight as it was.
     */
    fun requestRegionList() = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            sdkService.requestRegionList()
        }.asNetworkRes({}, { RequestRegionListSelectLambda(this@ProductEditVm)(it) }, { _, _ -> })
    }

    /**
     * Launched without Dispatchers.IO, so this request and its callbacks start on viewModelScope's
     * main dispatcher.
     */
    fun requestProductClassTree(classifyId: String = "") = viewModelScope.launch {
        NetworkHelper.createRequest {
            sdkService.requestProductClassTree()
        }.asNetworkRes(onSuccess = { holdData ->
            ProductClassTreeCollector(classifyId, this@ProductEditVm)(holdData)
            // A classify already chosen stays.
            if (!holdData.isNullOrEmpty() && _currentSelectClassify.value == null) {
                if (classifyId.isEmpty()) {
                    // Reads the stored tree rather than holdData, so the result depends on what
                    // ProductClassTreeCollector has put into _productClassifyTree.
                    _currentSelectClassify.emit(_productClassifyTree.value.first())
                } else {
                    // This picks the first list entry whose dataId occurs within classifyId, so
                    // "12,34" matches an entry with dataId "34". If none matches, null is emitted.
                    _currentSelectClassify.emit(_productClassifyTree.value.find {
                        classifyId.contains(it.dataId)
                    })
                }
            }
        }, onFail = { _, _ -> })
    }

    /**
     * @param images 图片
     */
    fun requestImageUpload(width: Int, height: Int, images: Uri) =
        viewModelScope.launch(Dispatchers.IO) {
            // Forwards to uploadImage on IO, passing the image first and the size after it, an
            // order that differs from this method's parameters.
            uploadImage(images, width, height)
        }

    /**
     * The productType parameter shadows the view model's productType flow, so uploadImageAsync
     * receives the argument, not the flow.
     */
    fun requestImageUploadAsync(
        images: List<LocalMediaData>,
        productType: EditType
    ) = viewModelScope.launch(Dispatchers.IO + NetworkHelper.coroutineException) {
        uploadImageAsync(images, productType)
    }

    /**
     * 普通商品类型修改
     */
    internal fun requestUpdateProduct() = viewModelScope.launch(Dispatchers.IO) {
        // 去掉资源列表开头多余的逗号
        if (editProductCreate.resourceDetail.startsWith(',')) {
            // drop(1) removes a single leading comma: ",a,b" becomes "a,b", but ",,a" becomes
            // ",a".
            editProductCreate.resourceDetail = editProductCreate.resourceDetail.drop(1)
        }
        if (editProductCreate.resourceMaster.startsWith(',')) {
            editProductCreate.resourceMaster = editProductCreate.resourceMaster.drop(1)
        }
        // Only the detail and master lists are trimmed. The trimmed strings are written back into
        // the shared body, so they stay in place for any later send.
        NetworkHelper.createRequest {
            sdkService.requestUpdateProduct(editProductCreate)
        }.asNetworkRes({
            // Loading, Success and Error are emitted in the order the callbacks run, and each emit
            // waits for the current collectors.
            _isUpdateProductSuccess.emit(NetResource.Loading)
        }, {
            _isUpdateProductSuccess.emit(NetResource.Success(true))
        }, { code, msg ->
            _isUpdateProductSuccess.emit(NetResource.Error(code, msg))
        })
    }

    /**
     * 快捷
     * 商品类型
     */
    internal fun requestQuickAddProduct() = viewModelScope.launch(Dispatchers.IO) {
        // Sends editProductCreateFast exactly as callers left it, with no comma trimming.
        NetworkHelper.createRequest {
            sdkService.requestQuickAddProduct(editProductCreateFast)
        }.asNetworkRes({
            _isFastAddProductSuccess.emit(NetResource.Loading)
        }, {
            _isFastAddProductSuccess.emit(NetResource.Success(true))
        }, { code, msg ->
            _isFastAddProductSuccess.emit(NetResource.Error(code, msg))
        })
    }

    /**
     * Copies a loaded SPU detail into editProductCreate, field by field, so that saving resends
     * the product with any edits applied. dataId comes from the productId argument, not from the
     * response.
     */
    internal fun waresSpuCreateSetting(detailResp: SpuDetailResp, productId: String) {
        with(editProductCreate) {
            dataId = productId
            flagType = detailResp.flagType
            flagConfig = detailResp.flagConfig.safely()
            freightExpress = detailResp.freightExpress
            // Inside with(editProductCreate) the body's members take precedence over the view
            // model's, so if EditProductCreate has a freightExpressTemplate property this writes
            // it and not the view model's var of that name.
            freightExpressTemplate = detailResp.freightExpressTemplate.safely()
            freightRegionTemplate = detailResp.freightRegionTemplate.safely()
            freightNone = detailResp.freightNone
            freightPickup = detailResp.freightPickup
            freightRegion = detailResp.freightRegion
            girdle = detailResp.girdle
            girdleConfig = detailResp.girdleConfig.safely()
            girdleImage = detailResp.girdleImage.safely()
            girdleType = detailResp.girdleType
            goodsId = detailResp.goodsId
            propertiesExternal = detailResp.propertiesExternal.safely()
            propertiesInternal = detailResp.propertiesInternal.safely()
            resourceDetail = detailResp.resourceDetail.safely()
            resourceMaster = detailResp.resourceMaster.safely()
            // A null resourceReduce becomes an empty string, which keeps the later string handling
            // free of nulls.
            resourceReduce = detailResp.resourceReduce ?: ""
            resourceVideo = detailResp.resourceVideo.safely()
            saleInitialCount = detailResp.saleInitialCount
            saleLimit = detailResp.saleLimit
            saleLimitConfig = detailResp.saleLimitConfig.safely()
            saleModel = detailResp.saleModel
            saleModelConfig = detailResp.saleModelConfig.safely()
            saleType = detailResp.saleType
            // StatusShelve takes the state first and the two auto flags after it.
            shelve = StatusShelve(
                detailResp.shelve,
                detailResp.autoOnShelve,
                detailResp.autoUnShelve
            )
            specsPrice = detailResp.specsPrice
            // Both the single price field and the array field receive the same specsPrice value.
            specsPriceArr = detailResp.specsPrice
            specsType = detailResp.specsType
            specsTypeConfig = detailResp.specsTypeConfig.safely()
            spuCategory = detailResp.spuCategory.safely()
            spuClassify = detailResp.spuClassify
            spuCoupon = detailResp.spuCoupon.safely()
            spuRemarksEnable = detailResp.spuRemarksEnable
            spuRemarksLabel = detailResp.spuRemarksLabel.safely()
            spuRemarksRequire = detailResp.spuRemarksRequire
            spuReminder = detailResp.spuReminder.safely()
            spuService = detailResp.spuService.safely()
            spuSubtitle = detailResp.spuSubtitle.safely()
            spuTitle = detailResp.spuTitle
            spuType = detailResp.spuType
            spuTypeName = detailResp.spuTypeName
            // The order here is the reverse of StatusShelve's: the two auto flags come first and
            // the vending state last.
            vending = StatusVending(
                detailResp.autoOnVending,
                detailResp.autoUnVending,
                detailResp.vending
            )
        }
    }

    /**
     * An upload result with isSuccess true sends the edit or quick-add request chosen by its type,
     * while a failed result or any other type sends nothing (uploads report through imageRender,
     * whose head the screen answers with the save request). collectLatest cancels only this
     * handler, not the requests it starts, because those are launched directly in viewModelScope.
     */
    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of the previous result when a new one arrives.
            // Because the shared flow has no replay, results emitted before this collector
            // subscribed are not seen.
            _isUploadImageSuccess.collectLatest {
                if (it.isSuccess) {
                    when (it.type) {
                        EditType.EDIT_PRODUCT -> {
                            // The returned Job is not awaited, so the collector is free for the
                            // next result as soon as the request is launched.
                            requestUpdateProduct()
                        }
                        EditType.NEW_PRODUCT -> {
                            requestQuickAddProduct()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
