/*
 * Adds no state or methods beyond BaseViewModel.
 */
package os.mall.helper.page.viewmodel

import os.basic.components.view.BaseViewModel

class CameraViewModel : BaseViewModel() {
}
