/*
 * Shows each order product as a list row with its name, spec rule, prices, quantity, a rounded
 * image loaded through Coil, and an editable discount field. The ListAdapter diffs the submitted
 * OrderDetailResp lists, and onBindViewHolder passes each item to ViewHolder.bind. When the
 * discount field loses focus, it writes back into the bound item's businessDiscountAmount. The
 * item objects in the current list are therefore mutable state shared with whoever submitted them.
 * Calling clearEditTextFocus on a holder commits a typed value before the amounts are read.
 */
package os.basic.components.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import os.basic.components.databinding.ProductDescItemBinding
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.SpecsPriceResp
import os.basic.tools.R
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.setInputTypeNumeric
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.toDimenRes
import os.basic.tools.toStringRes

class OrderProductsAdapter : ListAdapter<OrderDetailResp, OrderProductsAdapter.ViewHolder>(object :
    DiffUtil.ItemCallback<OrderDetailResp>() {
    /**
     * Both callbacks use full equality, so a change to any field makes DiffUtil treat the item as
     * removed and inserted rather than updated.
     */
    override fun areItemsTheSame(
        oldItem: OrderDetailResp,
        newItem: OrderDetailResp
    ): Boolean = oldItem == newItem


    override fun areContentsTheSame(
        oldItem: OrderDetailResp,
        newItem: OrderDetailResp
    ): Boolean = oldItem == newItem
}) {


    inner class ViewHolder(private val binding: ProductDescItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: OrderDetailResp) {
            val dp24 = R.dimen.dp_8.toDimenRes()
            val specsPriceJson: SpecsPriceResp? = data.specsPriceJson
            binding.productName.text = data.spuTitle
            binding.productRule.text = data.specsRule
            // setInputTypeNumeric receives businessDiscountAmountMax and returns the edit text,
            // which is then filled with the current amount.
            val editText = binding.searchBar.setInputTypeNumeric(data.businessDiscountAmountMax)

            editText.setText(formatNumber(data.businessDiscountAmount))

            // bind replaces this listener on every reuse, so it always acts on the item bound
            // last. On focus gain, a "0.00" value is cleared so typing starts from an empty field.
            binding.searchBar.onFocusChangeListener =
                OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        // 当焦点移出时执行的代码
                        val newValue = binding.searchBar.text.toString()
                        val newBean = newValue.isBlank()
                            .takeIf { true }
                            .let {
                                // A value with a decimal point goes through formatNumber, and a
                                // non-blank value without one gets ".00" appended, so "12" becomes
                                // "12.00". A blank field falls back to the stored amount. Each
                                // case also shows the result in the field.
                                if (newValue.contains(".") && newValue.isNotBlank()) {
                                    val parts = newValue.split(".")
                                    if (parts.size >= 2) {
                                        binding.searchBar.setText(
                                            formatNumber(newValue)
                                        )
                                        formatNumber(newValue)
                                    } else {
                                        binding.searchBar.setText("$newValue.00")
                                        "$newValue.00"
                                    }
                                } else if (newValue.isNotBlank()) {
                                    binding.searchBar.setText("$newValue.00")
                                    "$newValue.00"
                                } else {
                                    binding.searchBar.setText(formatNumber(data.businessDiscountAmount))
                                    formatNumber(data.businessDiscountAmount)
                                }
                            }
                        // This writes into the bound item itself, so the new amount stays in the
                        // adapter's current list and survives rebinding.
                        data.businessDiscountAmount =
                            newBean

                    } else {
                        val newBaen = binding.searchBar.text
                        if (newBaen.toString() == "0.00") {
                            binding.searchBar.setText("")
                        }
                    }
                }



            // The spec rule line is shown only when priceUnifyFormat is non-blank, and a null
            // specsPriceJson hides it.
            binding.productRule.isVisible =
                !specsPriceJson?.priceUnifyFormat.isNullOrBlank() && specsPriceJson?.priceUnifyFormat?.isNotBlank() == true
            // Both the total amount and the actual paid amount get a "¥ " prefix, and the paid
            // amount uses larger size arguments.
            binding.priceUnify.setRichTextWithPrefixAndSizes(
                "¥ ",
                formatNumber(data.paymentTotalAmount.toString()),
                12,
                16,
                12
            )
            binding.productPrice.setRichTextWithPrefixAndSizes(
                "¥ ",
                formatNumber(data.paymentActualAmount.toString()),
                14,
                18,
                14
            )
            binding.productNum.text =
                String.format(
                    os.basic.components.R.string.product_number.toStringRes(),
                    data.buyCount
                )

            // The image address is built from resourceReduce, and its corners are rounded by the
            // dimension read at the top of bind.
            val imageUrl =
                "https://files.example/archive-server/resource/document/preview/${data.resourceReduce}"
            val imageLoader = Coil.imageLoader(binding.productImg.context)
            val request = ImageRequest.Builder(binding.productImg.context)
                .data(imageUrl)
                .target(binding.productImg)
                .crossfade(true)
                .transformations(RoundedCornersTransformation(dp24.toFloat()))
                .build()
            imageLoader.enqueue(request)
        }

        /**
         * Clearing focus runs the focus-lost branch above, which stores the typed discount in the
         * bound item.
         */
        fun clearEditTextFocus() {
            binding.searchBar.clearFocus()
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ProductDescItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }


}
