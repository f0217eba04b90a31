/*
 * Lists the products of an order for a refund form and lets the user enter a refund amount and a
 * reason per product. Each row shows the image, name, count, spec rule, unit price and paid
 * amount. The two text fields write back into the item's refundAmount and refundReason only when
 * they lose focus, so unsaved typing exists only in the views. Tapping a row, or calling
 * clearEditTextFocus, clears focus and so triggers those saves. The host should do this before it
 * reads the items.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import os.basic.components.R
import os.basic.components.databinding.RepairPriceDifferencesItemBinding
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.toDimenRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.setInputTypeNumeric
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes

class RepairPriceDiffAdapter : BaseRvAdapter<OrderDetailResp, RepairPriceDifferencesItemBinding>(R.layout.repair_price_differences_item) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) : BaseRvAdapter<OrderDetailResp, RepairPriceDifferencesItemBinding>.BaseViewHolder(parent) {
        override val binding by viewBinding<RepairPriceDifferencesItemBinding>()

        override fun bind(data: OrderDetailResp) {
            // The dp_8 dimension serves as the image's corner radius.
            val spaceDp = os.basic.tools.R.dimen.dp_8.toDimenRes()
            binding.productName.text = data.spuTitle
            binding.productNum.text = toStringRes(R.string.product_number).format(data.buyCount)
            binding.productRule.text = data.specsRule
            //产品图片
            binding.productImg.load("https://files.example/archive-server/resource/document/preview/${data.resourceReduce}") {
                crossfade(true)
                transformations(RoundedCornersTransformation(spaceDp.toFloat()))
            }
            // Unit price is the paid total split over the quantity, e.g. 90 paid for 3 gives 30.
            val price = data.paymentActualAmount / data.buyCount
            binding.productPrice.setRichTextWithPrefixAndSizes("¥ ",formatNumber(price), 14, 16, 14)
            binding.actualAmountTxt.setRichTextWithPrefixAndSizes("¥ ",formatNumber(data.paymentActualAmount), 14, 16, 14)
            binding.searchBar.setInputTypeNumeric(data.paymentActualAmount)
            //退款金额
            binding.searchBar.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // On blur, a blank entry resets to the full paid amount and stores it as the
                    // refund. Any other entry is reformatted in the field and stored in the same
                    // formatted form.
                    val amount = binding.searchBar.text.toString()
                    if (amount.isBlank()) {
                        binding.searchBar.setText(formatNumber(data.paymentActualAmount))
                        data.refundAmount = formatNumber(data.paymentActualAmount)
                    } else {
                        if(amount.isNotBlank() && amount.contains(".") && amount.split(".").size >= 2) {
                            binding.searchBar.setText(formatNumber(amount))
                        } else {
                            binding.searchBar.setText(formatNumber(amount))
                        }
                        data.refundAmount = formatNumber(amount)
                    }
                }
            }
            //退款原因
            binding.reasonTxt.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // The reason is saved only on blur, the same way as the amount.
                    data.refundReason = binding.reasonTxt.text.toString()
                }
            }
            // Clearing focus here fires both blur listeners above, so a tap on the row commits
            // both fields before the keyboard closes.
            binding.root.setOnClickListener { v ->
                binding.searchBar.clearFocus()
                binding.reasonTxt.clearFocus()
                v.closeKeyboard()
            }
        }

        /**
         * Lets the host commit any pending edits in this row, for example before submitting, since
         * values save only on focus loss.
         */
        fun clearEditTextFocus() {
            binding.searchBar.clearFocus()
            binding.reasonTxt.clearFocus()
        }
    }
}
