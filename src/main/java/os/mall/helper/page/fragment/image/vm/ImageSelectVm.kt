/*
 * Uploads picked images and reports the overall result to observers. requestImageUploadAsync runs
 * on the IO dispatcher and uploads each local image in turn with its width and height. It joins
 * the returned ids and the ids of material-library images into one comma-separated string, stores
 * it in imageIdList, and emits true, or false when no id was gathered.
 */
package os.mall.helper.page.fragment.image.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.basic.components.view.BaseViewModel
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.tools.MailBasic
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.getImageDimensions
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.toMultipartBody
import os.basic.tools.toast.showGeneral

class ImageSelectVm : BaseViewModel() {

  /**
   * With no replay, a result emitted while nothing collects is lost.
   */
  private val _isUploadImageSuccess = MutableSharedFlow<Boolean>()
  val isUploadImageSuccess: SharedFlow<Boolean> = _isUploadImageSuccess.asSharedFlow()

  var imageIdList: String = ""

  /**
   * 图片上传
   */
  fun requestImageUploadAsync(images: List<LocalMediaData>): Job = viewModelScope.launch(
      Dispatchers.IO + NetworkHelper.coroutineException
  ) {
    // Each id is prefixed by a comma, so ids 5 and 9 build ",5,9", which is trimmed to "5,9"
    // below.
    var imageIds = ""

    images.forEach {
      // Material-library images are stored already: their ids go as they are.
      if (it.isMaterialLib) {
        imageIds = imageIds.plus(",").plus(it.id)
        return@forEach
      }
      val imageData = it
      val uri = it.contentUri

      val contentResolver = MailBasic.getApplicationContext().contentResolver
      val imageSize = uri.getImageDimensions(contentResolver)
      val file = imageData.contentUri.toMultipartBody()

      // An image without dimensions or a body adds no id and shows no message.
      if (file != null && imageSize != null) {
        val width = imageSize.first
        val height = imageSize.second

        val imageUploadCall = async(Dispatchers.IO) {
          ApiFactory.httpSdkService.requestImageUpload(
              width, height, file
          )
        }

        val imageUploadResponse = imageUploadCall.await()
        if (imageUploadResponse.code == "000000") {

          var imageResponse = imageUploadResponse.data
          imageIds = imageIds.plus(",").plus(imageResponse?.dataId.safely())
        } else {

          // A failed upload shows the server's description on the main thread and is then skipped.
          withContext(Dispatchers.Main) {
            imageUploadResponse.desc.showGeneral()
          }
        }
      }
    }

    // A length above 1 means at least one character follows the leading comma.
    if (imageIds.isNotBlank() && imageIds.length > 1) {
      imageIdList = imageIds.substring(1)
      _isUploadImageSuccess.emit(true)
    } else {
      _isUploadImageSuccess.emit(false)
    }
  }
}
