/*
 * Publishes the delivery-support list returned from a request to the view model's flow.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.resp.store.DeliverySupportResp

class DeliverySupportListHandler(private val vm: ProductEditVm) {
    suspend fun handle(list: List<DeliverySupportResp>?) {
        // A null list becomes an empty one, so collectors still receive an emission.
        val safe = list ?: emptyList()
        vm._deliverySupportList.emit(safe)
    }
}
