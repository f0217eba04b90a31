/*
 * Shows second-level product categories and keeps at most one selected through the isSelect flag
 * on the items. A selected row draws with a white background, bold text and a visible check image.
 * Other rows draw with the base background color and normal text. After a click changes the
 * selection, the clicked category's children go to the SecondCategoryEvent passed to the
 * constructor. An empty list goes instead if the clicked category is not selected or has no
 * children.
 */
package os.basic.components.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.SecondCategoryItemBinding
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate

class SecondCategoryAdapter(private val secondCategoryEvent: SecondCategoryEvent) : ListAdapter<ProductCategoryResp, SecondCategoryAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<ProductCategoryResp>() {
        override fun areItemsTheSame(oldItem: ProductCategoryResp, newItem: ProductCategoryResp) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ProductCategoryResp, newItem: ProductCategoryResp) = oldItem == newItem
    }
) {
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.second_category_item)) {
        val binding by viewBinding<SecondCategoryItemBinding>()

        fun bind(data: ProductCategoryResp) {
            binding.categoryName.text = data.categoryName
            // These styles are set again on every bind because rows are recycled and would
            // otherwise keep a previous item's look.
            if (data.isSelect) {
                binding.categoryName.setBackgroundColor(R.color.white.toColorRes())
            } else {
                binding.categoryName.setBackgroundColor(R.color.base_bgc_color.toColorRes())
            }
            binding.categoryName.typeface = Typeface.defaultFromStyle(if (data.isSelect) Typeface.BOLD else Typeface.NORMAL)
            //是否选中
            binding.selectImg.isVisible = data.isSelect
            binding.categoryName.setOnClickListener {
                //判断之前是否有选定规格
                val index = currentList.indexOfFirst { it.isSelect }
                if (index == -1) {
                    data.isSelect = !data.isSelect
                    notifyItemChanged(this.absoluteAdapterPosition)
                }
                //如果不是当前,取消之前,改变当前
                if (index != this.absoluteAdapterPosition && index != -1) {
                    //取消之前选定
                    currentList[index].isSelect = false
                    currentList[this.absoluteAdapterPosition].isSelect = true
                    notifyItemChanged(index)
                    notifyItemChanged(this.absoluteAdapterPosition)
                }
                // This redraws the tapped row even when it was already selected and neither branch
                // above ran.
                notifyItemChanged(absoluteAdapterPosition)
                //发送给第一个分类可选规格
                val categoryDetail = if(!data.isSelect) emptyList() else data.children ?: emptyList()
                secondCategoryEvent.onSelectSecondCategory(categoryDetail)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
