/*
 * Lists combination specs, each row showing a title, a flow of text chips and a button that
 * switches between bind and unbind. The adapter only draws the rows. The chosen action is handed
 * back through CombinationSpecsListEvent together with the row's item, and the adapter itself
 * never changes isBind, so the button changes only when the list is rebound with new data.
 */
package os.basic.components.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.FlowTxtViewBinding
import os.basic.components.databinding.SpecsFlowRvItemBinding
import os.basic.model.resp.product.CombinationSpecs
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.inflate

class CombinationSpecsAdapter(private val combinationSpecsListEvent: CombinationSpecsListEvent) :
    ListAdapter<CombinationSpecs, CombinationSpecsAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<CombinationSpecs>() {
            override fun areItemsTheSame(
                oldItem: CombinationSpecs, newItem: CombinationSpecs
            ): Boolean = true

            override fun areContentsTheSame(
                oldItem: CombinationSpecs, newItem: CombinationSpecs
            ): Boolean = oldItem == newItem

        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    // parent is kept so that chip views can be inflated against it and get layout params.
    inner class ViewHolder(private val parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.specs_flow_rv_item)) {
        val binding by viewBinding(SpecsFlowRvItemBinding::class.java)

        fun bind(item: CombinationSpecs) {
            // Holders are recycled, so chips from the previously bound item are cleared first;
            // without this they would pile up on every rebind.
            binding.flowLayout.removeAllViews()
            binding.specsTitle.setText(item.specsIndex)
            for (i in item.specsTxt) {
                // Each string in specsTxt becomes one chip. attachToRoot is false because addView
                // attaches the chip to the flow layout instead.
                FlowTxtViewBinding.inflate(LayoutInflater.from(itemView.context), parent, false)
                    .apply {
                        textView.setText(i)
                    }.also { binding.flowLayout.addView(it.root) }

            }
            (if (!item.isBind) {
                binding.bindBtn.setText(R.string.bind.toStringRes())
                binding.bindBtn.setTextColor(R.color.blue3.toColorRes())
                binding.bindBtn.setBackgroundResource(R.drawable.stroke_blue_white)
                ({ combinationSpecsListEvent.onSpecsBindClick(item) })
            } else {
                binding.bindBtn.setText(R.string.un_bind_txt.toStringRes())
                binding.bindBtn.setTextColor(R.color.red.toColorRes())
                binding.bindBtn.setBackgroundResource(R.drawable.stroke_red_white)
                ({ combinationSpecsListEvent.onSpecsUnBindClick(item) })
            }).also {
                binding.bindBtn.setOnClickListener { _ ->
                    it()
                }
            }
        }
    }
}
