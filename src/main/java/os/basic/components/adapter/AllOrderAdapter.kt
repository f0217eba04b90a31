/*
 * Shows a paged list of orders, one card per ManagerOrderData, and sends each card's taps to the
 * OrderAdapterEvent passed in by the caller. PagingDataAdapter diffs pages by dataId and content.
 * onBindViewHolder hands each non-null item to ViewHolder.bind. bind derives button labels,
 * visibility and click actions from orderStatus, deliveryType and detailDeliveryChannel. Taps on
 * the card, on the image strip, and on the primary button for several statuses all lead to
 * jumpOrderInfoPage.
 */
package os.basic.components.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.adapter.listener.OrderAdapterEvent
import os.basic.components.databinding.OrderRvCommonItemBinding
import os.basic.model.resp.order.ManagerOrderResp.ManagerOrderData
import os.basic.model.resp.order.OrderMasterStatusType
import os.basic.model.resp.order.OrderType
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.inflate
import os.basic.tools.componentsext.safely
import os.basic.tools.componentsext.setRichTextWithPrefixAndSizes
import os.basic.tools.componentsext.singleClick
import os.basic.tools.toast.showGeneral

class AllOrderAdapter(
    private val orderAdapterEvent: OrderAdapterEvent
) :
    PagingDataAdapter<ManagerOrderData, AllOrderAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<ManagerOrderData>() {
            /**
             * Rows are matched by dataId, so an order whose other fields change is rebound in
             * place rather than removed and re-inserted.
             */
            override fun areItemsTheSame(oldItem: ManagerOrderData, newItem: ManagerOrderData): Boolean {
                return oldItem.dataId == newItem.dataId
            }

            /**
             * Compares with equals on the whole item, so any changed field triggers a rebind of
             * that row.
             */
            override fun areContentsTheSame(oldItem: ManagerOrderData, newItem: ManagerOrderData): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a paging placeholder; such a row is not rebound and keeps
        // whatever it showed before.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.order_rv_common_item)
    ) {

        val binding: OrderRvCommonItemBinding by viewBinding(OrderRvCommonItemBinding::class.java)

        /**
         * Every view's text or visibility is set on each call because holders are recycled; a
         * field left unset would keep the previous order's value.
         */
        fun bind(data: ManagerOrderData) {
            // Built anew on each bind so its tap callback captures this order; it only receives
            // events forwarded by the image strip's touch listener below.
            val mGesture = GestureDetector(
                itemView.context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        orderAdapterEvent.jumpOrderInfoPage(data)
                        return super.onSingleTapUp(e)
                    }
                })
            // Label for the primary button; an empty string hides the button, so unlisted statuses
            // get no button. Status 32 with a deliveryType other than "region" or "express" gets
            // none either.
            val orderBtnStr = when (data.orderStatus) {
                10 -> {
                    R.string.order_edit_text.toStringRes()
                }

                20 -> {
                    R.string.order_to_examine.toStringRes()
                }

                40 -> {
                    R.string.view_info.toStringRes()
                }

                50 -> {
                    R.string.refund_review.toStringRes()
                }

                30 -> {
                    R.string.immediate_delivery.toStringRes()
                }

                31 -> {
                    R.string.continue_delivery.toStringRes()
                }

                32 -> {
                    when (data.deliveryType) {
                        "region" -> {
                            if (data.detailDeliveryChannel == "voluntarily") {
                                R.string.view_info.toStringRes()
                            } else R.string.waybill_details.toStringRes()
                        }

                        "express" -> R.string.view_logistics.toStringRes()
                        else -> ""
                    }
                }

                33 -> {
                    R.string.order_verify.toStringRes()
                }

                60, 61, 62, 63, 64
                -> {
                    R.string.view_info.toStringRes()
                }

                else -> {
                    ""
                }
            }
            // Only statuses 61 to 64 show the bracketed part of orderStatusName, for example
            // "X（Y）" gives "Y"; every other status clears the view.
            val tvPrintingBtnStr = when (data.orderStatus) {
                61, 62, 63, 64
                -> {
                    splitStr(data.orderStatusName)
                }

                else -> ""
            }
            val deliveryBtn = if (data.deliveryType == "express") {
                R.string.print_shipping_list.toStringRes()
            } else {
                R.string.print_small_ticket.toStringRes()
            }

            val urls = data.list?.map {
                "https://sdk.shop-archive.example/archive-server/resource/document/preview/${it.resourceReduce}"
            }.orEmpty()
            binding.operateBtn.text = orderBtnStr
            binding.operateBtn.isVisible = orderBtnStr.isNotBlank()
            binding.operateViewBtn.text = deliveryBtn
            // Needs both conditions: a status code at or above WAIT_DELIVERY's code, and a
            // deliveryType other than "express".
            binding.operateViewBtn.isVisible =
                data.orderStatus >= OrderMasterStatusType.WAIT_DELIVERY.statusCode && data.deliveryType != "express"
            binding.orderProductStatus.text = tvPrintingBtnStr
            // Statuses 61 to 64 all show the trade_close text instead of the server-supplied name,
            // whose bracketed detail appears in orderProductStatus instead.
            binding.orderStatusName.text = when (data.orderStatus) {
                61, 62, 63, 64
                -> {
                    R.string.trade_close.toStringRes()
                }
                else -> data.orderStatusName
            }
            binding.orderNumTxt.text = R.string.order_num_txt.toStringRes() + data.dataId
            binding.payTotalAmountPrice.setRichTextWithPrefixAndSizes(
                "¥ ",
                data.paymentActualAmount.formatNumber(), 14, 18, 14
            )
            // The action follows the same status codes as the label. Status 10 on a PR_EX order
            // only shows a tip and does not start price editing. Statuses with no branch do
            // nothing, and their button is already hidden.
            binding.operateBtn.setOnClickListener {
                when (data.orderStatus) {
                    10 -> {
                        if (data.requestOrderType() == OrderType.PR_EX) {
                            R.string.edit_price_presale_tip.toStringRes().showGeneral()
                        } else {
                            orderAdapterEvent.onEditPriceEvent(data)
                        }
                    }

                    30 -> {
                        orderAdapterEvent.immediateDelivery(data)
                    }

                    31 -> {
                        orderAdapterEvent.partDelivery(data)
                    }

                    32 -> {
                        // Unlike the label, this branch ignores deliveryType. Any status-32 order
                        // with channel "voluntarily" opens the info page, and every other one
                        // opens the delivery sheet.
                        if (data.detailDeliveryChannel == "voluntarily")
                            orderAdapterEvent.jumpOrderInfoPage(data)
                        else
                            orderAdapterEvent.openDeliveryInfoSheet(data)
                    }

                    33 -> {
                        orderAdapterEvent.onVerifyEvent(data)
                    }

                    20, 40, 50, 60, 61, 62, 63, 64
                    -> {
                        orderAdapterEvent.jumpOrderInfoPage(data)
                    }
                }
            }

            binding.operateViewBtn.setOnClickListener {
                // "express" prints a shipping list and "region" or "pickup" prints a small ticket;
                // any other deliveryType does nothing on tap.
                when (data.deliveryType) {
                    "express" -> {
                        orderAdapterEvent.printShippingList(data)
                    }

                    "region", "pickup" -> {
                        orderAdapterEvent.printSmallTicket(data)
                    }
                }
            }

            binding.imageView.setImages(urls)

            // Feeds touches to the gesture detector so a single tap on the image strip opens the
            // order page; returning false leaves the touch to the scroll view so scrolling still
            // works.
            binding.imageScrollView.setOnTouchListener { _, event ->
                mGesture.onTouchEvent(event)
                false
            }
            // The range 1..1 means exactly one product. Only then are that product's count, title,
            // rule and price filled in from its first entry.
            if (data.list.safely().size in 1..1) {
                val i = data.list.safely()[0]
                binding.productNumber.text =
                    String.format(R.string.product_number.toStringRes(), i.buyCount)
                binding.productName.text = i.spuTitle
                binding.textRule.text = i.specsRule

                binding.textRule.isVisible = i.specsRule.isNotBlank()
                binding.productPrice.setRichTextWithPrefixAndSizes(
                    "¥ ",
                    i.paymentActualAmount.formatNumber(), 12, 16, 12
                )
            }
            // With zero or several products these views are hidden, so text left over from a
            // recycled row stays out of sight.
            binding.productNumber.isVisible = data.list.safely().size in 1..1
            binding.productPrice.isVisible = data.list.safely().size in 1..1
            binding.productName.isVisible = data.list.safely().size in 1..1
            // This is the final visibility for textRule, replacing the assignment inside the block
            // above; it is computed from the list size as well.
            binding.textRule.isVisible =
                data.list.safely().size in 1..1 && data.list.safely()[0].specsRule.isNotBlank()
            // A tap anywhere else on the card also opens the order page.
            binding.root.singleClick {
                orderAdapterEvent.jumpOrderInfoPage(data)
            }
        }

        /**
         * Returns the text between the first full-width opening bracket and the first full-width
         * closing bracket, or "" when either is missing; for "Closed（refund）" it returns "refund".
         */
        private fun splitStr(str: String): String {
            // 找到左括号和右括号的位置
            val leftBracketIndex = str.indexOf("（")
            val rightBracketIndex = str.indexOf("）")

            // 判断左括号和右括号是否存在
            if (leftBracketIndex == -1 || rightBracketIndex == -1) {
                return ""
            }

            // 截取两个括号之间的内容
            return str.substring(leftBracketIndex + 1, rightBracketIndex)
        }

    }
}
