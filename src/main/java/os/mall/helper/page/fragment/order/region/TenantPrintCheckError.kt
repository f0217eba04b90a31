/*
 * Pushes the code and message as an Error into the print-result flow.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource

suspend fun tenantPrintCheckError(vm: RegionInfoVm, code: String, message: String){
    vm._isPrintSuccess.emit(NetResource.Error(code, message))
}
