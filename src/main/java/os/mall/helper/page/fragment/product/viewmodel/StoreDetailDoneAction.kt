/*
 * Suspending callable with no parameters and an empty body, so calling it has no effect.
 */
package os.mall.helper.page.fragment.product.viewmodel

internal class StoreDetailDoneAction {
    suspend operator fun invoke() {

    }
}
