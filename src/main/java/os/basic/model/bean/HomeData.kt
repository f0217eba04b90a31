/*
 * Open, empty base type for home list items, extended by both markers.
 */
package os.basic.model.bean

open class HomeData
