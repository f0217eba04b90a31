/*
 * Single-select list of addresses: each row shows a name and selected marker, and a click moves
 * the selection to that row, redraws affected rows and reports the address to selectAddressEvent.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.CommonTxtSingleSelectItemBinding
import os.basic.model.resp.setting.AddressListResp
import os.basic.tools.componentsext.singleClick

class AddressSelectAdapter(private val selectAddressEvent: SelectAddressEvent) :
    BaseRvAdapter<AddressListResp, CommonTxtSingleSelectItemBinding>(R.layout.common_txt_single_select_item) {

    /**
     * Shared by all rows and cleared on the first handled click; nothing here sets it back, so
     * later clicks are ignored until the owner sets it true.
     */
    var isClickable: Boolean = true

    inner class ViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent) {
        override val binding: CommonTxtSingleSelectItemBinding by viewBinding()
        override fun bind(data: AddressListResp) {
            binding.itemTxt.text = data.name
            binding.itemSelector.isSelected = data.isSelected

            binding.root.singleClick {
                if (isClickable) {
                    isClickable = false

                    // Index of the currently selected row, or -1 when none is selected.
                    var location = currentList.indexOfFirst { it.isSelected }
                    if (location == -1) {
                        data.isSelected = !data.isSelected
                        notifyItemChanged(absoluteAdapterPosition)
                    }

                    // Example: selection at 2, click row 5, so row 2 is cleared, row 5 set, both
                    // redrawn; clicking the selected row changes nothing.
                    if (location != absoluteAdapterPosition && location != -1) {
                        currentList[location].isSelected = false
                        currentList[absoluteAdapterPosition].isSelected = true

                        notifyItemChanged(location)
                        notifyItemChanged(absoluteAdapterPosition)
                    }

                    // Reported even when the clicked row was already selected.
                    selectAddressEvent.onSelectAddress(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }
}
