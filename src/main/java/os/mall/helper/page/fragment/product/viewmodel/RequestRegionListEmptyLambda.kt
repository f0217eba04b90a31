/*
 * No-argument handler whose invocation does nothing and returns immediately.
 */
package os.mall.helper.page.fragment.product.viewmodel

class RequestRegionListEmptyLambda() {
    suspend operator fun invoke() {

    }
}
