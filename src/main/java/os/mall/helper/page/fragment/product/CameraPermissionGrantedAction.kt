/*
 * Callback that stores a flag marking camera permission as operated, then shows the camera tip
 * string.
 */
package os.mall.helper.page.fragment.product

import os.basic.tools.toStringRes
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

internal object CameraPermissionGrantedAction : () -> Unit {
    override fun invoke() {
        // This key differs from the album one, so the two flags are stored separately.
        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_CAMERA_PERMISSION", true)
        R.string.request_camera_tip_take.toStringRes().showGeneral()
    }
}
