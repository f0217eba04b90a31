/*
 * Can be called as a suspend function with a product id and a specs type.
 */
package os.mall.helper.page.fragment.product.viewmodel

class SpuDetailPairNoOp {
    // Intentionally does nothing.
    suspend operator fun invoke(productId: String, specsType: String) {
    }
}
