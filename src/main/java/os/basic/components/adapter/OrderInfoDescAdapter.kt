/*
 * Shows order details as key/value rows. Only the row at adapter position 0 offers a copy button,
 * which puts its value on the clipboard. A blank remark value is replaced on screen by a
 * placeholder string resource.
 */
package os.basic.components.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.OrderInfoDescItemBinding
import os.basic.model.resp.order.OrderMasterDesc
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.copyToClipboard
import os.basic.tools.componentsext.inflate

class OrderInfoDescAdapter :
    ListAdapter<OrderMasterDesc, OrderInfoDescAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<OrderMasterDesc>() {
        /**
         * Items match only when fully equal, so any changed field counts as a different item.
         */
        override fun areItemsTheSame(oldItem: OrderMasterDesc, newItem: OrderMasterDesc): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OrderMasterDesc, newItem: OrderMasterDesc
        ): Boolean = oldItem == newItem
    }) {

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.order_info_desc_item)) {
        val binding: OrderInfoDescItemBinding by viewBinding()

        fun bind(data: OrderMasterDesc) {
            binding.descKey.text = data.descKey
            // Position is checked at bind time. Both branches set visibility because holders are
            // recycled and would otherwise keep a previous row's button state.
            if (absoluteAdapterPosition == 0) {
                binding.copyBtn.visibility = View.VISIBLE
            } else {
                binding.copyBtn.visibility = View.GONE
            }
            binding.descKey.gravity = Gravity.END or Gravity.CENTER
            // Only the row whose key is exactly the remark label and whose value is blank or
            // whitespace gets the order_not_remark text. The copy action still copies the raw
            // descValue.
            if (data.descKey == "订单备注" && data.descValue.isBlank()) binding.descValue.text = R.string.order_not_remark.toStringRes()
            else binding.descValue.text = data.descValue
            binding.copyBtn.setOnClickListener {
                data.descValue.copyToClipboard(itemView.context)
            }
            // Passing null resets the value text to the default typeface on every bind.
            binding.descValue.typeface = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
