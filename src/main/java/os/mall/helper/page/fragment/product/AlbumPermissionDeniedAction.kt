/*
 * Stateless callback that, when invoked, shows the album-permission tip string as a general toast
 * message.
 */
package os.mall.helper.page.fragment.product

import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

internal object AlbumPermissionDeniedAction : () -> Unit {
    override fun invoke() {
        R.string.open_album_permission_tip.toStringRes().showGeneral()
    }
}
