/*
 * Shows each SingleSelectData as a text row with a selector and moves the selection to whichever
 * row is tapped. The adapter keeps no selection state of its own: it rewrites the items'
 * isSelected flags in place and asks for the affected rows to be rebound, so bind draws the new
 * state.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.CommonTxtSingleSelectItemBinding
import os.basic.model.bean.SingleSelectData

class CommonTxtSingleSelectAdapter :
    BaseRvAdapter<SingleSelectData, CommonTxtSingleSelectItemBinding>(R.layout.common_txt_single_select_item) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) :
        BaseRvAdapter<SingleSelectData, CommonTxtSingleSelectItemBinding>.BaseViewHolder(parent) {
        override val binding by viewBinding(CommonTxtSingleSelectItemBinding::class.java)

        override fun bind(data: SingleSelectData) {
            binding.itemTxt.text = data.label
            binding.itemSelector.isSelected = data.isSelected
            binding.root.setOnClickListener {
                // The selected row is found fresh from the list on every tap. Example: if row 2 is
                // selected and row 4 is tapped, row 2 is cleared, row 4 is set, and both are
                // redrawn. Tapping the row that is already selected matches neither branch, so it
                // cannot be deselected here.
                val index = getCurrentList().indexOfFirst { it.isSelected }
                if (index == -1) {
                    // With nothing selected yet, the flip always turns this row on.
                    data.isSelected = !data.isSelected
                    notifyItemChanged(absoluteAdapterPosition)
                }
                if (index != absoluteAdapterPosition && index != -1) {
                    currentList[index].isSelected = false
                    currentList[absoluteAdapterPosition].isSelected = true
                    notifyItemChanged(index)
                    notifyItemChanged(absoluteAdapterPosition)
                }
            }
        }
    }
}
