/*
 * Shows a list of product categories in which tapping moves a single selection. The selection
 * lives in each item's isSelect flag. On a tap, the code finds the currently selected item in
 * currentList, moves the flag to the tapped item and refreshes the rows that changed.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.ThirdCategoryItemBinding
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.tools.componentsext.inflate

class ThirdCategoryAdapter :
    ListAdapter<ProductCategoryResp, ThirdCategoryAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<ProductCategoryResp>() {
        /**
         * Both checks compare whole items with equals, so any change to an item's fields makes it
         * count as a different item.
         */
        override fun areItemsTheSame(
            oldItem: ProductCategoryResp,
            newItem: ProductCategoryResp
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductCategoryResp,
            newItem: ProductCategoryResp
        ): Boolean {
            return oldItem == newItem
        }
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.third_category_item)) {
        val binding by viewBinding<ThirdCategoryItemBinding>()

        fun bind(data: ProductCategoryResp) {
            binding.apply {
                selectBtn.isSelected = data.isSelect
                categoryName.text = data.categoryName
                root.setOnClickListener {
                    // Position of the first selected item, or -1 when none is selected.
                    val alreadyPosition =
                        currentList.indexOfFirst {
                            it.isSelect
                        }
                    // When nothing is selected, the tapped item becomes selected; tapping the item
                    // that is already selected matches neither branch, so it stays selected.
                    if (alreadyPosition == -1) {
                        data.isSelect = !data.isSelect
                        notifyItemChanged(absoluteAdapterPosition)
                    }
                    // 判断当前点击的是否是已选中的item
                    if (alreadyPosition != absoluteAdapterPosition && alreadyPosition != -1) {
                        // Moves the selection: e.g. with the item at position 2 selected and a tap
                        // at 5, position 2 is cleared, position 5 is set, and both rows are
                        // refreshed.
                        currentList[alreadyPosition].isSelect = false
                        // 应该被选中的也要选中
                        currentList[absoluteAdapterPosition].isSelect = true
                        // 取消已选中
                        notifyItemChanged(alreadyPosition)
                        // 选中新的
                        notifyItemChanged(absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
