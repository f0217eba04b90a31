/*
 * Shows each category path as one row, with its names joined by slashes, and reports a tap on the
 * row's clear button to a ProductCategoryListEvent. Each item is a whole List<SpuCategoryResult>,
 * and DiffUtil identifies it by the id of its first element.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.ProductCategoryListItemBinding
import os.basic.model.req.product.SpuCategoryResult
import os.basic.tools.componentsext.inflate

class ProductCategoryListAdapter(
    private val productCategoryListEvent: ProductCategoryListEvent
) :
    ListAdapter<List<SpuCategoryResult>, ProductCategoryListAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<List<SpuCategoryResult>>() {

            override fun areItemsTheSame(
                oldItem: List<SpuCategoryResult>,
                newItem: List<SpuCategoryResult>
            ): Boolean {
                // Two paths count as the same item when their first categories share an id, and
                // two empty paths match because both sides are null.
                return oldItem.firstOrNull()?.id == newItem.firstOrNull()?.id
            }

            override fun areContentsTheSame(
                oldItem: List<SpuCategoryResult>,
                newItem: List<SpuCategoryResult>
            ): Boolean = (oldItem == newItem)


        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.product_category_list_item)
    ) {

        val binding by viewBinding<ProductCategoryListItemBinding>()

        fun bind(data: List<SpuCategoryResult>) {
            // For names A and B the loop builds "A/B/", and dropLast(1) strips the trailing slash
            // to give "A/B"; an empty path gives an empty label.
            var category = ""
            data.forEach {
                category += it.name + "/"
            }
            binding.categoryName.text = category.dropLast(1)
            binding.clearBtn.setOnClickListener {
                productCategoryListEvent.onCategoryRemove(
                    data = data,
                    index = absoluteAdapterPosition
                )
            }
        }
    }
}
