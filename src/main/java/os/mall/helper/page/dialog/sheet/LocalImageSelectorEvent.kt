/*
 * Callback for picked media; both methods do nothing by default, so an implementer overrides only
 * one.
 */
package os.mall.helper.page.dialog.sheet

import os.basic.tools.bean.LocalMediaData

interface LocalImageSelectorEvent {
    fun onImageSelected(imageData: LocalMediaData?) {}
    fun onImageSelectList(imageDataList: List<LocalMediaData>) {}
}
