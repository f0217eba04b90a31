/*
 * Image-editing callbacks for adding, deleting and previewing; the nullable adapter type tells
 * which image list raised the event.
 */
package os.basic.components.adapter.listener

import os.basic.components.adapter.ProductEditImageAdapter
import os.basic.tools.bean.LocalMediaData

interface ProductEditImageEvent {
    //添加图片事件
    fun onAddImage(adapterType: ProductEditImageAdapter.AdapterType?)
    //删除图片事件
    fun onDeleteImage(adapterType: ProductEditImageAdapter.AdapterType?)
    //图片预览
    fun onImageClick(data: LocalMediaData?, index: Int, adapterType: ProductEditImageAdapter.AdapterType?)
}
