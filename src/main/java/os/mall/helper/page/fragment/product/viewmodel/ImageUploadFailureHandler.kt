/*
 * Takes an error code and message in a suspend handle method whose body is empty.
 */
package os.mall.helper.page.fragment.product.viewmodel

class ImageUploadFailureHandler {
    suspend fun handle(code: String, message: String) {
    }
}
