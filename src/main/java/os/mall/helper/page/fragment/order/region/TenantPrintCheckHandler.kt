package os.mall.helper.page.fragment.order.region

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.model.resp.PrinterListResp

suspend fun tenantPrintCheckHandler(vm: RegionInfoVm, list: List<PrinterListResp>?){
    // Only the first entry decides; a null or empty list or a null flag (no printer set up) is
    // told as cloud printing not on.
    val cloudPrint = list?.firstOrNull()?.useLocalPrint ?: true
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
