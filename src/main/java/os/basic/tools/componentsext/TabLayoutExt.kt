/*
 * Returns the index of the first tab whose text equals targetText, or -1 when none matches.
 */
package os.basic.tools.componentsext

import com.google.android.material.tabs.TabLayout

fun TabLayout.findTabIndexByTabText(targetText: String): Int {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i)
        val tabText: String? = tab?.text?.toString()
        if (tabText == targetText) {
            return i
        }
    }
    return -1
}
