/*
 * Binds product spec rows whose fields show "/" when blank. The price field becomes editable only
 * after the change button is tapped. Tapping the row ends editing and hides the keyboard. When the
 * price field loses focus, its text is normalized and written back into the bound ProductSpecs
 * object, so the list data holds the edited price.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.databinding.ProductSpecsItemBinding
import os.basic.model.req.product.ProductSpecs
import os.basic.tools.componentsext.closeKeyboard
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setInputTypeNumeric
import os.basic.tools.toDrawableRes

class ProductSpecsAdapter :
    BaseRvAdapter<ProductSpecs, ProductSpecsItemBinding>(R.layout.product_specs_item) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {
        override val binding: ProductSpecsItemBinding by viewBinding()

        override fun bind(data: ProductSpecs) {
            // Text of two or more characters loses its last character, so a 5-character text shows
            // 4; a 1-character text is shown whole.
            binding.productSpecs.setText(if (data.specsText.length >= 2) data.specsText.dropLast(1) else data.specsText)
            binding.productBarCode.setText(data.skuBarcode.whenEmpty())
            binding.productUnit.setText(data.skuUnit.whenEmpty())
            binding.productPrice.setText(data.priceUnify.whenEmpty())
            binding.productMarketPrice.setText(data.priceMarket.whenEmpty())
            binding.productCostPrice.setText(data.priceCost.whenEmpty())
            binding.productWeight.setText(data.skuWeight.whenEmpty())
            binding.productVolume.setText(data.skuVolume.whenEmpty())
            with(data) {
                // The range "min ~ max" appears only when both bounds are non-blank; otherwise it
                // shows "/".
                if (priceMin.safely().isNotBlank() && priceMax.safely().isNotBlank()) {
                    binding.productMerchantPrice.text = priceMin?.plus(" ~ ")?.plus(priceMax)
                } else {
                    binding.productMerchantPrice.text = "/"
                }
            }

            binding.productPrice.setInputTypeNumeric(2E6)

            binding.changePrice.setOnClickListener {
                // The background and touch focusability mark the price as in edit mode until the
                // row is tapped.
                binding.productPrice.background = R.drawable.specs_txt_bgc.toDrawableRes()
                binding.productPrice.isFocusableInTouchMode = true
                binding.productPrice.requestFocus()
            }

            binding.root.setOnClickListener {
                binding.productPrice.background = null
                // Clearing focus fires the focus listener below, which commits the typed price.
                binding.productPrice.clearFocus()
                binding.productPrice.isFocusableInTouchMode = false
                it.closeKeyboard()
            }

            binding.productPrice.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Fallback order: typed text, then the stored priceUnify, then "0.00".
                    val changedTxt = requestChangeTxt(
                        binding.productPrice.text.toString(),
                        data.priceUnify.safely()
                    )
                    binding.productPrice.setText(changedTxt)
                    // Mutates the bound item in place, so the adapter's data carries the new price
                    // without a list update.
                    data.priceUnify = changedTxt.formatNumber()
                }
            }
        }

        /**
         * Example: with blank input and a stored price of "12", the result is "12" passed through
         * formatNumber; with both blank, the result is "0.00".
         */
        private fun requestChangeTxt(txt: String, defaultTxt: String): String = when {
            txt.isNotBlank() -> txt.formatNumber()
            defaultTxt.isNotBlank() -> defaultTxt.formatNumber()
            else -> "0.00"
        }

        /**
         * Lets the owner end editing; the focus loss commits the price just as a row tap does.
         */
        fun clearEditTxtFocus() {
            binding.productPrice.clearFocus()
        }
    }

    /**
     * Text that is blank after safely() shows as "/", the same placeholder used for the merchant
     * price.
     */
    fun String?.whenEmpty(): String {
        val text = this.safely()
        return if (text.isBlank()) "/" else text
    }

}
