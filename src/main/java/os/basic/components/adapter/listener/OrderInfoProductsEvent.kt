/*
 * Marker interface with no members; only its type can be used.
 */
package os.basic.components.adapter.listener

interface OrderInfoProductsEvent
