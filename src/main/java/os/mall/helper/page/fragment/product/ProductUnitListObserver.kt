/*
 * Collects productUnitList and passes each list to a new ProductUnitListCollector, so every new
 * list re-runs the unit preset.
 */
package os.mall.helper.page.fragment.product

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProductUnitListObserver(private val fragment: ProductEditFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.productUnitList.collectLatest {
            ProductUnitListCollector(fragment).invoke(it)
        }
    }
}
