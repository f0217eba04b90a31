/*
 * Shows delivery options, each with its own selector that turns on or off independently of the
 * other rows.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.DeliveryTypeSupportItemBinding
import os.basic.model.bean.SingleSelectData

class DeliveryTypeSupportAdapter :
    BaseRvAdapter<SingleSelectData, DeliveryTypeSupportItemBinding>(R.layout.delivery_type_support_item) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) :
        BaseRvAdapter<SingleSelectData, DeliveryTypeSupportItemBinding>.BaseViewHolder(parent) {
        override val binding by viewBinding(DeliveryTypeSupportItemBinding::class.java)

        override fun bind(data: SingleSelectData) {
            binding.deliveryName.text = data.label
            binding.deliverySelect.isSelected = data.isSelected
            // Only the selector view responds to taps, not the whole row. The tap flips this item
            // alone and redraws its row, so any number of options can be selected at once,
            // including none.
            binding.deliverySelect.setOnClickListener {
                data.isSelected = !data.isSelected
                notifyItemChanged(absoluteAdapterPosition)
            }
        }
    }
}
