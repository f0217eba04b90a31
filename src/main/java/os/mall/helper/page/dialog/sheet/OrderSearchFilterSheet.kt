/*
 * Shows a single-choice list in a bottom sheet and hands the chosen item to itemClick. setList
 * must run before the view is built, because initView submits adapterList once.
 */
package os.mall.helper.page.dialog.sheet

import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.adapter.CommonTxtSingleSelectAdapter
import os.basic.components.view.BaseDialogFragmentSheet
import os.basic.model.bean.SingleSelectData
import os.basic.tools.SCREEN_HEIGHT
import os.mall.helper.R
import os.mall.helper.databinding.OrderSearchFilterSheetBinding

/**
 * 订单查询条件选择框
 */
class OrderSearchFilterSheet(private val itemClick: ((SingleSelectData?) -> Unit)? = null) : BaseDialogFragmentSheet() {

    private val binding by viewBinding<OrderSearchFilterSheetBinding>()
    private val adapterList = mutableListOf<SingleSelectData>()
    private val commonTxtSingleSelectAdapter by lazy { CommonTxtSingleSelectAdapter() }

    override fun getDialogHeight(): Int = (SCREEN_HEIGHT() * 0.7f).toInt()

    override fun layoutId() = R.layout.order_search_filter_sheet

    override fun initView() {
        // The system rebuilds a shown dialog after a restart without what its opener handed in: the
        // rebuilt one closes.
        if (itemClick == null) dismiss()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = commonTxtSingleSelectAdapter

        binding.closeBtn.setOnClickListener {
            this.dismiss()
        }

        commonTxtSingleSelectAdapter.submitList(adapterList)

        binding.submitBtn.setOnClickListener {
            this.dismiss()
            // Passes the first item marked selected, or null when none is. The callback runs after
            // dismiss has been called.
            itemClick?.invoke(commonTxtSingleSelectAdapter.currentList.firstOrNull { it.isSelected })
        }
    }

    fun setList(data: List<SingleSelectData>) {
        adapterList.clear()
        adapterList.addAll(data)
    }

}
