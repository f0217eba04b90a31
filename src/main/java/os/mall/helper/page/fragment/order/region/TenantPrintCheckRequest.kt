/*
 * Fetches the tenant's printer list; the handler reads only its first entry to decide printing.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.model.BaseResp
import os.basic.model.resp.PrinterListResp
import os.basic.network.ApiFactory

suspend fun tenantPrintCheckRequest(): BaseResp<List<PrinterListResp>> = ApiFactory.httpSdkService.requestTenantPrintCheck()
