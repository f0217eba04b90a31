/*
 * Shows combination specs as rows, each with an optional product name, a spec title and one chip
 * per spec text laid into a flow layout. The list differ treats two specs as the same item only
 * when they are equal, so a spec with changed fields counts as removed and re-added rather than
 * updated in place. onCreateViewHolder inflates a row and onBindViewHolder hands the item at that
 * position to bind, which rebuilds the chips.
 */
package os.basic.components.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.FlowTxtViewSpecBinding
import os.basic.components.databinding.SpecsInfoItemBinding
import os.basic.model.resp.product.CombinationSpecs
import os.basic.tools.componentsext.inflate

class ProductSpecsInfoAdapter : ListAdapter<CombinationSpecs, ProductSpecsInfoAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<CombinationSpecs>() {
        override fun areItemsTheSame(
            oldItem: CombinationSpecs,
            newItem: CombinationSpecs
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CombinationSpecs,
            newItem: CombinationSpecs
        ) = oldItem == newItem

    }
) {

    inner class ViewHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.specs_info_item)) {
        val binding by viewBinding<SpecsInfoItemBinding>()

        fun bind(item: CombinationSpecs) {
            // Rows are recycled, so chips left from the previously bound spec must be removed
            // first or they would pile up.
            binding.flowLayout.removeAllViews()
            // A blank name hides the view entirely (gone, not just empty text).
            binding.productName.isVisible = item.productName.isNotBlank()
            binding.productName.text = item.productName
            binding.specsTitle.text = item.specsIndex
            item.specsTxt.forEach {
                // The parent list only supplies layout params here; attach is false because the
                // chip is added to the flow layout by hand below.
                val flowTextView = FlowTxtViewSpecBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                flowTextView.textView.text = it
                binding.flowLayout.addView(flowTextView.root)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSpecsInfoAdapter.ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ProductSpecsInfoAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
