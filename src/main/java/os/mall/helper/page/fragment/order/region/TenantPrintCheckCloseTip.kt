/*
 * Shows the cloud-print-closed string resource as a general toast message.
 */
package os.mall.helper.page.fragment.order.region

import os.basic.tools.toStringRes
import os.basic.tools.toast.showGeneral
import os.mall.helper.R

suspend fun tenantPrintCheckCloseTip(){
    showGeneral(toStringRes(R.string.cloud_print_close_tip))
}
