package os.mall.helper.page.fragment.product.viewmodel

/**
 * Takes no arguments and changes no view-model state.
 */
class ProductUnitNoOp {
    // Intentionally does nothing.
    suspend operator fun invoke() {
    }
}
