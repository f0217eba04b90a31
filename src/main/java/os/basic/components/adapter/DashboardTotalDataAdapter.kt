/*
 * Shows dashboard totals as cards, choosing each card's icon, title and value text from the item's
 * type. Items are diffed by plain equality. The last card's end margin is set to zero.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.TotalDataItemBinding
import os.basic.model.resp.DashBoardStoreTotalData
import os.basic.model.resp.DashBoardStoreTotalType
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.inflate

class DashboardTotalDataAdapter :
    ListAdapter<DashBoardStoreTotalData, DashboardTotalDataAdapter.DataBannerViewHolder>(object :
        DiffUtil.ItemCallback<DashBoardStoreTotalData>() {
        /**
         * Identity and content both use equality, so any changed field makes DiffUtil treat the
         * item as removed and a new one inserted, rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: DashBoardStoreTotalData,
            newItem: DashBoardStoreTotalData
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DashBoardStoreTotalData,
            newItem: DashBoardStoreTotalData
        ): Boolean = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBannerViewHolder {
        return DataBannerViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DataBannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class DataBannerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.total_data_item)) {
        val binding by viewBinding(TotalDataItemBinding::class.java)
        fun bind(data: DashBoardStoreTotalData) {
            // Only the last card has its end margin cleared. This branch is the only place the
            // margin is written, so cards that are not last keep the margin the layout gives them.
            if (absoluteAdapterPosition == itemCount - 1) {
                binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginEnd = 0
                }
            }

            // Only the trade amount is passed through formatNumber; the two counts show the value
            // string unchanged. Any other type writes none of the views, so the holder keeps
            // whatever it showed before.
            when (data.type) {
                DashBoardStoreTotalType.TOTAL_TRADE_AMOUNT -> {
                    binding.dataIcon.setImageDrawable(R.drawable.total_trade_amount_img.toDrawableRes())
                    binding.dataTitle.text = R.string.total_trade_amount.toStringRes()
                    binding.valueTxt.text = data.value.formatNumber()
                }

                DashBoardStoreTotalType.TOTAL_ORDER_COUNT -> {
                    binding.dataIcon.setImageDrawable(R.drawable.total_order_count_img.toDrawableRes())
                    binding.dataTitle.text = R.string.total_order_count.toStringRes()
                    binding.valueTxt.text = data.value
                }

                DashBoardStoreTotalType.TOTAL_USER_COUNT -> {
                    binding.dataIcon.setImageDrawable(R.drawable.total_user_count_img.toDrawableRes())
                    binding.dataTitle.text = R.string.total_user_count.toStringRes()
                    binding.valueTxt.text = data.value
                }

                else -> {}
            }
        }
    }
}
