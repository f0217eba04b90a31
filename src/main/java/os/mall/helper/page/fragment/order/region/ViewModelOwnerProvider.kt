package os.mall.helper.page.fragment.order.region

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStoreOwner] produced by [ownerProducer] on each call.
 */
private class ViewModelOwnerProvider<out VM : ViewModelStoreOwner>(
    private val ownerProducer: () -> VM
) : () -> VM {
    /**
     * Nothing is cached, so callers needing one stable owner must hold the result themselves.
     */
    override fun invoke(): VM {
        return ownerProducer()
    }
}
