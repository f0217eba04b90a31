/*
 * Collects the view model's orderMaster flow. It shows the loading indicator on Loading and
 * dismisses it on Success or Error. On Success it fills the store name, the price-detail list, the
 * description list and the receiver block. A null payload submits empty lists and sets the store
 * name to null, and it leaves the address and contact text unchanged.
 */
package os.mall.helper.page.fragment.order.region

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collectLatest
import os.basic.components.view.NetResource
import os.basic.model.resp.order.OrderMasterResp
import os.basic.tools.componentsext.mobileMask

/** 订阅订单主信息：店铺名、价格明细、订单描述与收货地址 */
internal class OrderMasterCollector(private val fragment: RegionInfoFragment) {

    suspend fun collect() {
        fragment.viewModel.orderMaster.collectLatest { res ->
            when (res) {
                is NetResource.Loading -> fragment.showLoading()
                is NetResource.Success -> {
                    fragment.dismissLoading()
                    val data: OrderMasterResp? = res.data
                    // 商家名
                    fragment.viewBinding.storeName.text = data?.storeName
                    // 订单价格明细
                    fragment.orderInfoProductDescAdapter.submitList(data?.orderPriceDesc ?: emptyList())
                    // 订单描述信息
                    fragment.orderInfoDescAdapter.submitList(data?.orderDescList ?: emptyList())
                    // The description section is hidden when the list is null or empty, matching
                    // the empty list submitted above.
                    fragment.viewBinding.orderDescLayout.isVisible = !data?.orderDescList.isNullOrEmpty()
                    // 收货地址 + 收货人信息
                    fragment.viewBinding.addressLayout.isVisible = data?.deliveryAddress != null
                    data?.userDeliveryAddress?.apply {
                        fragment.viewBinding.userAddress.text =
                            this.addressSimplify.replace(",", "")
                        fragment.viewBinding.userName.text =
                            "${this.contactName} ${this.contactMobile.mobileMask()}"
                    }
                }
                is NetResource.Error -> fragment.dismissLoading()
                // A null value is ignored, so the loading indicator keeps whatever state it had.
                null -> Unit
            }
        }
    }
}
