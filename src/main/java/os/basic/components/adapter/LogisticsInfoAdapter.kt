/*
 * Draws a package's tracking history as a vertical timeline, one Track per row. Each row's style
 * comes from its adapter position rather than from the Track: the first row is highlighted, and
 * the two ends drop their connector lines. Because the diff compares only Track values,
 * onCurrentListChanged rebinds every row after each new list so that the position-based styling
 * stays right.
 */
package os.basic.components.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.LogisticsInfoItemBinding
import os.basic.model.resp.Track
import os.basic.tools.dp2px
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate

class LogisticsInfoAdapter : ListAdapter<Track, LogisticsInfoAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Track>() {
        /**
         * Equality decides identity here, so an edited Track is treated as removed and inserted
         * rather than changed.
         */
        override fun areItemsTheSame(oldItem: Track, newItem: Track): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Track, newItem: Track): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // A row's style depends on its position, which the diff does not see: rows it keeps are bound
    // again, so a row that is no longer first or last loses that style.
    override fun onCurrentListChanged(previousList: MutableList<Track>, currentList: MutableList<Track>) {
        notifyItemRangeChanged(0, currentList.size)
    }

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.logistics_info_item)) {
        val binding: LogisticsInfoItemBinding by viewBinding()
        fun bind(data: Track) {
            // The first row has no line above its dot and the last row none below; with three
            // tracks, row 0 hides lineTop, row 2 hides line, and row 1 shows both.
            binding.lineTop.visibility = if (absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
            binding.line.visibility =
                if (absoluteAdapterPosition == itemCount - 1) View.GONE else View.VISIBLE
            binding.packetStatus.text = "${data.expressStatusName} ${data.activeTime}"
            binding.packetInfo.text = data.activeMessage
            // Rows 0 and 1 get an 11dp dot and every later row a 7dp one; both branches set the
            // size so a recycled holder never keeps a previous row's dot.
            if (absoluteAdapterPosition == 0 || absoluteAdapterPosition == 1) {
                binding.circlePoint.layoutParams.width = 11.dp2px()
                binding.circlePoint.layoutParams.height = 11.dp2px()
                binding.circlePoint.requestLayout()
            } else {
                binding.circlePoint.layoutParams.width = 7.dp2px()
                binding.circlePoint.layoutParams.height = 7.dp2px()
                binding.circlePoint.requestLayout()
            }
            // Only row 0, the top entry, gets a red dot and black text; every other row uses the
            // line color and gray text, again set in both branches for recycled holders.
            if (absoluteAdapterPosition == 0) {
                binding.circlePoint.setBackgroundColor(R.color.red.toColorRes())
                binding.packetStatus.setTextColor(R.color.base_text_black.toColorRes())
                binding.packetInfo.setTextColor(R.color.base_text_black.toColorRes())
            } else {
                binding.circlePoint.setBackgroundColor(R.color.logistics_line.toColorRes())
                binding.packetStatus.setTextColor(R.color.gray99.toColorRes())
                binding.packetInfo.setTextColor(R.color.gray99.toColorRes())
            }
        }
    }
}
