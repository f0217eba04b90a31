/*
 * Holds screen state as three read-only StateFlows, each backed by a private mutable flow: a
 * classification tree loaded from the network, the selected classification, and a list of category
 * results. requestProductClassTree runs in viewModelScope, so its request is cancelled when the
 * ViewModel is cleared. The other two setters are synchronous writes that callers make directly.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.model.req.product.SpuCategoryResult
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.model.resp.product.parseClassificationList
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.toast.showGeneral

class ProductSearchVm : BaseViewModel() {

    /**
     * Starts empty, so collectors see an empty list until a successful request replaces it.
     */
    private val _productClassifyTree = MutableStateFlow<List<ProductClassTreeResp>>(emptyList())
    val productClassifyTree: StateFlow<List<ProductClassTreeResp>> = _productClassifyTree.asStateFlow()

    /**
     * Stays null until a classification is selected, and no code here resets it.
     */
    private val _currentSelectClassify = MutableStateFlow<ProductClassTreeResp?>(null)
    val currentSelectClassify: StateFlow<ProductClassTreeResp?> = _currentSelectClassify.asStateFlow()

    private val _spuCategoryResultList = MutableStateFlow<List<SpuCategoryResult>>(emptyList())
    val spuCategoryResultList: StateFlow<List<SpuCategoryResult>> = _spuCategoryResultList.asStateFlow()

    /**
     * Returns the launched Job, and each call starts a new request, so whichever request finishes
     * last sets the tree.
     */
    fun requestProductClassTree() = viewModelScope.launch {
        val request = NetworkHelper.createRequest { ApiFactory.httpSdkService.requestProductClassTree() }
        // A null success body is turned into an empty list before parsing, so the tree never
        // becomes null, and a failure leaves the previous tree in place.
        request.asNetworkRes(
            onSuccess = { result ->
                _productClassifyTree.emit((result ?: emptyList()).parseClassificationList())
            }
        ) { _, message ->
            // Failure message is shown as a toast on the main thread
            withContext(Dispatchers.Main) { message.showGeneral() }
        }
    }

    /**
     * StateFlow compares values by equality, so passing a value equal to the current one does not
     * notify collectors.
     */
    fun emitDataToCurrentSelectClassify(classifyData: ProductClassTreeResp) {
        _currentSelectClassify.value = classifyData
    }

    fun emitDataToSpuCategoryResult(list: List<SpuCategoryResult>) {
        _spuCategoryResultList.value = list
    }
}
