/*
 * Can be called as a suspend function with a key and a classify id.
 */
package os.mall.helper.page.fragment.product.viewmodel

class ProductClassTreeNoOp {
    // Intentionally does nothing.
    suspend operator fun invoke(key: String, classifyId: String) {
    }
}
