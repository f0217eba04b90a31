/*
 * Shows local media with a selector badge and handles taps on that badge in one of three modes set
 * by selectType: single choice, multi choice capped by selectMaxNumber, or ordered choice that
 * numbers items in tap order. Selection state lives on the LocalMediaData objects themselves, so
 * each tap mutates the current list in place and redraws the touched rows with notifyItemChanged.
 * Results are read from the items' isSelected flags or, in ordered mode, from selectedImageList.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import os.basic.components.R
import os.basic.components.databinding.LocalImageSelectorItemBinding
import os.basic.tools.toDrawableRes
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.inflate
import os.basic.tools.toast.showGeneral

class LocalMediaSelectorAdapter :
    ListAdapter<LocalMediaData, LocalMediaSelectorAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<LocalMediaData>() {
            override fun areItemsTheSame(oldItem: LocalMediaData, newItem: LocalMediaData): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: LocalMediaData, newItem: LocalMediaData): Boolean =
                oldItem == newItem
        }
    ) {

    // 1 is single choice, 2 capped multi choice, 3 ordered choice; any other value makes taps do
    // nothing.
    var selectType = 1
    // -1 means no limit in mode 2; 0 is treated as a limit of one.
    var selectMaxNumber = -1
    // Ids of items picked in mode 3, in tap order; an id's index plus one is its rank.
    val selectedImageList = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Clears only the ranking order; isSelected flags and sortNumber text on the items stay as
    // they are.
    fun clearSelectedList() {
        selectedImageList.clear()
    }

    fun setSelectMax(number: Int) {
        selectMaxNumber = number
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.local_image_selector_item)) {

        val binding: LocalImageSelectorItemBinding by viewBinding()

        fun bind(data: LocalMediaData) {
            // Mode 3 gets its own badge drawable, shown together with the rank text in
            // currentSelectedRanking.
            if (selectType == 3) {
                binding.imageSelector.setImageDrawable(toDrawableRes(R.drawable.image_sort_selector))
            } else {
                binding.imageSelector.setImageDrawable(toDrawableRes(R.drawable.free_shipping_selector))
            }
            binding.currentSelectedRanking.text = data.sortNumber
            binding.imageSelector.isSelected = data.isSelected
            binding.image.load(data.contentUri) {
                crossfade(true)
            }
            binding.imageSelector.setOnClickListener {
                when (selectType) {
                    1 -> { // 单选
                        // Tapping with nothing selected toggles this item on; tapping another item
                        // moves the selection to it; tapping the selected item again leaves it
                        // selected.
                        val previousIndex = currentList.indexOfFirst { it.isSelected }

                        if (previousIndex == -1){
                            data.isSelected = !data.isSelected
                            notifyItemChanged(absoluteAdapterPosition)
                        }
                        if (previousIndex != absoluteAdapterPosition && previousIndex != -1) {
                            // 取消之前选中项的选中状态
                            currentList[previousIndex].isSelected = false
                            currentList[absoluteAdapterPosition].isSelected = true

                            notifyItemChanged(previousIndex)
                            notifyItemChanged(absoluteAdapterPosition)
                        }
                    }
                    2 -> { //多选
                        // No cap, so every tap just toggles.
                        if (selectMaxNumber == -1) {
                            data.isSelected = !data.isSelected
                            notifyItemChanged(absoluteAdapterPosition)
                            return@setOnClickListener
                        }

                        val selectedItemList = mutableListOf<LocalMediaData>()
                        currentList.forEach {
                            if (it.isSelected) {
                                selectedItemList.add(it)
                            }
                        }
                        val selectedItemNumber = selectedItemList.size
                        // Example with max 3: with 2 selected a tap toggles the item; with 3
                        // selected a tap on a selected item clears it and a tap on an unselected
                        // one shows the limit toast. With max 0 the cap acts as 1: the first tap
                        // selects through the branch below, and a second item is refused with a
                        // toast naming 1.
                        val finalSelectNumber = if (selectMaxNumber == 0) 1 else selectMaxNumber

                        if (selectedItemNumber < selectMaxNumber || (selectedItemNumber == finalSelectNumber && data.isSelected)) {
                            data.isSelected = !data.isSelected
                            notifyItemChanged(absoluteAdapterPosition)
                        } else if (selectedItemNumber == selectMaxNumber) {
                            if (data.isSelected) {
                                data.isSelected = false
                                notifyItemChanged(absoluteAdapterPosition)
                            } else {
                                if (selectMaxNumber == 0) {
                                    data.isSelected = true
                                    notifyItemChanged(absoluteAdapterPosition)
                                } else {
                                    showGeneral("你最多只能选择${finalSelectNumber}张图片")
                                }
                            }
                        } else {
                            showGeneral("你最多只能选择${finalSelectNumber}张图片")
                        }
                    }
                    3 -> { //排序
                        // Toggles first, then records or drops the id so the order list matches
                        // the flags; a cleared item loses its rank text.
                        data.isSelected = !data.isSelected
                        if (data.isSelected) {
                            selectedImageList.add(data.id)
                        } else {
                            selectedImageList.remove(data.id)
                            data.sortNumber = ""
                            notifyItemChanged(absoluteAdapterPosition)
                        }
                        // Renumbers every selected item from its position in selectedImageList, so
                        // removing one closes the gap: picking A, B, C gives 1, 2, 3, and clearing
                        // B leaves A at 1 and C at 2. A selected item whose id is missing from the
                        // list gets 0, since indexOf returns -1.
                        val selectedList = mutableListOf<LocalMediaData>()
                        currentList.forEach {
                            if (it.isSelected) {
                                selectedList.add(it)
                            }
                        }
                        selectedList.forEach {
                            it.sortNumber =
                                (selectedImageList.indexOf(it.id) + 1).toString()
                            notifyItemChanged(currentList.indexOf(it))
                        }
                    }
                    else -> {
                    }
                }

            }
        }
    }
}
