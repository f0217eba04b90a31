/*
 * Uploads one image Uri with the given width and height through sdkService, returning early when
 * no multipart body is produced; the outcome is ignored.
 */
package os.mall.helper.page.fragment.product.viewmodel

import android.net.Uri
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes
import os.basic.tools.componentsext.toMultipartBody

internal suspend fun ProductEditVm.uploadImage(images: Uri, width: Int, height: Int) {
    val multipartBody = images.toMultipartBody() ?: return
    NetworkHelper.createRequest {
        sdkService.requestImageUpload(width, height, multipartBody)
    }.asNetworkRes(
        onSuccess = {},
        onFail = { _, _ -> }
    )
}
