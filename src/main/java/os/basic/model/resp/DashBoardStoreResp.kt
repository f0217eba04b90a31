/*
 * Store dashboard figures that extend HomeData, with every metric defaulting to zero when not
 * supplied; dashBoardStoreTotalData repackages the three overall totals as type-tagged string
 * values.
 */
package os.basic.model.resp

import os.basic.model.bean.HomeData

data class DashBoardStoreResp (
    //实收
    val actualAmount : Double = 0.0,
    //通过会员ID下单支付的人数
    val payCount: Int = 0,
    //店铺下登录的会员数
    val payUserCount: Int = 0,
    //客单价
    val perCustomerTransaction: Double = 0.0,
    //店铺当天注册用户数
    val registerUserCount: Int = 0,
    //当天总的订单数
    val totalOrderCount: Int = 0,
    //总销售金额
    val totalTradeAmount : Double = 0.0,
    //总用户数
    val totalUserCount: Int = 0,
    //定义店铺营业额
    val tradeAmount: Double = 0.0,
    //店铺访问数
    val visitUserCount: Int = 0,
    //退款金额
    val refundAmount: Double = 0.0,

    ): HomeData() {
    /**
     * Rebuilt on every read with plain toString, so a totalTradeAmount of 100.0 gives "100.0" and
     * a totalOrderCount of 7 gives "7", with no currency or rounding applied.
     */
    val dashBoardStoreTotalData: List<DashBoardStoreTotalData>
        get() = listOf(
            DashBoardStoreTotalData(DashBoardStoreTotalType.TOTAL_TRADE_AMOUNT, totalTradeAmount.toString()),
            DashBoardStoreTotalData(DashBoardStoreTotalType.TOTAL_ORDER_COUNT, totalOrderCount.toString()),
            DashBoardStoreTotalData(DashBoardStoreTotalType.TOTAL_USER_COUNT, totalUserCount.toString())
        )
}
