/*
 * Takes an upload response in a suspend handle method whose body is empty.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.product.UploadImgResp

class ImageUploadSuccessCallback {
    suspend fun handle(resp: UploadImgResp) {
    }
}
