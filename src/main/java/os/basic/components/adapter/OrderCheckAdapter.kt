/*
 * Binds paged after-sale order records into cards showing a product image, the refund number,
 * amounts and one or two action buttons, and forwards every click to the OrderCheckAdapterEvent
 * passed in. During bind, orderStatus decides the button labels, the status text and what each
 * button does. Button actions are held in local lambdas, so the listeners set on each bind call
 * back with the item bound last.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import os.basic.components.R
import os.basic.components.databinding.OrderCheckItemBinding
import os.basic.model.resp.order.OrderCheckDetail
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.toDimenRes
import os.basic.tools.toStringRes

class OrderCheckAdapter(
    private val orderCheckAdapterEvent: OrderCheckAdapterEvent,
) : PagingDataAdapter<OrderCheckDetail, OrderCheckAdapter.ViewHolder>(
    diffCallback = object : DiffUtil.ItemCallback<OrderCheckDetail>() {
        /**
         * Both checks use equals, so any changed field makes DiffUtil treat the row as a different
         * item instead of an updated one.
         */
        override fun areItemsTheSame(
            oldItem: OrderCheckDetail,
            newItem: OrderCheckDetail
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OrderCheckDetail,
            newItem: OrderCheckDetail
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: OrderCheckAdapter.ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderCheckAdapter.ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.order_check_item)
    ) {
        val binding: OrderCheckItemBinding by viewBinding()

        fun bind(
            data: OrderCheckDetail,
        ) {
            // Resource dimension used as the corner radius of the product image.
            val dp8 = os.basic.tools.R.dimen.dp_8.toDimenRes()
            // These start as no-op actions, so for statuses other than 1 and 4, tapping either
            // button does nothing.
            var operateBtnClick: () -> Unit = {}
            var operateViewBtnClick: () -> Unit = {}
            // The image address is a fixed preview path with resourceReduce appended.
            binding.productImage.load(
                "https://files.retail-app.example/archive-server/resource/document/preview/" + data.resourceReduce
            ) {
                crossfade(true)
                transformations(RoundedCornersTransformation(dp8.toFloat()))
            }

            // Status 1 offers pass and reject and shows the return type name. Status 4 offers only
            // refund review and shows the return status name.
            when (data.orderStatus) {
                //售后中状态
                1 -> {
                    binding.operateBtn.text = R.string.check_resolve.toStringRes()
                    binding.operateViewBtn.text = R.string.check_reject.toStringRes()
                    binding.orderStatusName.text = data.returnTypeName
                    operateBtnClick = {
                        orderCheckAdapterEvent.onCheckPassClick(data)
                    }
                    operateViewBtnClick = {
                        orderCheckAdapterEvent.onCheckRejectClick(data)
                    }
                }
                //退款审核
                4 -> {
                    binding.operateBtn.text = R.string.refund_review.toStringRes()
                    binding.orderStatusName.text = data.returnStatusName
                    operateBtnClick = {
                        orderCheckAdapterEvent.onRefundEvent(data = data)
                    }
                }
            }
            // The label string is joined directly to the return detail id, with no separator
            // added.
            binding.orderNumTxt.text = R.string.order_refund_num_txt
                .toStringRes() + data.returnDetailId
            // The same paid amount is drawn twice after the yuan sign: here with sizes 14, 18, 14,
            // and below for the product price with 12, 16, 12.
            binding.payTotalAmountPrice.setRichTextWithPrefixAndSizes(
                "¥ ",
                data.paymentActualAmount,
                14, 18, 14
            )
            binding.productPrice.setRichTextWithPrefixAndSizes(
                "¥ ",
                data.paymentActualAmount,
                12, 16, 12
            )
            // The buy count is formatted into the product_number string as text.
            binding.productNumber.text = String.format(
                R.string.product_number.toStringRes(), data.buyCount.toString()
            )
            binding.productName.text = data.spuTitle
            binding.textRule.text = data.specsRule
            // The second button is shown only for status 1, the only branch that gives it an
            // action.
            binding.operateViewBtn.isVisible = data.orderStatus == 1
            // A tap on the card outside the buttons reports the item through onViewOrderInfo.
            binding.root.setOnClickListener {
                orderCheckAdapterEvent.onViewOrderInfo(data)
            }
            binding.operateBtn.setOnClickListener {
                operateBtnClick.invoke()
            }
            binding.operateViewBtn.setOnClickListener {
                operateViewBtnClick.invoke()
            }
        }
    }
}
