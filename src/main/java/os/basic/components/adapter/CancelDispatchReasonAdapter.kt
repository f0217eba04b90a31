/*
 * Shows cancel-reason rows in a RecyclerView and keeps a single selected reason by flipping the
 * isSelect flag stored on the list items themselves. ListAdapter diffs submitted lists with the
 * callback below. Each ViewHolder renders the reason text and selector state. Its click handler
 * edits currentList in place and then notifies only the two rows whose flag changed.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.CancelDispatchReasonItemBinding
import os.basic.model.resp.intergrate.CancelReasonResp
import os.basic.tools.componentsext.inflate

class CancelDispatchReasonAdapter : ListAdapter<CancelReasonResp, CancelDispatchReasonAdapter.ViewHolder>(object : DiffUtil.ItemCallback<CancelReasonResp>() {
    override fun areItemsTheSame(oldItem: CancelReasonResp, newItem: CancelReasonResp): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: CancelReasonResp, newItem: CancelReasonResp): Boolean = oldItem.id == newItem.id

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.cancel_dispatch_reason_item)) {
        val binding by viewBinding(CancelDispatchReasonItemBinding::class.java)

        fun bind(data: CancelReasonResp) {
            binding.reasonTxt.setText(data.reason)
            binding.reasonSelector.isSelected = data.isSelect
            binding.root.setOnClickListener {
                // Finds the currently selected row, or -1 if none is selected. With -1 a tap
                // changes nothing, so a selection must already exist in the submitted data.
                val position = currentList.indexOfFirst { it.isSelect }
                //不选择同一个，避免重复刷新
                if (position != absoluteAdapterPosition && position != -1) {
                    currentList[position].isSelect = false
                    currentList[absoluteAdapterPosition].isSelect = true
                    // Both rows are redrawn because only their flags changed. For example, moving
                    // the selection from row 1 to row 4 rebinds exactly rows 1 and 4.
                    notifyItemChanged(position)
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }
        }

    }
}
