/*
 * Holds the width, height and multipart part of one image upload and passes them unchanged to the
 * SDK service when request is called.
 */
package os.mall.helper.page.fragment.product.viewmodel

import okhttp3.MultipartBody

import os.basic.model.BaseResp
import os.basic.model.resp.product.UploadImgResp

class ImageUploadRequest(
    private val vm: ProductEditVm,
    private val width: Int,
    private val height: Int,
    private val part: MultipartBody.Part
) {
    suspend fun request(): BaseResp<UploadImgResp> = vm.sdkService.requestImageUpload(width, height, part)
}
