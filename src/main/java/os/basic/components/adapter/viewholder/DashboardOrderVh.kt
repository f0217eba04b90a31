/*
 * Row holder for the dashboard's four order counters. bind writes each count into its text view.
 * It also makes each counter's layout report a click to the listener with the localized title of
 * the matching order tab, so the listener can route by tab title.
 */
package os.basic.components.adapter.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import os.basic.components.R
import os.basic.components.adapter.HomePageEventListener
import os.basic.components.databinding.HomePageDashboardOrderBinding
import os.basic.model.resp.DashboardOrderResp
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.inflate

class DashboardOrderVh(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.home_page_dashboard_order)) {

    val binding: HomePageDashboardOrderBinding by viewBinding(HomePageDashboardOrderBinding::class.java)

    fun bind(data: DashboardOrderResp, homePageEventListener: HomePageEventListener) {
        binding.waitSendTxt.text = data.waitSend.toString()
        binding.waitSelfTxt.text = data.waitSelf.toString()
        binding.waitCheckTxt.text = data.waitCheck.toString()
        binding.waitRefundTxt.text = data.waitRefund.toString()

        // Listeners are set again on every bind, so a recycled holder always reports through the
        // listener passed most recently.
        binding.waitSendLayout.setOnClickListener {
            // The tab title is resolved when the click happens, so the listener must compare it
            // against the same localized strings.
            homePageEventListener.onDashboardOrderModelClick(
                toStringRes(R.string.ship_tab)
            )
        }
        binding.waitSelfLayout.setOnClickListener {
            homePageEventListener.onDashboardOrderModelClick(
                toStringRes(R.string.verify_tab)
            )
        }
        binding.waitCheckLayout.setOnClickListener {
            homePageEventListener.onDashboardOrderModelClick(
                toStringRes(R.string.order_check_tab)
            )
        }
        binding.waitRefundLayout.setOnClickListener {
            homePageEventListener.onDashboardOrderModelClick(
                toStringRes(R.string.order_wait_refund_tab)
            )
        }
    }
}
