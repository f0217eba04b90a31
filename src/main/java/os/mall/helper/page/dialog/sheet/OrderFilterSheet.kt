/*
 * Shows an order filter menu with three groups of three buttons: order type, delivery method and
 * order time. Within a group only one button stays selected. Each click handler first clears its
 * whole group through resetBtnSelectStatus, then marks the clicked button. The choice is kept only
 * as each button's selected state, and nothing in this class reads it back.
 */
package os.mall.helper.page.dialog.sheet

import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.tools.toDimenRes
import os.mall.helper.R
import os.mall.helper.databinding.OrderFilterSheetDialogBinding
import os.basic.tools.R as ToolsR

/**
 *商家订单列表筛选菜单
 */
class OrderFilterSheet : BaseDialogFragmentSheet() {

    private val binding by viewBinding<OrderFilterSheetDialogBinding>()
    /**
     * The height is the sum of two dimension resources, each turned into pixels by toDimenRes.
     */
    override fun getDialogHeight(): Int = ToolsR.dimen.dp_500.toDimenRes() + ToolsR.dimen.dp_49.toDimenRes()
    /**
     * Each value stands for one button group and only picks which three buttons
     * resetBtnSelectStatus clears.
     */
    enum class OrderBtnType { ORDER_TYPE_BTN, DELIVERY_BTN, ORDER_TIME_BTN }

    override fun layoutId() = R.layout.order_filter_sheet_dialog

    override fun initView() {

        //订货类型
        binding.ordinaryOrdersBtn.setOnClickListener {
            // Clearing must come before selecting, or the clicked button would be unselected too.
            // Clicking a button that is already selected leaves it selected, so a group cannot be
            // emptied.
            resetBtnSelectStatus(OrderBtnType.ORDER_TYPE_BTN)
            it.isSelected = true
        }

        binding.presaleOrderBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.ORDER_TYPE_BTN)
            it.isSelected = true
        }

        binding.togetherOrderBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.ORDER_TYPE_BTN)
            it.isSelected = true
        }

        //关闭
        binding.closeBtn.setOnClickListener {
            this.dismiss()
        }

        //物流方式
        binding.expressDeliveryBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.DELIVERY_BTN)
            it.isSelected = true
        }

        binding.selfPickupBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.DELIVERY_BTN)
            it.isSelected = true
        }

        binding.intraCityServiceBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.DELIVERY_BTN)
            it.isSelected = true
        }

        //下单时间
        binding.lastMonthBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.ORDER_TIME_BTN)
            it.isSelected = true
        }

        binding.lastThreeMonthBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.ORDER_TIME_BTN)
            it.isSelected = true
        }

        binding.lastSixMonthBtn.setOnClickListener {
            resetBtnSelectStatus(OrderBtnType.ORDER_TIME_BTN)
            it.isSelected = true
        }

    }


    //取消同组按钮的选中状态
    private fun resetBtnSelectStatus(type: OrderBtnType) {
        // Clears only the named group, so a choice in another group is kept.
        when (type) {
            OrderBtnType.ORDER_TYPE_BTN -> {
                binding.ordinaryOrdersBtn.isSelected = false
                binding.presaleOrderBtn.isSelected = false
                binding.togetherOrderBtn.isSelected = false
            }
            OrderBtnType.DELIVERY_BTN -> {
                binding.expressDeliveryBtn.isSelected = false
                binding.selfPickupBtn.isSelected = false
                binding.intraCityServiceBtn.isSelected = false
            }
            OrderBtnType.ORDER_TIME_BTN -> {
                binding.lastMonthBtn.isSelected = false
                binding.lastThreeMonthBtn.isSelected = false
                binding.lastSixMonthBtn.isSelected = false
            }
        }

    }

}
