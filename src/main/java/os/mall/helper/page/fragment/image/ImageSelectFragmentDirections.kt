/*
 * Builds navigation actions from the image-select screen to a camera screen and to a
 * material-library screen, each carrying one argument. The private constructor and private data
 * classes leave the companion factories as the only way to get these NavDirections. Each read of
 * arguments builds a new Bundle under the key "isRecord" or "size".
 */
package os.mall.helper.page.fragment.image

import android.os.Bundle
import androidx.navigation.NavDirections
import os.mall.helper.R

class ImageSelectFragmentDirections private constructor() {
  private data class ActionImageSelectFragmentToCameraFrg(
    val isRecord: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_imageSelectFragment_to_cameraFrg

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRecord", this.isRecord)
        return result
      }
  }

  private data class ActionImageSelectFragmentToMaterialLibFrg(
    val size: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_imageSelectFragment_to_materialLibFrg

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("size", this.size)
        return result
      }
  }

  companion object {
    fun actionImageSelectFragmentToCameraFrg(isRecord: Boolean): NavDirections =
        ActionImageSelectFragmentToCameraFrg(isRecord)

    fun actionImageSelectFragmentToMaterialLibFrg(size: Int): NavDirections =
        ActionImageSelectFragmentToMaterialLibFrg(size)
  }
}
