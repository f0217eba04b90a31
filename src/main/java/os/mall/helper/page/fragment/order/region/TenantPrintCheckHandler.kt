package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.model.resp.PrinterListResp

suspend fun tenantPrintCheckHandler(vm: RegionInfoVm, list: List<PrinterListResp>?){
    // A null or empty list leaves the print state unchanged.
    if (list.isNullOrEmpty()){
        return
    }
    // Only the first entry decides; a null flag also returns silently.
    val cloudPrint = list[0].useLocalPrint ?: return
    // True reports Success(false) and sends no print request.
    if (cloudPrint){
        vm._isPrintSuccess.emit(NetResource.Success(false))
        withContext(Dispatchers.Main){
            tenantPrintCheckCloseTip()
        }
    }else{
        vm.requestPrint(PrintReq(listOf(vm.orderId)))
    }
}
