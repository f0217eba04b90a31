/*
 * Shows the products of an order in a RecyclerView, in one of two modes fixed per adapter by
 * isShowEditNumBar. Edit mode shows a quantity stepper, and read-only mode shows the count, the
 * paid price and the customer remark. ListAdapter diffs each submitted OrderDetailResp list with
 * the equality-based callback, and onBindViewHolder hands each item to ViewHolder.bind. In edit
 * mode the plus and minus buttons change initEditProductNum on the bound item object itself and
 * then rebind that row. The item list therefore also stores the chosen quantities, and bind
 * redraws the counts and icons from it.
 */
package os.basic.components.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import os.basic.components.databinding.OrderInfoProductItemBinding
import os.basic.model.resp.order.OrderDetailResp
import os.basic.tools.R
import os.basic.tools.e
import os.basic.tools.toColorRes
import os.basic.tools.toDimenRes
import os.basic.tools.toDrawableRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.getSpannableString
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes

/**
 * 订单商品列表
 */

class OrderInfoProductAdapter  (private val isShowEditNumBar :Boolean): ListAdapter<OrderDetailResp, OrderInfoProductAdapter.ViewHolder>(diffCallback) {

    companion object {

        /**
         * Both checks use full equality, so an item whose fields differ counts as a different
         * item, and DiffUtil removes and inserts it rather than updating it in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<OrderDetailResp>() {
            override fun areItemsTheSame(oldItem: OrderDetailResp, newItem: OrderDetailResp): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: OrderDetailResp, newItem: OrderDetailResp): Boolean {
                return oldItem == newItem
            }
        }
    }
    /**
     * Inner so that the click handlers can call the adapter's notifyItemChanged.
     */
    inner class ViewHolder(private val binding: OrderInfoProductItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OrderDetailResp) = with(binding) {
            // Corner radius for the product image: the dp_8 dimension as a float, as
            // RoundedCornersTransformation takes it.
            val radius = R.dimen.dp_8.toDimenRes().toFloat()

         // 设置是否显示操作框
            productsNumEditBar.visibility = if(isShowEditNumBar)View.VISIBLE else View.GONE
            productNumber.visibility = if(isShowEditNumBar)View.VISIBLE else View.GONE
            unitTxt.visibility = if(isShowEditNumBar)View.VISIBLE else View.GONE

            // Read-only mode shows the count label and the paid price in place of the editable
            // number.
            productNum.visibility = if(!isShowEditNumBar)View.VISIBLE else View.GONE
            productPrice.visibility = if(!isShowEditNumBar)View.VISIBLE else View.GONE

            productNumber.text = data.buyCount.toString()
            productName.text = data.spuTitle
            // product_number is a format string filled with buyCount.
            productNum.text = os.basic.components.R.string.product_number.toStringRes().format(data.buyCount)
            productRule.text = data.specsRule
            // 商品图片，圆角加载
            val imageUrl = "https://sdk.shop-service.example/archive-server/resource/document/preview/" + data.resourceReduce
            // Coil loads the image asynchronously into productImg, and the crossfade and rounded
            // corners apply once the image arrives.
            val imageLoader = Coil.imageLoader(productImg.context)
            val request = ImageRequest.Builder(productImg.context)
                .data(imageUrl)
                .target(productImg)
                .crossfade(true)
                .transformations(RoundedCornersTransformation(radius))
                .build()
            imageLoader.enqueue(request)
            // 商品备注的显示
            if(isShowEditNumBar){
                remarkLayout.visibility = View.GONE
            }else{
                // requestCustomerRemark gives a pair used as label (first) and text (second), and
                // the row appears only when the text is not blank.
                remarkLayout.visibility = if (data.requestCustomerRemark().second.isNotBlank()) View.VISIBLE else View.GONE
            }
            remarkKey.text = data.requestCustomerRemark().first
            customerRemark.text = data.requestCustomerRemark().second
            // Price with a "¥ " prefix, sized 14, 16 and 14 for the prefix, the digits before the
            // decimal point and the digits after it, in the order of the named parameters used in
            // OrderInfoProductDescAdapter.
            productPrice.setRichTextWithPrefixAndSizes("¥ ",data.paymentActualAmount.formatNumber(),14,16,14)

            // 已发货数量
            e(data.dataId,"ship")
            // -1 means there is no shipped count. In that case the shipped text is cleared and the
            // quantity controls get no click handlers.
            if(data.shippedNum!=-1){
                // The padded number is both inserted into shipped_num and passed, with blue3, to
                // getSpannableString.
                val num = " ${data.shippedNum} "
                val wrongContent = os.basic.components.R.string.shipped_num.toStringRes().format(num)
                shippedNumTxt.text = wrongContent.getSpannableString(os.basic.components.R.color.blue3.toColorRes(), num, 19)
                if(isShowEditNumBar){
                    // The icons show the limits: plus is grey when the count equals
                    // getMaxCartAddNum, and minus is grey at 0. With a max of 3, a count of 3
                    // greys plus and a count of 0 greys minus.
                    val cardAddImg = if (data.initEditProductNum == data.getMaxCartAddNum()) os.basic.components.R.drawable.icon_cart_add_grey.toDrawableRes() else os.basic.components.R.drawable.icon_cart_add_black.toDrawableRes() // 购物车加号
                    val cartMinusImg = if (data.initEditProductNum == 0) os.basic.components.R.drawable.icon_cart_minus_gray.toDrawableRes() else os.basic.components.R.drawable.icon_cart_minus_black.toDrawableRes() // 购物车减号

                    productNumTxt.text = data.initEditProductNum.toString()
                    binding.cardAddImg.setImageDrawable(cardAddImg)
                    binding.cartMinusImg.setImageDrawable(cartMinusImg)

                    // The position is read at click time, not at bind time. With a max of 3, a tap
                    // at 2 sets 3 and rebinds, which greys plus. A further tap fails the < check
                    // and does nothing.
                    binding.cardAddImg.setOnClickListener {
                        if(data.initEditProductNum < data.getMaxCartAddNum()  && data.initEditProductNum >= 0) {
                            data.initEditProductNum = data.initEditProductNum + 1
                            notifyItemChanged(absoluteAdapterPosition)
                        }
                    }

                    binding.cartMinusImg.setOnClickListener {
                        // Decrements only for counts from 1 up to the max, so the count never
                        // drops below 0.
                        if(data.initEditProductNum <= data.getMaxCartAddNum() && data.initEditProductNum > 0) {
                            data.initEditProductNum = data.initEditProductNum - 1
                            notifyItemChanged(absoluteAdapterPosition)
                        }
                    }

                }
            }else{
                shippedNumTxt.text = ""
                binding.cardAddImg.setOnClickListener(null)
                binding.cartMinusImg.setOnClickListener(null)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderInfoProductAdapter.ViewHolder {
        val binding = OrderInfoProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderInfoProductAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
