/*
 * Marks the print result as Loading by emitting into the view model's flow.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

suspend fun tenantPrintCheckLoading(vm: RegionInfoVm){
    vm._isPrintSuccess.emit(NetResource.Loading)
}
