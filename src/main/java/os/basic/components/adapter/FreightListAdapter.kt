/*
 * Shows freight options by name, with a selector whose selected state mirrors each item's
 * isSelected flag. A tap moves the selection by editing the shared currentList objects in place
 * and calling notifyItemChanged for the affected rows. Nothing else is notified, so the choice
 * lives only in those flags. The diff callbacks compare with == for both identity and contents, so
 * the in-place edits are not picked up by diffing.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.DeliveryRegionTypeItemBinding
import os.basic.model.resp.store.FreightListResp
import os.basic.tools.componentsext.inflate

class FreightListAdapter :
    ListAdapter<FreightListResp, FreightListAdapter.ViewHolder>(diffParams) {

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.delivery_region_type_item)) {
        val binding: DeliveryRegionTypeItemBinding by viewBinding()

        fun bind(data: FreightListResp) {
            binding.deliveryTypeTxt.text = data.freightName
            binding.dadaSelector.isSelected = data.isSelected
            itemView.setOnClickListener {
                // This is the first selected index, or -1. Tapping the row that is already
                // selected matches neither branch, so a selection cannot be cleared by tapping it.
                val position = currentList.indexOfFirst { it.isSelected }

                //不存在选中项
                if (position == -1) {
                    // Nothing is selected yet, so this flag is false and the toggle selects this
                    // row.
                    data.isSelected = !data.isSelected
                    notifyItemChanged(absoluteAdapterPosition)
                }

                //点击改变选中项
                if (position != absoluteAdapterPosition && position != -1) {
                    // Example: with row 1 selected, tapping row 4 clears row 1, sets row 4, and
                    // rebinds both.
                    currentList[position].isSelected = false
                    currentList[absoluteAdapterPosition].isSelected = true
                    notifyItemChanged(position)
                    notifyItemChanged(absoluteAdapterPosition)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val diffParams = object : DiffUtil.ItemCallback<FreightListResp>() {
            override fun areItemsTheSame(
                oldItem: FreightListResp,
                newItem: FreightListResp
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FreightListResp,
                newItem: FreightListResp
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
