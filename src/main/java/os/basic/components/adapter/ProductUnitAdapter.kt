/*
 * Shows a row of unit options and keeps at most one selected by flipping the isSelect flag on the
 * list's own item objects. The click handler finds the currently selected item, moves the flag to
 * the tapped item and redraws both rows. Bind reads the flag to set the view's selected state, so
 * what is drawn depends on these in-place changes, not on a newly submitted list.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.ProductUnitItemBinding
import os.basic.model.resp.product.UnitTxtResp
import os.basic.tools.componentsext.inflate

class ProductUnitAdapter : ListAdapter<UnitTxtResp, ProductUnitAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<UnitTxtResp>() {
        override fun areItemsTheSame(
            oldItem: UnitTxtResp,
            newItem: UnitTxtResp,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: UnitTxtResp,
            newItem: UnitTxtResp,
        ) = oldItem == newItem

    }
) {

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.product_unit_item)) {
        val binding by viewBinding<ProductUnitItemBinding>()

        fun bind(data: UnitTxtResp) {
            binding.unitTxt.text = data.unit
            binding.unitTxt.isSelected = data.isSelect
            // The selection lives on the items themselves; the handler reads currentList at click
            // time, not the item captured when the row was bound.
            binding.unitTxt.setOnClickListener {
                //判断之前是否有选定规格
                val index = currentList.indexOfFirst { it.isSelect }
                // When nothing is selected, toggling the tapped item's false flag makes it the
                // single selection.
                if (index == -1) {
                    data.isSelect = !data.isSelect
                    notifyItemChanged(this.absoluteAdapterPosition)
                }
                //如果不是当前,取消之前,改变当前
                if (index != this.absoluteAdapterPosition && index != -1) {
                    //取消之前选定
                    currentList[index].isSelect = false
                    // Moves the selection, for example from index 2 to a tap at 5: item 2 becomes
                    // false, item 5 true, and both rows redraw. A tap on the already selected item
                    // matches neither branch, so it cannot be deselected.
                    currentList[this.absoluteAdapterPosition].isSelect = true
                    notifyItemChanged(index)
                    notifyItemChanged(this.absoluteAdapterPosition)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductUnitAdapter.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ProductUnitAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
