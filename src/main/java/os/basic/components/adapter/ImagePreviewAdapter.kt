/*
 * Displays each LocalMediaData image in a list built on BaseRvAdapter with the image_preview_item
 * layout, loading it with Coil.
 */
package os.basic.components.adapter

import android.net.Uri
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import os.basic.components.R
import os.basic.components.databinding.ImagePreviewItemBinding
import os.basic.tools.bean.LocalMediaData

class ImagePreviewAdapter: BaseRvAdapter<LocalMediaData, ImagePreviewItemBinding>(R.layout.image_preview_item) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    inner class ViewHolder(parent: ViewGroup): BaseViewHolder(parent) {
        override val binding: ImagePreviewItemBinding by viewBinding()

        override fun bind(data: LocalMediaData) {
            // Uri.EMPTY marks an item with no local content URI, so the remote url is loaded
            // instead; the crossfade softens the image appearing.
            val uri = if (data.contentUri == Uri.EMPTY) data.url else data.contentUri
            binding.imageView.load(uri){
                crossfade(true)
            }
        }
    }
}
