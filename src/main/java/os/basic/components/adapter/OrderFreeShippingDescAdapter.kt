/*
 * Lists delivery options, each row showing freight name, delivery type, the shared delivery
 * address with commas removed, a formatted delivery price and an editable discount amount. Two
 * pieces of adapter-wide state drive every row: isSwitchPrice, set through
 * switchFreeShippingDescVhFocus, and the delivery address, set through setDeliveryAddress before
 * rows bind. Whatever the user types is normalised when the field loses focus and written back
 * into that row's DeliveryListResp as businessDiscountAmount. Later rebinds read that value back,
 * so the list items themselves carry the entered amounts.
 */
package os.basic.components.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import os.basic.components.databinding.OrderFreeShoppingDescItemBinding
import os.basic.model.bean.DeliveryAddress
import os.basic.model.resp.order.DeliveryListResp
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.setInputTypeNumeric
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes

class OrderFreeShippingDescAdapter :
    ListAdapter<DeliveryListResp, OrderFreeShippingDescAdapter.OrderFreeShippingDescVh>(
        object : DiffUtil.ItemCallback<DeliveryListResp>() {
            /**
             * Items match only when fully equal, so an item with any changed field counts as a
             * different item rather than a content change.
             */
            override fun areItemsTheSame(
                oldItem: DeliveryListResp,
                newItem: DeliveryListResp,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DeliveryListResp,
                newItem: DeliveryListResp,
            ): Boolean {
                return oldItem == newItem
            }
        },
    ) {


    companion object {
        const val DROP_DOWN = 1
        const val CARD = 2
    }

    // Chooses which discount a row shows: discountAmountMax when true, otherwise discountAmount on
    // the first bind and the stored businessDiscountAmount after that.
    var isSwitchPrice: Boolean = false

    // Stays null until setDeliveryAddress is called, so rows bound before then get null address
    // text.
    private var deliveryAddress: DeliveryAddress? = null

    // This flag is adapter-wide, not per row. Only the very first bind shows isMeetFreePrice;
    // every later bind shows discountAmountMax or the stored businessDiscountAmount.
    private var isFirstOnPage = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderFreeShippingDescVh =
        OrderFreeShippingDescVh(
            OrderFreeShoppingDescItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )


    override fun onBindViewHolder(holder: OrderFreeShippingDescVh, position: Int) =
        holder.bind(getItem(position), deliveryAddress)


    // Changes the items of currentList in place rather than submitting a new list, so DiffUtil
    // sees nothing to update and notifyDataSetChanged is what rebinds every row. For example,
    // passing true makes each row show discountAmountMax and locks its field, because isFocus
    // becomes true.
    fun switchFreeShippingDescVhFocus(
        isSwitchPrice: Boolean,
    ) {
        this.isSwitchPrice = isSwitchPrice
        currentList.forEach {
            it.businessDiscountAmount = it.discountAmountMax
            it.isFocus = isSwitchPrice
        }
        notifyDataSetChanged()
    }

    // Nothing is notified here, so rows already on screen keep their old address until they
    // rebind.
    fun setDeliveryAddress(data: DeliveryAddress) {
        this.deliveryAddress = data
    }

    inner class OrderFreeShippingDescVh(private val binding: OrderFreeShoppingDescItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DeliveryListResp, deliveryAddress: DeliveryAddress?) {
            binding.freeShippingModelTxt.text = data.deliveryFreightName
            binding.deliveryMethod.text = data.deliveryTypeName
            binding.addressTxt.text = deliveryAddress?.addressSimplify?.replace(",", "")
            /*
             * 首次绑定时输入框展示的优惠金额
             * */
            val isMeetFreePrice = if (isSwitchPrice) {
                data.discountAmountMax //使用最大优惠金额
            } else {
                data.discountAmount // 使用普通优惠金额
            }

            binding.deliveryPrice.setRichTextWithPrefixAndSizes(
                "¥ ", formatNumber(data.deliveryAmount), 14, 18, 14
            )
            binding.editText.setInputTypeNumeric(data.discountAmountMax.toDouble())

            binding.run {
                if (isFirstOnPage) {
                    editText.setText(isMeetFreePrice)
                    isFirstOnPage = false
                } else if (isSwitchPrice) {
                    editText.setText(data.discountAmountMax)
                } else {
                    // Restores the amount committed by the focus listener, so a recycled row shows
                    // what was entered for its own item.
                    editText.setText(formatNumber(data.businessDiscountAmount))
                }
            }

            // The listener is set again on every bind and captures the current data, so a recycled
            // holder writes to the item it now shows. On focus loss, "12.5" or "12." contains a
            // dot and splits into at least two parts, so it goes through formatNumber. "12"
            // becomes "12.00". A blank field falls back to the stored businessDiscountAmount.
            binding.editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val priceData = binding.editText.text.toString()
                    if (priceData.isNotBlank() && priceData.contains(".") && priceData.split(".").size >= 2) {
                        binding.editText.setText(formatNumber(priceData))
                        data.businessDiscountAmount = formatNumber(priceData)
                    } else if (priceData.isNotBlank()) {
                        binding.editText.setText("$priceData.00")
                        data.businessDiscountAmount = "$priceData.00"
                    } else {
                        binding.editText.setText(formatNumber(data.businessDiscountAmount))
                        data.businessDiscountAmount = formatNumber(data.businessDiscountAmount)
                    }
                }else{
                    // Gaining focus clears a "0.00" so the user starts typing in an empty field.
                    if (binding.editText.text.toString() == "0.00") binding.editText.setText("")
                }
            }
            // isFocus is true after switching to the maximum price, which makes the field unable
            // to take focus and so unable to be edited.
            binding.editText.apply {
                isFocusable = !data.isFocus
                isFocusableInTouchMode = !data.isFocus
            }
        }

        /**
         * 清空输入框焦点
         */
        fun clearEditTextFocus() {
            // Losing focus fires the focus listener with hasFocus false, which commits the typed
            // value into businessDiscountAmount.
            binding.editText.clearFocus()
        }

    }
}
