/*
 * Handler taking a message and code that does nothing when called.
 */
package os.mall.helper.page.fragment.product.viewmodel

class RequestProductUnitEmptyLambda {
    // Failures are ignored.
    suspend operator fun invoke(msg: String, code: String) {

    }

}
