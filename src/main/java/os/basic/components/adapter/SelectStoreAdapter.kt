/*
 * Lists stores in a RecyclerView, showing each store's name, its address after a string-resource
 * prefix, and a selection button tied to isSelected. A row tap moves the single selection by
 * editing the isSelected flags inside currentList and refreshing the two changed rows. It then
 * passes the tapped store to the OnSelectedStoreEvent given in the constructor.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.SelectStoreItemBinding
import os.basic.model.resp.StoreListResp
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.inflate

class SelectStoreAdapter(private val onSelectedStoreEvent: OnSelectedStoreEvent) :
    ListAdapter<StoreListResp, SelectStoreAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<StoreListResp>() {
            /**
             * Equality serves as both the identity check and the content check, as in the other
             * list adapters.
             */
            override fun areItemsTheSame(
                oldItem: StoreListResp,
                newItem: StoreListResp
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: StoreListResp,
                newItem: StoreListResp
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
            R.layout.select_store_item
        )
    ) {
        private val binding: SelectStoreItemBinding by viewBinding()

        fun bind(data: StoreListResp) {
            binding.run {
                selectBtn.isSelected = data.isSelected
                storeName.text = data.storeName
                // The address text is the resolved string resource followed directly by the store
                // address, with no separator added here.
                storeAddress.text = R.string.address.toStringRes() + data.storeAddress
                root.setOnClickListener {
                    // Move the single selection to the clicked store, then report it
                    val selectedIndex =
                        currentList.indexOfFirst { it.isSelected }
                    // The flags stay the same if this row already holds the selection or if none
                    // is selected; for example, a selectedIndex of -1 skips the swap.
                    if (absoluteAdapterPosition != selectedIndex && selectedIndex != -1) {
                        currentList[selectedIndex].isSelected = false
                        currentList[absoluteAdapterPosition].isSelected = true
                        notifyItemChanged(selectedIndex)
                        notifyItemChanged(absoluteAdapterPosition)
                    }
                    // The callback fires on every tap, even when the selection did not move, so
                    // listeners may receive the same store repeatedly.
                    onSelectedStoreEvent.onSelectedStore(data)
                }
            }
        }
    }
}
