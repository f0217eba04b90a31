/*
 * Shows a product's images in a RecyclerView, with an add tile after them. Any item that is a
 * LocalMediaData becomes an image row, and any other item becomes the add tile. Clicks go to the
 * ProductEditImageEvent listener, tagged with the current AdapterType. Deleting builds a new list
 * without the image, may append an add tile within a limit set per type, and then submits it. The
 * listener is told of the deletion only after the new list is applied. The two request methods
 * split the image items by whether they have a local content Uri.
 */
package os.basic.components.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import os.basic.components.R
import os.basic.components.adapter.listener.ProductEditImageEvent
import os.basic.components.databinding.ProductImgEditAddItemBinding
import os.basic.components.databinding.ProductImgEditItemBinding
import os.basic.tools.bean.LocalData
import os.basic.tools.bean.LocalImageSelect
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.inflate
import os.basic.tools.toDimenRes

@Suppress("UseRequireInsteadOfGet")
class ProductEditImageAdapter(
    private val productEditImageEvent: ProductEditImageEvent
) : ListAdapter<LocalData, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<LocalData>() {
    /**
     * Both callbacks use LocalData equality, so an item that is not equal is treated as a removal
     * plus an insertion rather than an in-place change.
     */
    override fun areItemsTheSame(oldItem: LocalData, newItem: LocalData): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: LocalData, newItem: LocalData): Boolean =
        oldItem == newItem

}) {
    // Click handlers read this when the click happens, not at bind time, so setImageAdapterType
    // affects later clicks without a rebind.
    private var currentAdapterType = AdapterType.BIG_IMAGE

    companion object {
        /**
         * View type for image rows; every other item maps to 0, the add tile.
         */
        const val IMAGE_TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == IMAGE_TYPE) ImageViewHolder(parent) else ImageAddViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This uses the same type test as getItemViewType, so each cast matches the holder created
        // for that position.
        if (getItem(position) is LocalMediaData) {
            (holder as ImageViewHolder).bind(getItem(position) as LocalMediaData)
        } else {
            (holder as ImageAddViewHolder).bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is LocalMediaData) IMAGE_TYPE else 0
    }

    inner class ImageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.product_img_edit_item)) {
        val binding: ProductImgEditItemBinding by viewBinding()

        fun bind(data: LocalMediaData) {
            val imgCornerDp = os.basic.tools.R.dimen.dp_8.toDimenRes()

            // An empty contentUri means there is no local file, so the remote url is loaded
            // instead.
            val image = if (data.contentUri != Uri.EMPTY) data.contentUri else data.url

            binding.image.load(image) {
                transformations(RoundedCornersTransformation(imgCornerDp.toFloat()))
                crossfade(true)
            }

            // Runs once the updated list has been applied
            var clearInvoke: () -> Unit = {}
            binding.clearBtn.setOnClickListener {
                // ListAdapter's currentList is read-only, so a mutable copy is edited and then
                // submitted as a new list.
                val list = mutableListOf<LocalData>().apply { addAll(this@ProductEditImageAdapter.currentList) }
                // The position is read at click time, so it stays correct after earlier removals
                // shifted rows.
                list.removeAt(this@ImageViewHolder.absoluteAdapterPosition)
                when (this@ProductEditImageAdapter.currentAdapterType) {
                    AdapterType.BIG_IMAGE -> {
                        val imageNotExceed = 5
                        // Example: BIG_IMAGE with 5 images and no add tile; deleting one leaves 4,
                        // which is under 5, and the last item is an image, so an add tile is
                        // appended. If an add tile is already last, nothing is added.
                        if (list.size < imageNotExceed && list.last() !is LocalImageSelect) {
                            list.add(LocalImageSelect())
                        }
                        clearInvoke = {
                            this@ProductEditImageAdapter.productEditImageEvent.onDeleteImage(
                                AdapterType.BIG_IMAGE
                            )
                        }
                    }
                    AdapterType.INFO_IMAGE -> {
                        val imageNotExceed = 20
                        if (list.size < imageNotExceed && list.last() !is LocalImageSelect) {
                            list.add(LocalImageSelect())
                        }
                        clearInvoke = {
                            this@ProductEditImageAdapter.productEditImageEvent.onDeleteImage(
                                AdapterType.INFO_IMAGE
                            )
                        }
                    }
                    else -> {
                        // THUMBNAIL_IMAGE appends an add tile with no limit check, and clearInvoke
                        // stays a no-op, so the listener gets no delete event.
                        list.add(LocalImageSelect())
                    }
                }
                // submitList's callback runs after the diff is committed, so onDeleteImage sees
                // the updated currentList.
                submitList(list) {
                    clearInvoke.invoke()
                }
            }

            binding.root.setOnClickListener {
                this@ProductEditImageAdapter.productEditImageEvent.onImageClick(
                    data,
                    absoluteAdapterPosition,
                    this@ProductEditImageAdapter.currentAdapterType
                )
            }
        }
    }

    inner class ImageAddViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.product_img_edit_add_item)) {
        val binding: ProductImgEditAddItemBinding by viewBinding()

        fun bind() {
            binding.root.setOnClickListener {
                this@ProductEditImageAdapter.productEditImageEvent.onAddImage(this@ProductEditImageAdapter.currentAdapterType)
            }
        }
    }

    fun setImageAdapterType(type: AdapterType) {
        this.currentAdapterType = type
    }

    // Returns images known only by url, meaning their contentUri is empty.
    fun requestUrlImageList(): List<LocalMediaData> {
        return this.currentList.run {
            this.filterIsInstance<LocalMediaData>().filter { it.contentUri == Uri.EMPTY }
        }
    }

    fun requestLocalImage(): List<LocalMediaData> {
        return this.currentList.run {
            this.filterIsInstance<LocalMediaData>()
                .filter { it.contentUri != Uri.EMPTY && it.url == "" || it.isMaterialLib }
        }
    }

    enum class AdapterType {
        BIG_IMAGE, INFO_IMAGE, THUMBNAIL_IMAGE
    }
}
