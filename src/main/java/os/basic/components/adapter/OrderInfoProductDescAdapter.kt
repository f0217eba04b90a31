/*
 * Renders the summary rows of an order, as key and value pairs, in a RecyclerView, choosing colour
 * and number format from the exact text of descKey. ListAdapter diffs each submitted
 * OrderMasterDesc list with an equality-based callback, and each row goes through ViewHolder.bind.
 * Holders are recycled, so each one captures its layout's default bottom margin and value colours
 * when it is created. bind restores them on rows that do not override them. Keys are matched as
 * literal strings, so a key whose text differs from the listed ones falls through to plain,
 * uncoloured text.
 */
package os.basic.components.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import os.basic.components.databinding.OrderInfoDescItemBinding
import os.basic.model.resp.order.OrderMasterDesc
import os.basic.tools.R
import os.basic.tools.toColorRes
import os.basic.tools.toDimenRes
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes

/**
 * 描述
 */

class OrderInfoProductDescAdapter : ListAdapter<OrderMasterDesc, OrderInfoProductDescAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Full equality for both checks, so any changed field makes DiffUtil replace the row
         * rather than update it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<OrderMasterDesc>() {
            override fun areItemsTheSame(oldItem: OrderMasterDesc, newItem: OrderMasterDesc): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrderMasterDesc, newItem: OrderMasterDesc): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(private val binding: OrderInfoDescItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once, when the holder is created, so the last-row margin can be undone when this
         * holder is reused for another row. The cast relies on the margin layout params the root
         * gets from inflate in onCreateViewHolder.
         */
        private val defaultBottomMargin = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        /**
         * Keeps the whole ColorStateList, so a restore brings back the colour for every state, not
         * just one colour.
         */
        private val defaultValueColors = binding.descValue.textColors

        fun bind(data: OrderMasterDesc) = with(binding) {
            // 最后一项增加底部间距
            if (absoluteAdapterPosition == itemCount - 1) {
                val params = root.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = R.dimen.dp_17.toDimenRes()
                root.layoutParams = params
            } else {
                val params = root.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = defaultBottomMargin
                root.layoutParams = params
            }
            descKey.text = data.descKey
            // Red marks the paid and receivable total rows, and every other key restores the
            // default colours.
            if(data.descKey == "实付款" || data.descKey == "实收总额" || data.descKey == "实收总额(定金)" || data.descKey == "应收总额"){
                descValue.setTextColor(os.basic.components.R.color.red.toColorRes())
            } else {
                descValue.setTextColor(defaultValueColors)
            }
            // Amount rows get a "¥ " prefix and pass through formatNumber. Deduction rows get "-¥
            // " and show the raw value. Keys not listed show the raw value as plain text.
            when(data.descKey){
                "运费", "包装费", "商品总价", "应收总额", "实收总额(定金)", "实收总额", "应收总额(定金)" -> {
                    // The amount passes through formatNumber before sizing: the prefix at 14, the
                    // digits before the decimal point at 18 and the digits after it at 14.
                    descValue.setRichTextWithPrefixAndSizes(
                        prefix = "¥ ",
                        decimalValue = data.descValue.formatNumber(),
                        prefixSize = 14,
                        beforeDecimalSize = 18,
                        afterDecimalSize = 14,
                    )
                }
                "运费减免" -> {
                    // The four deduction branches pass identical arguments, so a change to the
                    // deduction style has to be made in each of them.
                    descValue.setRichTextWithPrefixAndSizes(
                        prefix = "-¥ ",
                        decimalValue = data.descValue,
                        prefixSize = 14,
                        beforeDecimalSize = 18,
                        afterDecimalSize = 14,
                    )
                }
                "商品减免" -> {
                    descValue.setRichTextWithPrefixAndSizes(
                        prefix = "-¥ ",
                        decimalValue = data.descValue,
                        prefixSize = 14,
                        beforeDecimalSize = 18,
                        afterDecimalSize = 14,
                    )
                }
                "优惠券减免" -> {
                    descValue.setRichTextWithPrefixAndSizes(
                        prefix = "-¥ ",
                        decimalValue = data.descValue,
                        prefixSize = 14,
                        beforeDecimalSize = 18,
                        afterDecimalSize = 14,
                    )
                }
                "抵扣金额" -> {
                    descValue.setRichTextWithPrefixAndSizes(
                        prefix = "-¥ ",
                        decimalValue = data.descValue,
                        prefixSize = 14,
                        beforeDecimalSize = 18,
                        afterDecimalSize = 14,
                    )
                }
                "实付款" -> {
                    descValue.setRichTextWithPrefixAndSizes(
                        prefix = "¥ ",
                        decimalValue = data.descValue.formatNumber(),
                        prefixSize = 14,
                        beforeDecimalSize = 18,
                        afterDecimalSize = 14,
                    )
                }
                else -> descValue.text = data.descValue
            }
        }
    }

    /**
     * Inflating with the parent but without attaching gives the root the RecyclerView layout
     * params that the holder's margin cast needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OrderInfoDescItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
