/*
 * Chooses the ViewModelProvider.Factory for a view model: the owner's default factory when it has
 * one, else the fragment's own default factory.
 */
package os.mall.helper.page.fragment.order.region

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies a [ViewModelProvider.Factory].
 *
 * uses provided [fragment], [ownerDelegate]
 * to get default [ViewModelProvider.Factory] from [HasDefaultViewModelProviderFactory].
 */
private class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner, so this cannot run before the owner
        // can be produced.
        return if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
