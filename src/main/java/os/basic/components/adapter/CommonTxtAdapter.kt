/*
 * Shows address names as selectable titles on top of BaseRvAdapter and highlights the one with
 * isTitleSelected. A tap updates the selection flags in currentList in place. It then reports an
 * address and the tapped index to SelectAddressTitleEvent.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.CommonTxtItemBinding
import os.basic.model.resp.setting.AddressListResp
import os.basic.tools.toColorRes

class CommonTxtAdapter(private val selectAddressTitleEvent: SelectAddressTitleEvent) :
    BaseRvAdapter<AddressListResp, CommonTxtItemBinding>(R.layout.common_txt_item) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = ViewHolder(parent)


    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {
        override val binding by viewBinding(CommonTxtItemBinding::class.java)

        override fun bind(data: AddressListResp) {
            val color = (if (data.isTitleSelected) R.color.blue3 else R.color.base_text_black).toColorRes()
            binding.classifyTitle.setText(data.name)
            binding.classifyTitle.setTextColor(color)
            binding.classifyTitle.setOnClickListener {
                val position = currentList.indexOfFirst { it.isTitleSelected }
                // When nothing is selected yet, the tapped row's flag is turned on. The second
                // branch below is then skipped because position is -1.
                if (position == -1) {
                    data.isTitleSelected = !data.isTitleSelected
                    notifyItemChanged(absoluteAdapterPosition)
                }

                //不选择同一个，避免重复刷新
                if (position != absoluteAdapterPosition && position != -1) {
                    currentList[position].isTitleSelected = false
                    currentList[absoluteAdapterPosition].isTitleSelected = true
                    notifyItemChanged(position)
                    notifyItemChanged(absoluteAdapterPosition)
                }
                // Reports the entry one before the tapped row, falling back to row 0. For example,
                // tapping row 3 passes currentList[2] with index 3, and tapping row 0 passes
                // currentList[0] with index 0. The callback runs even when the tapped row was
                // already selected.
                val select = if (absoluteAdapterPosition != 0) absoluteAdapterPosition - 1 else 0
                selectAddressTitleEvent.onSelectAddressForTitle(
                    address = currentList[select],
                    index = absoluteAdapterPosition
                )
            }
        }

    }
}
