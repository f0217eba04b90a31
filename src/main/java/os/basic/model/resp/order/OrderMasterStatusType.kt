/*
 * Pairs each order status with a numeric code and a display name, with the tens digit of the code
 * marking its stage.
 */
package os.basic.model.resp.order

/**
 * 订单状态枚举
 */
enum class OrderMasterStatusType(val statusCode: Int, val statusName: String) {

    // 10时支付相关状态
    UN_PAY(10, "订单未支付"),
    PAYING(11, "支付中"),
    PAY_FAILED(12, "支付失败"),

    // 20时订单相关状态
    WAIT_CHECK(20, "待审核"),
    WAIT_GROUP(21, "待成团"),
    EARNEST_HEAD_PAID(22, "定金已支付"),
    EARNEST_TAIL_PAY(23, "尾款待支付"),
    EARNEST_TAIL_PAYING(24, "尾款支付中"),

    // 30时发货相关状态
    WAIT_DELIVERY(30, "待发货"),
    PART_DELIVERY(31, "部分发货"),
    DELIVERED(32, "已发货"),
    VERIFY_WAITING(33,"待核销"),

    // 40时订单完成
    FINISH(40, "交易完成"),

    // 50时退款相关状态
    REFUND_CHECKING(50, "退款审核中"),
    REFUNDING(51, "退款中"),
    REFUND_REJECTED(52, "退款驳回"),

    // 60时订单关闭相关状态
    CLOSED(60, "交易关闭"),
    /**
     * Codes 61 to 64 each give a specific reason under the general CLOSED code 60.
     */
    CLOSED_USER_CANCEL(61, "交易关闭（用户取消）"),
    CLOSED_PAY_TIME_OUT(62, "交易关闭（支付超时）"),
    CLOSED_AFTER_SALES(63, "交易关闭（售后关闭）"),
    CLOSED_PRESALE_EARNEST_TAIL_PAY(64, "交易关闭（尾款超时未支付）"),

    /**
     * Its code of -1 falls outside every tens group, which keeps it apart from the real stages.
     */
    UNKNOWN(-1, "未知状态")

}
