/*
 * Shows packet tabs as buttons with one selected tab, colors that tab differently, and reports
 * every click to the OnPacketTabListener given to the constructor. Selection lives in each
 * OrderPacketResp's isSelected flag, which the click handler flips directly on the items of the
 * current list rather than submitting a new list.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.PacketRabItemBinding
import os.basic.model.resp.order.OrderPacketResp
import os.basic.tools.componentsext.inflate
import os.basic.tools.toColorRes

class PacketTabAdapter(private val onPacketTabListener: OnPacketTabListener) :
    ListAdapter<OrderPacketResp, PacketTabAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<OrderPacketResp>() {
        override fun areItemsTheSame(
            oldItem: OrderPacketResp, newItem: OrderPacketResp
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: OrderPacketResp, newItem: OrderPacketResp
        ): Boolean = oldItem == newItem
    }) {
    interface OnPacketTabListener {
        fun onPacketTabClick(data: OrderPacketResp, position: Int)
    }

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.packet_rab_item, false)) {
        /**
         * The binding is created from the row view inflated in the constructor.
         */
        private val binding: PacketRabItemBinding by viewBinding()
        fun bind(data: OrderPacketResp) {
            binding.logisticsBtn.text = data.titleName
            val textColor = if (data.isSelected) R.color.blue3.toColorRes()
            else R.color.base_text_black1.toColorRes()

            binding.logisticsBtn.isSelected = data.isSelected

            binding.logisticsBtn.setTextColor(textColor)

            binding.logisticsBtn.setOnClickListener {
                // If a tab is already selected and it is not this row, the two flags are swapped
                // and both rows are rebound. For example, with tab 0 selected, clicking tab 2
                // turns 0 off and 2 on. With no selected tab (-1), no flag changes.
                val oldPositon = currentList.indexOfFirst { it.isSelected }
                if (oldPositon != absoluteAdapterPosition && oldPositon != -1) {
                    currentList[oldPositon].isSelected = false
                    currentList[absoluteAdapterPosition].isSelected = true
                    notifyItemChanged(oldPositon)
                    notifyItemChanged(absoluteAdapterPosition)
                }
                // The listener is called even when the already selected tab is clicked again or no
                // tab was selected.
                onPacketTabListener.onPacketTabClick(data, absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))
}
