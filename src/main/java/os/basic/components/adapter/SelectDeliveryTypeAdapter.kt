/*
 * Shows delivery channels in a RecyclerView, with each row giving its label and a selector that
 * reflects the item's isSelected flag. Tapping a row moves the single selection to it. It does
 * this by changing the isSelected flags of items in currentList in place and refreshing both
 * affected rows, rather than submitting a new list.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.DeliveryRegionTypeItemBinding
import os.basic.model.resp.store.SettingsChannelsResp
import os.basic.tools.componentsext.inflate

class SelectDeliveryTypeAdapter :
    ListAdapter<SettingsChannelsResp, SelectDeliveryTypeAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<SettingsChannelsResp>() {
            /**
             * Items are compared by equality, so the identity check and the content check give the
             * same answer.
             */
            override fun areItemsTheSame(
                oldItem: SettingsChannelsResp,
                newItem: SettingsChannelsResp
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: SettingsChannelsResp,
                newItem: SettingsChannelsResp
            ): Boolean = oldItem == newItem
        }
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(
            R.layout.delivery_region_type_item
        )
    ) {
        private val binding: DeliveryRegionTypeItemBinding by viewBinding()

        fun bind(data: SettingsChannelsResp) {
            binding.run {

                deliveryTypeTxt.text = data.label

                dadaSelector.isSelected = data.isSelected

                itemView.setOnClickListener {
                    // Move the single selection from the previously selected item to this one
                    val currentSelectedIndex = currentList.indexOfFirst { it.isSelected }

                    // Nothing changes when the tapped row is already selected or when no item is
                    // selected at all, so a tap cannot create the first selection.
                    if (currentSelectedIndex != absoluteAdapterPosition && currentSelectedIndex != -1) {
                        currentList[currentSelectedIndex].isSelected = false
                        currentList[absoluteAdapterPosition].isSelected = true
                        // Both rows are rebound so that their selectors show the flags changed in
                        // place, since no new list is submitted.
                        notifyItemChanged(currentSelectedIndex)
                        notifyItemChanged(absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
