/*
 * Collects the view model's deliverySupportList and passes each list to a new
 * DeliverySupportListCollector; invoke suspends until that collection ends or is cancelled.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DeliverySupportListObserver(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.deliverySupportList.collectLatest {
            DeliverySupportListCollector().invoke(it)
        }
    }
}
