/*
 * Shows a list of image URL strings as rounded-corner thumbnails loaded with Coil, cross-fading
 * them in, and reports each tap to onItemClick as the row's adapter position.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import os.basic.components.databinding.OrderImageItemBinding
import os.basic.components.R
import os.basic.tools.toDimenFRes
import os.basic.tools.componentsext.inflate

/**
 * With no callback supplied, taps do nothing.
 */
class OrderImageAdapter(private val onItemClick: (Int) -> Unit = {}) :
    ListAdapter<String, OrderImageAdapter.ViewHolder>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }) {
    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.order_image_item)) {
        private val binding: OrderImageItemBinding by viewBinding()

        fun bind(data: String) {
            binding.productImg.apply {
                load(data) {
                    // The corner radius comes from the dp_8 dimension resource.
                    transformations(RoundedCornersTransformation(os.basic.tools.R.dimen.dp_8.toDimenFRes()))
                    crossfade(true)
                }
                // The position is read when the tap happens rather than at bind time, so it
                // follows later list changes. It can be RecyclerView.NO_POSITION if the row is
                // being removed.
                setOnClickListener { onItemClick.invoke(absoluteAdapterPosition) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
