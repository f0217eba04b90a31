/*
 * Callback that records a flag in the data store marking album permission as operated, then shows
 * the album-permission tip.
 */
package os.mall.helper.page.fragment.product

import os.basic.tools.toStringRes
import os.basic.tools.datastore.DataStoreInstance
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

internal object AlbumPermissionGrantedAction : () -> Unit {
    override fun invoke() {
        // The key must match wherever this flag is read back, or the saved value is lost.
        DataStoreInstance.saveSyncBooleanData("IS_OPERATE_ALBUM_PERMISSION", true)
        R.string.open_album_permission_tip.toStringRes().showGeneral()
    }
}
