/*
 * Lists delivery states, each pairing a numeric code with a display label.
 */
package os.basic.model.resp.order

enum class RegionStatus(val code: Int, val status: String) {
    WAIT_ACCEPT(1, "待接单"),
    WAIT_PICK(2, "已接单"),
    /**
     * Codes do not follow declaration order from here on, so an entry's ordinal and its code
     * differ.
     */
    ARRIVE_SHOP(100, "骑手到店"),
    WAIT_DELIVERY(30, "待发货"),
    DELIVERING(3, "配送中"),
    HAD_COMPLETE(4, "已完成"),
    HAD_CANCEL(5, "已取消"),
    RETURN_ING(9, "妥投异常，返还中"),
    ORDER_CREATE_FAILED(1000, "系统异常，订单下发失败"),
    RETURN_SURE(10, "妥投异常，返还完成"),
    RETURN_SHOP(11, "返还到店"),
    UNKNOWN(-1, "未知")
}
