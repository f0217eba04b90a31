// Stand-in for MPAndroidChart's components (com.github.mikephil.charting.components), written for this project;
// not the library. The axes, description and legend keep the settings the code gives them; LineChart reads them.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
}

class Description : ComponentBase()

class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}
    var gridColor = Color.LTGRAY

    /** The range in use; taken from the data unless axisMinimum / axisMaximum were set. */
    @JvmField var mAxisMinimum = 0f
    @JvmField var mAxisMaximum = 0f
    private var fixedMinimum = false
    private var fixedMaximum = false
    internal var gridLines = true
    internal var axisLine = true

    var axisMinimum: Float
        get() = mAxisMinimum
        set(value) {
            fixedMinimum = true
            mAxisMinimum = value
        }

    var axisMaximum: Float
        get() = mAxisMaximum
        set(value) {
            fixedMaximum = true
            mAxisMaximum = value
        }

    fun setDrawGridLines(enabled: Boolean) {
        gridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        axisLine = enabled
    }

    /** Fills the bounds that were not set from the data; an empty range is widened by one. */
    internal fun calculate(dataMin: Float, dataMax: Float) {
        if (!fixedMinimum) mAxisMinimum = dataMin
        if (!fixedMaximum) mAxisMaximum = dataMax
        if (mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
