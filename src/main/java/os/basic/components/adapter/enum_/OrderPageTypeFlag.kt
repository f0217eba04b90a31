/*
 * String constants for the order page kinds; each value equals its own name and matches an
 * OrderPageType entry one for one.
 */
package os.basic.components.adapter.enum_

object OrderPageTypeFlag {
    const val ORDER_MANAGER_PAGE = "ORDER_MANAGER_PAGE"
    const val ORDER_PAY_PAGE = "ORDER_PAY_PAGE"
    const val ORDER_SHIPMENT_PAGE = "ORDER_SHIPMENT_PAGE"
    const val ORDER_COMPLETED = "ORDER_COMPLETED"
    const val ORDER_VERIFY = "ORDER_VERIFY"
    const val ORDER_CHECK_PAGE = "ORDER_CHECK_PAGE"
    const val ORDER_REFUND = "ORDER_REFUND"
}
