/*
 * Renders a list of classification tree titles and highlights the one whose isSelectTitle flag is
 * set. A tap reports the title to the ClassifyTreeTitleEvent listener. It then rewrites the flag
 * on every item in currentList so that only the tapped position is selected, and redraws each row.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.ClassifyTreeTitleItemBinding
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.tools.toColorRes
import os.basic.tools.componentsext.inflate

class ClassifyTreeTitleAdapter(private val itemClick: ClassifyTreeTitleEvent) : ListAdapter<ProductClassTreeResp, ClassifyTreeTitleAdapter.ViewHolder>(object : DiffUtil.ItemCallback<ProductClassTreeResp>() {
    override fun areItemsTheSame(oldItem: ProductClassTreeResp, newItem: ProductClassTreeResp): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: ProductClassTreeResp, newItem: ProductClassTreeResp): Boolean = oldItem == newItem

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.classify_tree_title_item)) {
        val binding by viewBinding(ClassifyTreeTitleItemBinding::class.java)

        fun bind(data: ProductClassTreeResp) {
            binding.classifyTitle.setText(data.classifyName)
            // Selected titles use the blue3 colour and all others use base_text_black. The colour
            // is set in both branches because a recycled holder keeps whatever colour it had
            // before.
            if (data.isSelectTitle) binding.classifyTitle.setTextColor(R.color.blue3.toColorRes()) else binding.classifyTitle.setTextColor(R.color.base_text_black.toColorRes())
            binding.classifyTitle.setOnClickListener {
                // A title equal to "请选择" still becomes selected below, but it is not reported to
                // the listener.
                if (data.classifyName != "请选择") itemClick.onSelectClassifyTreeTitle(data)
                // Every row is notified, not only the old and new selection, so a list of n titles
                // triggers n rebinds per tap.
                currentList.forEachIndexed { index, data ->
                    data.isSelectTitle = index == absoluteAdapterPosition
                    notifyItemChanged(index)
                }
            }
        }
    }
}
