// Stand-in for the tab_expand library's BaseText, written for this project; not the library. Gives the tabs of
// a material TabLayout one text size and weight when selected and another otherwise, again on every selection
// (so tabs added after bind() are styled once one of them is selected). Each tab's text is shown by a TextView
// set as its custom view, since the TabLayout resets the size of its own tab texts when it measures them.
package com.loper7.tab_expand.text

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class BaseText {
    private var tabLayout: TabLayout? = null
    private var selectBold = true
    private var normalBold = false
    private var selectSize = 14f
    private var normalSize = 14f

    fun bindTabLayout(tabLayout: TabLayout) = apply { this.tabLayout = tabLayout }

    fun setSelectTextBold(bold: Boolean) = apply { selectBold = bold }

    fun setNormalTextBold(bold: Boolean) = apply { normalBold = bold }

    /** In sp, as is the normal size. */
    fun setSelectTextSize(size: Float) = apply { selectSize = size }

    fun setNormalTextSize(size: Float) = apply { normalSize = size }

    fun setSelectTextBold_2(bold: Boolean) = setSelectTextBold(bold)

    fun setNormalTextBold_2(bold: Boolean) = setNormalTextBold(bold)

    fun setSelectTextSize_2(size: Float) = setSelectTextSize(size)

    fun setNormalTextSize_2(size: Float) = setNormalTextSize(size)

    fun bind() {
        val tabs = tabLayout ?: return
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tabs)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        style(tabs)
    }

    private fun style(tabs: TabLayout) {
        val colors = tabs.tabTextColors
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            val view = tab.customView ?: TextView(tabs.context).apply {
                id = android.R.id.text1 // the TabLayout puts the tab's text into this view
                gravity = Gravity.CENTER
                maxLines = 1
                tab.customView = this
            }
            val textView = view as? TextView ?: continue
            val selected = i == tabs.selectedTabPosition
            colors?.let { textView.setTextColor(if (selected) it.getColorForState(intArrayOf(android.R.attr.state_selected), it.defaultColor) else it.defaultColor) }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectSize else normalSize)
            textView.typeface = if (if (selected) selectBold else normalBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
