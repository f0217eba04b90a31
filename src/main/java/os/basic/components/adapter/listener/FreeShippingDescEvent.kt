/*
 * Callback for drop state changes; the focus-clearing callback is optional.
 */
package os.basic.components.adapter.listener

interface FreeShippingDescEvent{
    fun onCleanFocus(){}
    fun dropEventListener(isDrop:Boolean)
}
