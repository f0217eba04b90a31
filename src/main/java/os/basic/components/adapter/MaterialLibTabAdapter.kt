/*
 * Renders material library group tabs where at most one tab is meant to be selected, tracked by
 * the isSelect flag on each ResourceGroupResp. A tap, or a call to updateItemForIndex, finds the
 * selected item with indexOfFirst, rewrites the flags in place on the objects in currentList and
 * notifies only the affected rows instead of submitting a new list. Taps also report the position
 * to the MaterialLibTabEvent, which updateItemForIndex does not.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.MaterialLibTabItemBinding
import os.basic.model.resp.product.ResourceGroupResp
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate

class MaterialLibTabAdapter(private val materialLibTabEvent: MaterialLibTabEvent) :
    ListAdapter<ResourceGroupResp, MaterialLibTabAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<ResourceGroupResp>() {
            override fun areItemsTheSame(
                oldItem: ResourceGroupResp,
                newItem: ResourceGroupResp
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ResourceGroupResp,
                newItem: ResourceGroupResp
            ): Boolean {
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

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.material_lib_tab_item)) {
        val binding: MaterialLibTabItemBinding by viewBinding()
        /**
         * Text color and selected state both follow isSelect, so every bind resets them on
         * recycled holders.
         */
        fun bind(data: ResourceGroupResp) {
            binding.tabName.text = data.groupName
            binding.tabName.setTextColor(
                if (data.isSelect) R.color.blue3.toColorRes() else R.color.base_text_black.toColorRes()
            )
            binding.tabName.isSelected = data.isSelect
            binding.tabName.setOnClickListener {
                // A result of -1 means no tab is selected yet; then the tapped tab toggles on and
                // only its own row is rebound.
                val selectedItemPosition = currentList.indexOfFirst { it.isSelect }
                if (selectedItemPosition == -1) {
                    data.isSelect = !data.isSelect
                    notifyItemChanged(absoluteAdapterPosition)
                }
                // With tab 2 selected and tab 4 tapped, tab 2 is cleared, tab 4 is set, and both
                // rows are rebound; tapping the tab that is already selected changes nothing.
                if (selectedItemPosition != absoluteAdapterPosition && selectedItemPosition != -1) {
                    currentList[selectedItemPosition].isSelect = false
                    currentList[absoluteAdapterPosition].isSelect = true
                    notifyItemChanged(selectedItemPosition)
                    notifyItemChanged(absoluteAdapterPosition)
                }
                // The event fires on every tap, including a tap on the tab that was already
                // selected.
                materialLibTabEvent.onSelectTab(absoluteAdapterPosition)
            }
        }
    }


    // Moves the single selection to the given position, or toggles it when nothing is selected
    fun updateItemForIndex(position: Int) {
        val selectedItemPosition = currentList.indexOfFirst { it.isSelect }
        if (selectedItemPosition == -1) {
            currentList[position].isSelect = !currentList[position].isSelect
            notifyItemChanged(position)
        }
        // The position must be a valid index into currentList, since it is read with no bounds
        // check.
        if (selectedItemPosition != position && selectedItemPosition != -1) {
            currentList[selectedItemPosition].isSelect = false
            currentList[position].isSelect = true
            notifyItemChanged(selectedItemPosition)
            notifyItemChanged(position)
        }
    }
}
