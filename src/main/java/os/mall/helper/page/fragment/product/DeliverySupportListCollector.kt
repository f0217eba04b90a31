/*
 * Receives each delivery-support list that DeliverySupportListObserver collects from the view
 * model.
 */
package os.mall.helper.page.fragment.product

import os.basic.model.resp.store.DeliverySupportResp

class DeliverySupportListCollector {

    suspend operator fun invoke(list: List<DeliverySupportResp>) {

    }
}
