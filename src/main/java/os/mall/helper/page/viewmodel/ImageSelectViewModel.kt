package os.mall.helper.page.viewmodel

import os.basic.components.view.BaseViewModel

/**
 * The picker's limits for the whole ImageSelectActivity: ImageSelectActivity sets them from its
 * extras "maxSize" and "imageType", ImageSelectFragment reads them (activity-scoped).
 */
class ImageSelectViewModel : BaseViewModel() {
    private var maxSize = 1
    private var imageType = 0

    fun setMaxSize(size: Int) {
        maxSize = size
    }

    fun getMaxSize(): Int = maxSize

    fun setImageType(type: Int) {
        imageType = type
    }

    fun getImageType(): Int = imageType
}
