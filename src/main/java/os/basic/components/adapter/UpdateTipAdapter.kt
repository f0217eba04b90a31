/*
 * Adapter for a list of plain strings; each row puts its string into the item layout's content
 * text view.
 */
package os.basic.components.adapter

import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import os.basic.components.R
import os.basic.components.databinding.UpdateListItemBinding

class UpdateTipAdapter : BaseRvAdapter<String, UpdateListItemBinding>(R.layout.update_list_item) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }
    inner class ViewHolder(parent:ViewGroup) : BaseRvAdapter<String, UpdateListItemBinding>.BaseViewHolder(parent) {
        /**
         * The view-binding delegate builds the binding from this holder's item view.
         */
        override val binding: UpdateListItemBinding by viewBinding(UpdateListItemBinding::class.java)
        override fun bind(data: String) {
            binding.updateContentTv.text = data
        }
    }
}
