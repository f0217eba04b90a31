/*
 * Lists classification tree nodes by name. Tapping a node passes its children, the node itself and
 * its level to a SelectClassifyTreeEvent, so the caller can move one level down the tree. Both
 * DiffUtil checks use plain equality.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.ProductUnitItemBinding
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.tools.componentsext.inflate

class ProductClassifyTreeAdapter(
    private val itemClick: SelectClassifyTreeEvent
) : ListAdapter<ProductClassTreeResp, ProductClassifyTreeAdapter.ViewHolder>(
    object :
        DiffUtil.ItemCallback<ProductClassTreeResp>() {

        override fun areItemsTheSame(
            oldItem: ProductClassTreeResp,
            newItem: ProductClassTreeResp
        ): Boolean {
            // Identity uses the same equality as contents. A node whose equals result changes is
            // handled as a removal plus an insertion, not as an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductClassTreeResp,
            newItem: ProductClassTreeResp
        ): Boolean = (oldItem == newItem)

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))

    }

    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            parent.inflate(R.layout.product_unit_item)
        ) {
        val binding by viewBinding<ProductUnitItemBinding>()
        fun bind(data: ProductClassTreeResp) {
            binding.unitTxt.text = data.classifyName
            binding.unitTxt.setOnClickListener {
                // A null children list is passed on as empty, so the listener never gets null for
                // a node without children.
                itemClick.onSelectClassify(data.children ?: emptyList(), data, data.level)
            }



        }


    }
}
