/*
 * Callback through which the tab adapter reports the position of a tapped tab.
 */
package os.basic.components.adapter

interface MaterialLibTabEvent {
    fun onSelectTab(position: Int)
}
