/*
 * Declares a view model that adds no state or behavior to BaseViewModel.
 */
package os.mall.helper.page.fragment.order.viewmodel

import os.basic.components.view.BaseViewModel

class RepairPriceDifferencesVm: BaseViewModel() {
}
