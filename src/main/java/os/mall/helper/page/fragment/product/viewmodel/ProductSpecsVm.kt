/*
 * Declares a ViewModel that adds no members to BaseViewModel.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.components.view.BaseViewModel

class ProductSpecsVm : BaseViewModel()
