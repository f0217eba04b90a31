/*
 * Declares an empty view model that inherits everything from BaseViewModel and adds nothing.
 */
package os.mall.helper.page.viewmodel

import os.basic.components.view.BaseViewModel

class ProductViewModel : BaseViewModel() {
}
