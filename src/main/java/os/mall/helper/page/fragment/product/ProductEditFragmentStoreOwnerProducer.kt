/*
 * Calls the given producer each time, without caching what it returns.
 */
package os.mall.helper.page.fragment.product

import androidx.lifecycle.ViewModelStoreOwner

class ProductEditFragmentStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
