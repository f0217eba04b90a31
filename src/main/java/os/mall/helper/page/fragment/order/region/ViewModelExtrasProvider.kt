/*
 * Resolves the CreationExtras for building a view model: a caller-supplied producer wins, then the
 * owner's default extras, then empty extras.
 */
package os.mall.helper.page.fragment.order.region

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras].
 *
 * Uses provided [extrasProducer], [ownerDelegate]
 * to get [CreationExtras] from [ViewModelStoreOwner]
 */
private class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback runs only when extrasProducer is null, because a supplied producer always
        // returns non-null extras; reading ownerDelegate.value resolves the lazy owner.
        return extrasProducer?.invoke() ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            // A plain ViewModelStoreOwner without defaults gets empty extras.
            CreationExtras.Empty
        }
    }
}
