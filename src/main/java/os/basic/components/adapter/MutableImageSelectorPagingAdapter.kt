/*
 * Shows paged local images as selectable cells and keeps the picks, in tap order, in
 * selectedImageList. Each bind reads that list to write a 1-based rank and a selected flag onto
 * the LocalMediaData object itself. A tap checks the cap from imageSelectedSize, toggles the item,
 * updates the list, then refreshes all loaded rows so the other ranks renumber.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import os.basic.components.R
import os.basic.components.databinding.LocalImageSelectorItemBinding
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.inflate
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral

class MutableImageSelectorPagingAdapter :
    PagingDataAdapter<LocalMediaData, MutableImageSelectorPagingAdapter.ViewHolder>(
        diffCallback = object : DiffUtil.ItemCallback<LocalMediaData>() {
            override fun areItemsTheSame(
                oldItem: LocalMediaData,
                newItem: LocalMediaData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: LocalMediaData,
                newItem: LocalMediaData
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    // The list order is the selection order, and items are matched to page items by id rather than
    // by equality.
    val selectedImageList: MutableList<LocalMediaData> = mutableListOf()
    // -1 means no limit, 0 is treated as a limit of one, and a positive value is the maximum
    // number of picks.
    var imageSelectedSize: Int = -1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.local_image_selector_item)
    ) {
        val binding: LocalImageSelectorItemBinding by viewBinding()

        fun bind(data: LocalMediaData) {
            binding.imageSelector.setImageDrawable(R.drawable.image_sort_selector.toDrawableRes())
            //从0开始再加
            selectedImageList.forEachIndexed { index, any ->
                if (any.id == data.id) {
                    // Index 0 is the first pick, so ranks start at 1: the third image tapped shows
                    // "3".
                    val num = index + 1
                    data.sortNumber = num.toString()
                    data.isSelected = true
                }
            }
            binding.currentSelectedRanking.text = data.sortNumber
            binding.imageSelector.isSelected = data.isSelected
            binding.imageSelector.setOnClickListener {
                //如果等于零表示仅选择1个
                val maximumQuantity = if (imageSelectedSize == 0) 1 else imageSelectedSize
                // With imageSelectedSize 3 and three picks, tapping a fourth unselected image
                // shows the tip and changes nothing, while tapping a selected one still deselects
                // it.
                if (selectedImageList.size >= maximumQuantity
                    && !data.isSelected && maximumQuantity != -1
                ) {
                    val msg = String.format(
                        R.string.image_over_tip_size.toStringRes(),
                        maximumQuantity.toString()
                    )
                    msg.showGeneral()
                    return@setOnClickListener
                }
                data.isSelected = !data.isSelected
                if (!data.isSelected) {
                    // Removal is by id, because the stored entry may not be the object bound now.
                    data.sortNumber = ""
                    val item = selectedImageList.firstOrNull { data.id == it.id }
                    item?.let { selectedImageList.remove(it) }
                } else {
                    selectedImageList.add(data)
                }
                // Every loaded row is rebound because removing a pick shifts the ranks of the
                // later picks.
                snapshot().items.forEachIndexed { index, any ->
                    notifyItemChanged(index)
                }
            }
            binding.image.load(data.url) {
                crossfade(true)
            }
        }
    }

    fun clearSelectedList() {
        // Only the list is cleared; the flags and ranks already written onto the items stay.
        selectedImageList.clear()
    }
}
