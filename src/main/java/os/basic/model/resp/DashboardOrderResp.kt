/*
 * Holds order counts for the dashboard; every count defaults to zero when absent.
 */
package os.basic.model.resp

import os.basic.model.bean.HomeData

data class DashboardOrderResp(
    val soldOutItems: Int = 0,
    val waitCheck: Int = 0,
    val waitPay: Int = 0,
    val waitRefund: Int = 0,
    val waitSelf: Int = 0,
    val waitSend: Int = 0
) : HomeData()
