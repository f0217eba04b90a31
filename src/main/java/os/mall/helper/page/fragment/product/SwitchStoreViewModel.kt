/*
 * Declares a view model that adds nothing beyond what BaseViewModel supplies.
 */
package os.mall.helper.page.fragment.product

import os.basic.components.view.BaseViewModel

class SwitchStoreViewModel : BaseViewModel()
