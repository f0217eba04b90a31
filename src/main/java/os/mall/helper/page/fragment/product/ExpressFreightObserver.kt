/*
 * Collects currentSelectExpressFreight and renders each value through a fresh
 * ExpressFreightCollector; collectLatest drops an unfinished render once a newer selection
 * arrives.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ExpressFreightObserver(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.currentSelectExpressFreight.collectLatest {
            ExpressFreightCollector(fragment).invoke(it)
        }
    }
}
