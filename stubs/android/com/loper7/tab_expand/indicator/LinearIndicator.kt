// Stand-in for the tab_expand library's LinearIndicator, written for this project; not the library. Makes the
// selected-tab indicator of a material TabLayout a line of a set width and height, centred under the tab.
package com.loper7.tab_expand.indicator

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.google.android.material.tabs.TabLayout

class LinearIndicator {
    private var tabLayout: TabLayout? = null
    private var width = 0
    private var height = 0

    fun bindTabLayout(tabLayout: TabLayout) = apply { this.tabLayout = tabLayout }

    /** In pixels; 0 spans the tab. */
    fun setWidth(width: Int) = apply { this.width = width }

    fun setHeight(height: Int) = apply { this.height = height }

    fun setWidth_2(width: Int) = setWidth(width)

    fun setHeight_2(height: Int) = setHeight(height)

    /** Gives the bound TabLayout the line; it is drawn in the colour of the selected tab's text unless tinted. */
    fun bind() {
        val tabs = tabLayout ?: return
        val line = Line()
        tabs.tabTextColors?.let { line.paint.color = it.getColorForState(intArrayOf(android.R.attr.state_selected), it.defaultColor) }
        tabs.setSelectedTabIndicator(line)
        tabs.setSelectedTabIndicatorHeight(height)
    }

    private inner class Line : Drawable() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(canvas: Canvas) {
            val half = (if (width > 0) width else bounds.width()) / 2f
            val x = bounds.exactCenterX()
            canvas.drawRect(x - half, (bounds.bottom - height).toFloat(), x + half, bounds.bottom.toFloat(), paint)
        }

        override fun getIntrinsicHeight() = height

        override fun setTintList(tint: ColorStateList?) {
            if (tint != null) paint.color = tint.defaultColor
            invalidateSelf()
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
