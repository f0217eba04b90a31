// Stand-in for MPAndroidChart's data classes (com.github.mikephil.charting.data), written for this project; not
// the library. The entries of a line and how LineChart draws them.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class Entry(var x: Float, var y: Float)

class LineDataSet(val entries: List<Entry>, val label: String) {
    var color = Color.rgb(140, 234, 255)
    var highLightColor = Color.rgb(255, 187, 115)
    /** In dp, as are the radii. */
    var lineWidth = 1f
    var circleHoleColor = Color.WHITE
    var circleHoleRadius = 2f
    /** Formats the value drawn above each point. */
    var valueFormatter: ValueFormatter = object : ValueFormatter() {}
    internal var circleColorList = listOf(color)
    internal var circleRadiusDp = 4f

    /** The circles take these colours in turn. */
    fun setCircleColors(colors: List<Int>) {
        circleColorList = colors
    }

    fun setCircleRadius(radius: Float) {
        circleRadiusDp = radius
    }
}

class LineData(val dataSet: LineDataSet)
