/*
 * Fills one store dashboard card in a RecyclerView from a DashBoardStoreResp. Amounts go through
 * formatNumber, while counts are shown as plain strings. A tap on the freeze reminder is passed to
 * the HomePageEventListener. The response's total data list is shown in a nested one-row
 * horizontal grid, which gets a new DashboardTotalDataAdapter on every bind.
 */
package os.basic.components.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.adapter.DashboardTotalDataAdapter
import os.basic.components.adapter.HomePageEventListener
import os.basic.components.databinding.HomePageStoreBinding
import os.basic.model.resp.DashBoardStoreResp
import os.basic.tools.componentsext.formatNumber
import os.basic.tools.componentsext.inflate

class DashboardStoreVh(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.home_page_store)) {
    val binding: HomePageStoreBinding by viewBinding()

    fun bind(data: DashBoardStoreResp, homePageEventListener: HomePageEventListener) {
        // A new adapter is made on each bind and set on totalDataRv, so a recycled holder never
        // keeps the list of the item it showed before.
        val adapter = DashboardTotalDataAdapter()
        val dashBoardStoreTotalData = data.dashBoardStoreTotalData

        binding.apply {
            tradeAmountTxt.text = data.tradeAmount.toString().formatNumber()
            actualAmountTxt.text = data.actualAmount.toString().formatNumber()
            payUserCount.text = data.payUserCount.toString()
            payCount.text = data.payCount.toString()
            visitUserCount.text = data.visitUserCount.formatNumber()
            registerUserCount.text = data.registerUserCount.toString()
            customerUnitPrice.text = data.perCustomerTransaction.formatNumber()
            refundPrice.text = data.refundAmount.formatNumber()
            remindFreeze.setOnClickListener {
                homePageEventListener.onDashboardStoreRemindFreezeClick()
            }
            totalDataRv.apply {
                // Span count 1 with HORIZONTAL orientation puts all entries in one row that
                // scrolls sideways.
                layoutManager = GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
            }
            adapter.submitList(dashBoardStoreTotalData)
        }
    }
}
