/*
 * Loads an order's products for a shipping sheet through two chained requests. requestOrderMapping
 * fills a shared map of shipped counts, then requestDetailList tags each product with its count
 * and publishes the list through orderDetail.
 */
package os.mall.helper.page.dialog.sheet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.model.resp.order.OrderDetailResp
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

class DeliverGoodsProductsVM : BaseViewModel() {

    /**
     * Starts empty, so collectors see an empty list until a detail request succeeds.
     */
    private val _orderDetail = MutableStateFlow(emptyList<OrderDetailResp>())
    val orderDetail: StateFlow<List<OrderDetailResp>> = _orderDetail.asStateFlow()

    /**
     * Keyed by product dataId; entries are overwritten across calls but never cleared.
     */
    private val productsShippedNumMap = HashMap<String, Int>()


    /**
     * A product missing from the map gets shippedNum 0; on failure nothing is emitted.
     */
    private fun requestDetailList(orderId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestDetailList(orderId)
        }.asNetworkRes(onSuccess = {

            val products = it.orEmpty()
            var total = 0
            products.forEach { product ->
                total += product.buyCount
                //已发货的商品数量
                product.shippedNum = productsShippedNumMap[product.dataId] ?: 0
            }
            _orderDetail.emit(products)
        }) { _, _ -> }
    }

    /**
     * 获取  商品-已发货商品数量的映射(如果存在),
     * 即{"商品id":"已发货件数"}, 获取后再请求商品详情列表
    */
    fun requestOrderMapping(orderId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        NetworkHelper.createRequest {
            ApiFactory.httpSdkService.requestOrderMapping(orderId)
        }.asNetworkRes(onSuccess = {
            if (it != null)  {
                // Values are read with asInt, so {"p1": 2} stores p1 → 2.
                it.entrySet().forEach { entry ->
                    productsShippedNumMap[entry.key] = entry.value.asInt
                }
                // Runs only for a non-null mapping, so a null body loads no product list.
                requestDetailList(orderId)
            }
        }) { _, _ -> }
    }
}
