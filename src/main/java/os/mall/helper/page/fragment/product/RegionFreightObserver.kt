/*
 * Collects currentSelectRegionFreight and renders each value through a new RegionFreightCollector;
 * invoke suspends for as long as that collection runs.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RegionFreightObserver(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.currentSelectRegionFreight.collectLatest {
            RegionFreightCollector(fragment).invoke(it)
        }
    }
}
