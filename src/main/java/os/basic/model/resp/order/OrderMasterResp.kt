/*
 * Holds one order's master record from a response and turns it into display rows. Two getters each
 * build a fresh list of OrderMasterDesc label/value pairs. The first lists order details, and the
 * second lists the price breakdown, where the total's label and amount depend on orderStatus and
 * saleModel. Other getters parse the deliveryAddress JSON with Gson and map status codes to
 * OrderMasterStatusType. Nothing is cached, so every access recomputes from the constructor
 * fields.
 */
package os.basic.model.resp.order

import com.google.gson.Gson
import os.basic.model.bean.DeliveryAddress
import os.basic.tools.e
import os.basic.tools.LogUtil
import os.basic.tools.componentsext.safely

/**
 * Nullable fields are read through safely() or explicit null checks in the getters, while non-null
 * fields are used directly.
 */
data class OrderMasterResp(
    val activityDiscountAmount: Double,
    val balanceDeductAmount: Double,
    val businessDeliveryDiscountAmount: Double?,
    val businessWaresDiscountAmount: Double?,
    val channelId: Int,
    val channelName: String,
    val commentPower: Boolean,
    val commentStatus: Boolean,
    val couponDiscountAmount: Double,
    val createOrderTime: String?,
    val customerId: String,
    val dataId: String,
    val deliveryAddress: String,
    val deliveryAmount: Double,
    val deliveryType: String,
    val deliveryTypeName: String,
    val earnestHeadAmount: Double,
    val earnestTailAmount: Double,
    val integralDeductAmount: Double,
    val integralDeductValue: Int,
    val mobilePhone: String,
    val orderRemark: String,
    val orderStatus: Int,
    val orderStatusName: String?,
    val paymentActualAmount: Double,
    val paymentCloseDate: String,
    val paymentShouldAmount: Double,
    val paymentTotalAmount: Double,
    val saleModel: String,
    val storeId: String,
    val storeName: String,
    val surchargeAmount: Double,
    val taxationAmount: Double,
    val vipDiscountAmount: Double,
    val paidOrderTime: String?,
    val paymentChannelName: String?,
    val pickupRangeTime: String?,
    val pickupStartTime: String?,
    val closedReason: String?,
)
{
    /**
     * These constants are the descKey labels that the two list getters pair with values.
     */
    companion object {

        const val ORDER_ID =  "订单编号"
        const val CREATE_TIME =  "创建时间"
        const val PICK_UP_TIME =  "自提时间"
        const val PAY_TIME =  "支付时间"
        const val PAY_METHOD =  "支付方式"
        const val ORDER_REMARK =  "订单备注"



        const val PAYMENT_TOTAL_AMOUNT = "商品总价"
        const val DELIVERY_AMOUNT = "运费"
        const val COUPON_DISCOUNT_AMOUNT = "优惠券减免"
        const val DEDUCT_AMOUNT = "抵扣金额"
        const val PAYMENT_ACTUAL_AMOUNT = "实付款"
        const val WAIT_AMOUNT = "应收总额"
        const val PAYMENT_ACTUAL_AMOUNT_DEPOSIT = "实收总额(定金)"
        const val PAYMENT_ACTUAL_AMOUNT_NO_DEPOSIT = "实收总额"
        const val PACKAGE_AMOUNT = "包装费"

        const val WAIT_AMOUNT_DEPOSIT = "应收总额(定金)"

        const val PRODUCT_DEDUCT = "商品减免"
        const val DELIVERY_FEE_DEDUCT = "运费减免"

    }
    /** 从对象内部取出自己的格式并发放出去 */
    val orderDescList: List<OrderMasterDesc> get() {
        val list = arrayListOf<OrderMasterDesc>()
            if (dataId.safely().isNotBlank()){
                list.add(OrderMasterDesc(ORDER_ID,dataId.safely()))
            }
            if (createOrderTime.safely().isNotBlank()){
                list.add(OrderMasterDesc(CREATE_TIME,createOrderTime.safely()))
            }
            if (pickupRangeTime.safely().isNotBlank()){
                // Joins the first space-separated token of pickupStartTime with pickupRangeTime.
                // For example, "d t" and "r" give "d r". A start time with no space is used whole.
                list.add(OrderMasterDesc(PICK_UP_TIME,pickupStartTime.safely().split(" ")[0] + " " + pickupRangeTime.safely()))
            }
            if (paidOrderTime.safely().isNotBlank()){
                list.add(OrderMasterDesc(PAY_TIME,paidOrderTime.safely())) }
            if (paymentChannelName.safely().isNotBlank()){
                list.add(OrderMasterDesc(PAY_METHOD,paymentChannelName.safely()))
            }
            list.add(OrderMasterDesc(ORDER_REMARK,orderRemark.safely()))

        list.forEach {
            it.descKey.e("执行了 prex")
        }
        return  list.filter { it.descKey.isNotBlank() }
    }
    /** 从对象内部取出自己的格式并发放出去 */
    val orderPriceDesc: List<OrderMasterDesc> get() {
        val list = arrayListOf<OrderMasterDesc>()
        LogUtil.e("执行了总价", paymentTotalAmount.toString())
        paymentTotalAmount.toString().e("执行了总价")
        list.add(OrderMasterDesc(PAYMENT_TOTAL_AMOUNT,paymentTotalAmount.toString()))
        list.add(OrderMasterDesc(DELIVERY_AMOUNT,deliveryAmount.toString()))
        // The business discounts are nullable, so null and any value of zero or less both leave
        // their row out.
        if (null != businessWaresDiscountAmount && businessWaresDiscountAmount>0){
            list.add(OrderMasterDesc(PRODUCT_DEDUCT,businessWaresDiscountAmount.toString()))
        }
        if (null != businessDeliveryDiscountAmount && businessDeliveryDiscountAmount>0){
            list.add(OrderMasterDesc(DELIVERY_FEE_DEDUCT,businessDeliveryDiscountAmount.toString()))
        }
        if (  couponDiscountAmount>0){
            list.add(OrderMasterDesc(COUPON_DISCOUNT_AMOUNT,couponDiscountAmount.toString()))
        }
        // At most one deduction row is added, and a positive integral amount wins. With balance
        // 5.0 and integral 2.0 the row shows 2.0, and with integral 0 it shows 5.0.
        if (balanceDeductAmount>0||integralDeductAmount>0 ){
            if (integralDeductAmount>0){
                list.add(OrderMasterDesc(DEDUCT_AMOUNT,integralDeductAmount.toString()))
            }else{
                list.add(OrderMasterDesc(DEDUCT_AMOUNT,balanceDeductAmount.toString()))
            }
        }
        // The first matching branch picks the label. DELIVERED counts as received only when
        // deliveryType is "region", and any other status falls back to WAIT_AMOUNT.
        val payKey = if (orderStatus == OrderMasterStatusType.UN_PAY.statusCode && saleModel == "prex"){
            WAIT_AMOUNT_DEPOSIT
        }else if (orderStatus == OrderMasterStatusType.EARNEST_HEAD_PAID.statusCode){
            PAYMENT_ACTUAL_AMOUNT_DEPOSIT
        }else if (orderStatus == OrderMasterStatusType.WAIT_DELIVERY.statusCode || orderStatus == OrderMasterStatusType.FINISH.statusCode || orderStatus == OrderMasterStatusType.CLOSED_AFTER_SALES.statusCode ||(orderStatus == OrderMasterStatusType.DELIVERED.statusCode && deliveryType == "region")){
            PAYMENT_ACTUAL_AMOUNT_NO_DEPOSIT
        } else{
            WAIT_AMOUNT
        }
        // Raw code 22 always shows earnestHeadAmount, while code 10 shows it only for "prex" and
        // otherwise adds no total row. Every other code shows paymentActualAmount, formatted by
        // Double.toString so that 10.0 reads "10.0".
        when(orderStatus){
            10 ->{
                if (saleModel == "prex"){
                    list.add(OrderMasterDesc(payKey,earnestHeadAmount.toString()))
                }
            }
            22 ->{
                list.add(OrderMasterDesc(payKey,earnestHeadAmount.toString()))
            }
            else ->{
                list.add(OrderMasterDesc(payKey,paymentActualAmount.toString()))
            }
        }
        return list.filter { it.descKey.isNotBlank() }
    }

    /**
     * Builds a new Gson on each access and returns null when the string is blank. Malformed JSON
     * makes Gson throw instead of returning null.
     */
    val userDeliveryAddress:DeliveryAddress?
        get() {
            return if (deliveryAddress.safely().isNotBlank()){
                Gson().fromJson(deliveryAddress,DeliveryAddress::class.java)
            }else null
    }

    /**
     * Does a linear search over the enum values, so any code with no matching statusCode yields
     * UNKNOWN.
     */
    val primaryOrderStatus :OrderMasterStatusType
        get() {
            val entity = OrderMasterStatusType.values().find { it.statusCode == orderStatus }
            if (null !=entity )return  entity
            return  OrderMasterStatusType.UNKNOWN
        }

     /**
      * Only an exact, case-sensitive "prex" maps to PR_EX, and everything else, including an empty
      * value, is SPOT.
      */
     fun requestOrderType(): OrderType {
            return if (saleModel == "prex") OrderType.PR_EX else OrderType.SPOT
        }

    /**
     * Uses the same lookup as primaryOrderStatus but for any Int. As a member extension, it can be
     * called only where an OrderMasterResp is in scope as a receiver.
     */
    val Int.orderStatusByNumber :OrderMasterStatusType
        get() {
            val entity = OrderMasterStatusType.values().find { it.statusCode == this }
            if (null !=entity )return  entity
            return  OrderMasterStatusType.UNKNOWN
        }

}
