/*
 * Declares a single callback that receives a list of LocalMediaData items.
 */
package os.mall.helper.page.fragment.camera

import os.basic.tools.bean.LocalMediaData

interface CameraExecutorEvent {
    fun takePictureSuccessOnSelected(imageData: List<LocalMediaData>)
}
