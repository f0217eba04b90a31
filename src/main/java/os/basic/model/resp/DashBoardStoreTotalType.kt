/*
 * Tags for the three overall store totals, in the same order DashBoardStoreResp lists them.
 */
package os.basic.model.resp

enum class DashBoardStoreTotalType {
    //总销售金额
    TOTAL_TRADE_AMOUNT,
    //总订单数
    TOTAL_ORDER_COUNT,
    //总用户数
    TOTAL_USER_COUNT,
}
