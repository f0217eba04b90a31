/*
 * Backs a material library screen: it loads resource groups into a state flow and exposes a paged
 * image list fetched with the current group, order and name filters. Each page maps response
 * records to media items with preview URLs, and failures yield empty lists with a message.
 */
package os.mall.helper.page.fragment.product.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.pagingfactory.BasePagingFactory
import os.basic.components.view.BaseViewModel
import os.basic.model.req.product.ImageLibResp
import os.basic.model.resp.product.ResourceGroupResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.NetworkRepErrorParser
import os.basic.network.asNetworkRes
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.safely
import os.basic.tools.toast.showGeneral
import os.basic.tools.toast.showToast

class MaterialLibVm : BaseViewModel() {
  /**
   * Filter fields are read at each page request, so changing them affects only later page loads,
   * not pages already cached.
   */
  var documentGroupId: String = ""
  var documentOrder: String = ""
  var documentRawName: String = ""


  val imageList: Flow<PagingData<LocalMediaData>> by lazy {
    // The page size of 60 matches the size requestImageList sends, so one request fills one page.
    Pager(PagingConfig(pageSize = 60)) {
      BasePagingFactory(::requestImageList)
    }.flow.cachedIn(viewModelScope)
  }


  /**
   * Starts empty and is reset to an empty list on failure or null data.
   */
  private val _resourceGroupList = MutableStateFlow<List<ResourceGroupResp>>(listOf())
  val resourceGroupList: StateFlow<List<ResourceGroupResp>> = _resourceGroupList.asStateFlow()
  fun requestResourceGroupList() = viewModelScope.launch {
    NetworkHelper.createRequest { ApiFactory.httpSdkService.requestResourceGroupList() }
        .asNetworkRes(onSuccess = { _resourceGroupList.emit(it ?: listOf()) }) { _, _ ->
          _resourceGroupList.emit(listOf())
        }
  }

  @Suppress("USELESS_CAST")
  private suspend fun requestImageList(page: Int): List<LocalMediaData> = try {
    val imgLibResp = ApiFactory.httpSdkService.requestImageLib(page, 60, documentGroupId, documentOrder, documentRawName)
    // Only "000000" yields items; "999999" toasts the server description; any other code returns
    // an empty page silently.
    if (imgLibResp.code == "000000") {
      safely((imgLibResp.data as ImageLibResp?)?.data).map {
        // The preview URL base comes from the os.mall.helper.api system property, falling back to
        // the fixed host.
        LocalMediaData(it.dataId, it.documentRawName, Uri.EMPTY, false, "", "${System.getProperty("os.mall.helper.api") ?: "https://sdk.vendor.example"}/archive-server/resource/document/preview/${it.dataId}", 0, true)
      }
    } else if (imgLibResp.code == "999999") {
      listOf<LocalMediaData>().apply { imgLibResp.desc.showToast() }
    } else {
      listOf()
    }
  } catch (e: CancellationException) {
    // Rethrown so that paging cancellation is not handled as a network error.
    throw e
  } catch (e: Exception) {
    e.printStackTrace()
    showGeneral(NetworkRepErrorParser.getThrowable(e).message)
    listOf()
  }

}
