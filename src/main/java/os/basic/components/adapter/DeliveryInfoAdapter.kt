/*
 * Draws delivery records as a vertical timeline. The last row is styled as the current step, and
 * every other row as a past step. Because the style depends on position, which the item diff does
 * not see, every change to the list rebinds all rows.
 */
package os.basic.components.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.DeliveryInfoItemBinding
import os.basic.model.resp.order.RecordDaDaResp
import os.basic.tools.dp2px
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.safely

class DeliveryInfoAdapter :
    ListAdapter<RecordDaDaResp, DeliveryInfoAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<RecordDaDaResp>() {
        /**
         * Equality is used for both checks, so an edited record is handled as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: RecordDaDaResp, newItem: RecordDaDaResp): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RecordDaDaResp, newItem: RecordDaDaResp): Boolean {
            return oldItem == newItem
        }
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // A row's style depends on whether it is last, which the diff does not see: rows it keeps are
    // bound again, so a row that is no longer last loses the current-step style.
    override fun onCurrentListChanged(previousList: MutableList<RecordDaDaResp>, currentList: MutableList<RecordDaDaResp>) {
        notifyItemRangeChanged(0, currentList.size)
    }

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.delivery_info_item)) {
        val binding by viewBinding(DeliveryInfoItemBinding::class.java)

        fun bind(data: RecordDaDaResp) {
            // The last row hides its connector, but with INVISIBLE rather than GONE so it still
            // takes up its space.
            binding.line.visibility =
                if (absoluteAdapterPosition == currentList.size - 1) View.INVISIBLE else View.VISIBLE
            // Both branches set the same colors, dot size and text size. A recycled holder that
            // last showed the current step is therefore fully reset when it is bound to an earlier
            // row.
            if (absoluteAdapterPosition == currentList.size - 1) {
                binding.circlePoint.setBackgroundColor(R.color.blue3.toColorRes())
                // Changing the existing layoutParams fields does not trigger a layout by itself.
                // The requestLayout call below is what makes the new dot size appear. Example: the
                // dot grows from 7dp to 11dp on the last row.
                binding.circlePoint.layoutParams.width = 11.dp2px()
                binding.circlePoint.layoutParams.height = 11.dp2px()
                binding.circlePoint.requestLayout()
                binding.logisticsName.setTextColor(R.color.base_text_black.toColorRes())
                // The float passed to textSize is in sp, so the current step uses 15sp and past
                // steps use 13sp.
                binding.logisticsName.textSize = 15f
                binding.timeTxt.setTextColor(R.color.base_text_black.toColorRes())
            } else {
                binding.circlePoint.setBackgroundColor(R.color.gray4.toColorRes())
                binding.circlePoint.layoutParams.width = 7.dp2px()
                binding.circlePoint.layoutParams.height = 7.dp2px()
                binding.circlePoint.requestLayout()
                binding.logisticsName.setTextColor(R.color.gray99.toColorRes())
                binding.logisticsName.textSize = 13f
                binding.timeTxt.setTextColor(R.color.gray99.toColorRes())
            }
            binding.logisticsName.text = data.deliveryLabel
            binding.timeTxt.text = data.isToday()
            binding.cancelReason.text = data.cancelReason.safely()
        }
    }
}
