/*
 * Seven order page kinds; OrderPageTypeFlag holds matching string constants.
 */
package os.basic.components.adapter.enum_

enum class OrderPageType {
    ORDER_MANAGER_PAGE,ORDER_PAY_PAGE,ORDER_SHIPMENT_PAGE,ORDER_COMPLETED,
    ORDER_VERIFY,ORDER_CHECK_PAGE,ORDER_REFUND
}
