/*
 * Sends a print request and reports the outcome on the print-result stream: success is reported as
 * true, and a failure is reported with its code and message.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.components.view.NetResource
import os.basic.model.req.PrintReq
import os.basic.network.ApiFactory
import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

suspend fun RegionInfoVm.requestPrintAndNotify(printReq: PrintReq) {
    // The first of the three handlers is empty, so nothing is emitted for that case.
    NetworkHelper.createRequest { ApiFactory.httpSdkService.requestPrint(printReq) }.asNetworkRes(
        {

        },
        {
            _isPrintSuccess.emit(NetResource.Success(true))
        },
        { code, message ->
            _isPrintSuccess.emit(NetResource.Error(code, message))
        }
    )
}
