/*
 * Holds a suspend execute method whose body is empty, so calling it has no effect.
 */
package os.mall.helper.page.fragment.product.viewmodel

class DeliverySupportEmptyCallback {
    suspend fun execute() {
    }
}
