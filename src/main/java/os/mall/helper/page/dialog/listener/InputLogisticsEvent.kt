/*
 * Single callback an implementer receives after a delivery succeeds.
 */
package os.mall.helper.page.dialog.listener

interface InputLogisticsEvent {
    fun onDeliverySuccess()
}
