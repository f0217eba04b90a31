/*
 * Callback reporting which shipment type, full or partial, was clicked.
 */
package os.mall.helper.page.dialog.listener

interface DeliverGoodsTypeEvent {
    fun onDeliverGoodsTypeClick(type: Type)
    enum class Type {
        FULL_SHIPMENT,
        PART_SHIPMENT
    }
}
