/*
 * Renders top-level product categories and keeps the selection in each item's own isSelect flag.
 * When a row is bound, its width follows isOnPopUpWindow. A selected row is drawn bold in the
 * highlight color and is reported to onSelectFirstCategory. A tap moves the selection by editing
 * the shared currentList objects and calling notifyItemChanged. It then notifies
 * FirstCategoryEvent in this order: the selection, the tapped category's children, and closeMask.
 */
package os.basic.components.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.FirstCategoryItemBinding
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate

/**
 * 一级联动控件
 * @property isOnPopUpWindow Boolean
 */
class FirstCategoryAdapter(private val firstCategoryEvent: FirstCategoryEvent) :
    ListAdapter<ProductCategoryResp, FirstCategoryAdapter.ViewHolder>(diffParams) {

    //是否在pop中使用
    var isOnPopUpWindow = false

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.first_category_item)) {
        val binding: FirstCategoryItemBinding by viewBinding()

        fun bind(data: ProductCategoryResp) {
            // The width is reset on every bind because a reused holder keeps its earlier layout
            // params. Changing isOnPopUpWindow only affects rows bound after the change.
            when(isOnPopUpWindow){
                true -> {
                    binding.root.layoutParams = binding.root.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                false -> {
                    binding.root.layoutParams = binding.root.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }

            val color = when (data.isSelect) {
                true -> toColorRes(R.color.blue3)
                false -> toColorRes(R.color.base_text_black)
            }
            val typeface = when (data.isSelect) {
                true -> Typeface.defaultFromStyle(Typeface.BOLD)
                false -> Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.categoryName.typeface = typeface
            binding.categoryName.isSelected = data.isSelect
            // This fires on every bind of a selected row, so the rebinds caused by
            // notifyItemChanged in the click handler report the selection again here.
            if (data.isSelect) firstCategoryEvent.onSelectFirstCategory(absoluteAdapterPosition)

            binding.categoryName.setOnClickListener {
                // This is the index of the first selected item, or -1 when nothing is selected.
                val position = currentList.indexOfFirst { it.isSelect }

                //不存在选中的一级
                if (position == -1) {
                    // With no selection this item is unselected, so the toggle always selects it.
                    data.isSelect = !data.isSelect
                    notifyItemChanged(absoluteAdapterPosition)
                }

                //点击改变一级
                if (position != absoluteAdapterPosition && position != -1) {
                    currentList[position].isSelect = false
                    currentList[absoluteAdapterPosition].isSelect = true
                    notifyItemChanged(position)
                    notifyItemChanged(absoluteAdapterPosition)
                }

                // Tapping the row that is already selected skips both branches above but still
                // fires every callback below.
                if (isOnPopUpWindow) {
                    firstCategoryEvent.onSelectFirstCategoryOnPop(absoluteAdapterPosition)
                } else {
                    firstCategoryEvent.onSelectFirstCategory(absoluteAdapterPosition)
                }
                // Null children are passed on as an empty list.
                firstCategoryEvent.onSelectFirstCategoryList(data.children ?: emptyList(), absoluteAdapterPosition)
                firstCategoryEvent.closeMask()
            }

            binding.categoryName.setTextColor(color)
            binding.categoryName.text = data.categoryName
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffParams = object : DiffUtil.ItemCallback<ProductCategoryResp>() {
            // Both callbacks use ==. Because selection is changed on the same objects in place,
            // resubmitted items compare equal, so the explicit notifyItemChanged calls do the
            // refresh.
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

        }
    }
}
