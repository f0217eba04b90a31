/*
 * Fetches delivery-support options through the view model's SDK service and returns the BaseResp
 * unchanged.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.model.resp.store.DeliverySupportResp

class DeliverySupportRequest(private val vm: ProductEditVm) {
    suspend fun request(): BaseResp<List<DeliverySupportResp>> = vm.sdkService.requestDeliverySupport()
}
