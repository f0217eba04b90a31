/*
 * Camera-permission result handler bound to a ProductEditFragment: a grant navigates with the
 * stored directions, and a denial shows the camera tip instead.
 */
package os.mall.helper.page.fragment.product

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

internal class CameraPermissionCallback(
    private val fragment: ProductEditFragment,
    private val action: NavDirections,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            // findNavController requires the fragment to still be attached to a navigation host
            // when the result arrives.
            fragment.findNavController().navigate(action)
        } else {
            R.string.request_camera_tip_take.toStringRes().showGeneral()
        }
    }
}
