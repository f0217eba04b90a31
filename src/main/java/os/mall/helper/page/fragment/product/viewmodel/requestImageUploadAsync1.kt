/*
 * Records the selected media on the product draft, either as existing material-library ids or as
 * ids returned by uploading each local image. The ids build up comma-joined master and detail
 * strings and a single reduce id. They go on editProductCreate for an edit and on
 * editProductCreateFast otherwise, and each draft places its commas differently. After all images
 * are handled, the strings are trimmed and emitted through _imageRender with the first failed
 * upload response, or a success response when none failed.
 */
package os.mall.helper.page.fragment.product.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import os.basic.model.BaseResp
import os.basic.network.ApiFactory
import os.basic.tools.MailBasic
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.getImageDimensions
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.toMultipartBody
import os.basic.tools.toast.showGeneral
import os.mall.helper.page.fragment.product.EditType

internal suspend fun ProductEditVm.uploadImageAsync(
    images: List<LocalMediaData>,
    productType: EditType
) {
    // Holds only the first non-success upload response; later failures still show a toast but do
    // not replace it.
    var failed: BaseResp<*>? = null
    coroutineScope {
        images.forEach {
            // Material-library items already have an id, so that id is recorded and nothing is
            // uploaded; imageType 1 goes to master, 2 to detail, 3 replaces reduce, and other
            // values change nothing.
            if (it.isMaterialLib) {
                when (it.imageType) {
                    1 -> {
                        if (productType == EditType.EDIT_PRODUCT) {
                            // Edits prepend a comma, so ids a and b give ",a,b", while the fast
                            // draft appends one, giving "a,b,"; both forms are trimmed further
                            // down.
                            editProductCreate.resourceMaster += "," + it.id
                        } else {
                            editProductCreateFast.resourceMaster += it.id + ","
                        }
                    }
                    2 -> {
                        if (productType == EditType.EDIT_PRODUCT) {
                            editProductCreate.resourceDetail += "," + it.id
                        } else {
                            editProductCreateFast.resourceDetail += it.id + ","
                        }
                    }
                    3 -> {
                        if (productType == EditType.EDIT_PRODUCT) {
                            editProductCreate.resourceReduce = it.id
                        } else {
                            editProductCreateFast.resourceReduce = it.id
                        }
                    }
                }
                return@forEach
            }
            //是图片资源并且不是素材库的图片
            val imageDimensions =
                it.contentUri.getImageDimensions(MailBasic.getApplicationContext().contentResolver)
            val multipartBody = it.contentUri.toMultipartBody()
            // An image whose body or dimensions cannot be read is skipped and does not count as a
            // failure.
            if (multipartBody != null && imageDimensions != null) {
                val (first, second) = imageDimensions
                val requestUploadTask = async(Dispatchers.IO) {
                    ApiFactory.httpSdkService.requestImageUpload(first, second, multipartBody)
                }
                // Awaiting right after async makes the uploads run one at a time, so the ids keep
                // the order of the images.
                val result = requestUploadTask.await()
                // Only this code counts as success; the returned dataId passes through safely()
                // and is stored under the same imageType rules as above.
                if (result.code == "000000") {
                    when (it.imageType) {
                        1 -> {
                            if (productType == EditType.EDIT_PRODUCT) {
                                editProductCreate.resourceMaster += ("," + result.data?.dataId.safely())
                            } else {
                                editProductCreateFast.resourceMaster += result.data?.dataId.safely() + ","
                            }
                        }
                        2 -> {
                            if (productType == EditType.EDIT_PRODUCT) {
                                editProductCreate.resourceDetail += "," + result.data?.dataId.safely()
                            } else {
                                editProductCreateFast.resourceDetail += result.data?.dataId.safely() + ","
                            }
                        }
                        3 -> {
                            if (productType == EditType.EDIT_PRODUCT) {
                                editProductCreate.resourceReduce = result.data?.dataId.safely()
                            } else {
                                editProductCreateFast.resourceReduce = result.data?.dataId.safely()
                            }
                        }
                    }
                } else {
                    failed = failed ?: result
                    // Switches to the main dispatcher to show the server's desc as a toast, then
                    // goes on to the next image.
                    withContext(Dispatchers.Main) {
                        showGeneral(result.desc)
                    }
                }
            }
        }
        // Removes the fast draft's trailing comma, turning "a,b," into "a,b"; the edit draft keeps
        // its leading comma at this point.
        if (productType == EditType.NEW_PRODUCT) {
            editProductCreateFast.apply {
                resourceMaster = resourceMaster.dropLast(1)
                resourceDetail = resourceDetail.dropLast(1)
            }
        }
        // The first failed upload decides the outcome. The ids are those of the request to send,
        // an edit's without the leading comma that requestUpdateProduct drops.
        val (detail, master, reduce) = if (productType == EditType.EDIT_PRODUCT) {
            editProductCreate.run { listOf(resourceDetail, resourceMaster, resourceReduce) }
        } else {
            editProductCreateFast.run { listOf(resourceDetail, resourceMaster, resourceReduce) }
        }.map { BaseResp("000000", "", it.removePrefix(",")) }
        // Emitted even when some uploads failed, with the ids gathered from the images that
        // succeeded.
        _imageRender.emit(ProductEditVm.ImageRender(failed ?: BaseResp("000000", "", null), detail, master, reduce))
    }
}
