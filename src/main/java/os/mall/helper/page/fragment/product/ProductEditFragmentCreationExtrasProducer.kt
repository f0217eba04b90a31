/*
 * Supplies the CreationExtras used to create a ViewModel for the product edit screen. An explicit
 * producer wins. Otherwise the owner's default extras are used when it offers them, and
 * CreationExtras.Empty when it does not.
 */
package os.mall.helper.page.fragment.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ProductEditFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.let { producer ->
            producer()
        } ?: run {
            // Reading the Lazy here resolves the owner only when no explicit producer was given.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
