/*
 * Suspending callable that takes two strings and has an empty body, so calling it has no effect.
 */
package os.mall.helper.page.fragment.product.viewmodel

internal class StoreDetailErrorAction {
    suspend operator fun invoke(e: String, t: String) {

    }
}
