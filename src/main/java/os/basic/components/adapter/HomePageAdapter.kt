/*
 * Shows the home page as a mixed list, picking a row layout from the runtime class of each
 * HomeData item. getItemViewType maps the item class to an id, onCreateViewHolder maps the id to a
 * view holder, and onBindViewHolder casts the item back to the class that holder expects, so the
 * three when blocks must change together. Header and dashboard holders get the shared event
 * listener for their taps, and unknown item classes become an empty row.
 */
package os.basic.components.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import os.basic.components.R
import os.basic.components.adapter.viewholder.DashboardAmountVh
import os.basic.components.adapter.viewholder.DashboardCustomerVh
import os.basic.components.adapter.viewholder.DashboardOrderVh
import os.basic.components.adapter.viewholder.DashboardStoreVh
import os.basic.components.adapter.viewholder.EmptyVh
import os.basic.components.adapter.viewholder.HeaderInfoVh
import os.basic.components.databinding.OrderInfoDescItemBinding
import os.basic.model.bean.EnvironmentFlag
import os.basic.model.bean.HomeData
import os.basic.model.resp.DashBoardStoreResp
import os.basic.model.resp.DashboardAmountResp
import os.basic.model.resp.DashboardCustomerResp
import os.basic.model.resp.DashboardOrderResp
import os.basic.model.resp.UserInfoDetail
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.getVersionName
import os.basic.tools.componentsext.inflate

class HomePageAdapter(
    private val homePageEventListener: HomePageEventListener
) : ListAdapter<HomeData, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<HomeData>() {
        /**
         * Identity is plain equality, so an item whose fields change counts as a different item
         * and is animated as a removal plus an insertion rather than as an in-place change.
         */
        override fun areItemsTheSame(oldItem: HomeData, newItem: HomeData): Boolean = oldItem == newItem
        /**
         * Only reached for items that are already equal, and equal objects have equal hash codes,
         * so this check passes for them.
         */
        override fun areContentsTheSame(oldItem: HomeData, newItem: HomeData): Boolean = oldItem.hashCode() == newItem.hashCode()
    }
) {

    companion object {
        /**
         * View type ids; -1 is left for unknown items and is turned into an EmptyVh.
         */
        private const val HEADER_INFO = 1
        private const val DASHBOARD_ORDER = 2
        private const val DASHBOARD_STORE = 3
        private const val DASHBOARD_AMOUNT = 4
        private const val DASHBOARD_CUSTOMER = 5
        private const val ENVIRONMENT = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_INFO -> HeaderInfoVh(parent)
            DASHBOARD_ORDER -> DashboardOrderVh(parent)
            DASHBOARD_STORE -> DashboardStoreVh(parent)
            DASHBOARD_AMOUNT -> DashboardAmountVh(parent)
            DASHBOARD_CUSTOMER -> DashboardCustomerVh(parent)
            ENVIRONMENT -> Environment(parent)
            else -> EmptyVh(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created from the same item's class in
        // getItemViewType; the amount and customer rows also receive a fixed title string from
        // resources.
        when (holder) {
            is HeaderInfoVh -> holder.bind(getItem(position) as UserInfoDetail, homePageEventListener)
            is DashboardOrderVh -> holder.bind(getItem(position) as DashboardOrderResp, homePageEventListener)
            is DashboardStoreVh -> holder.bind(getItem(position) as DashBoardStoreResp, homePageEventListener)
            is DashboardAmountVh -> holder.bind(getItem(position) as DashboardAmountResp, homePageEventListener,toStringRes(R.string.past_seven_day_actual_amount))
            is DashboardCustomerVh -> holder.bind(getItem(position) as DashboardCustomerResp, homePageEventListener,toStringRes(R.string.past_seven_day_register_user))
            is Environment -> holder.bind()
            is EmptyVh -> holder.bind()
        }
    }

    // Any HomeData subtype not listed here returns -1, so it renders as an empty row instead of
    // reaching a bind cast it cannot satisfy.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UserInfoDetail -> HEADER_INFO
            is DashboardOrderResp -> DASHBOARD_ORDER
            is DashBoardStoreResp -> DASHBOARD_STORE
            is DashboardAmountResp -> DASHBOARD_AMOUNT
            is DashboardCustomerResp -> DASHBOARD_CUSTOMER
            is EnvironmentFlag -> ENVIRONMENT
            else -> -1
        }
    }


    inner class Environment(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.order_info_desc_item)) {

        val binding: OrderInfoDescItemBinding by viewBinding()

        /**
         * Writes an environment label with the app version name into descKey only when the
         * hard-coded host string contains the dev or test marker; if both matched, the test label
         * would win because it is set last, and otherwise the row keeps its layout text.
         */
        fun bind() {
            val desItem = "https://api.shop.example"
            if (desItem.contains("dev")) {
                binding.descKey.text = "当前环境: -------> DEV 版本：-----> ${itemView.context.getVersionName()}"
            }
            if (desItem.contains("test")) {
                binding.descKey.text = "当前环境: -------> TEST  版本：-----> ${itemView.context.getVersionName()}"
            }
        }

    }


}
