// Stand-in for MPAndroidChart's formatters (com.github.mikephil.charting.formatter), written for this project;
// not the library. Turn values into the texts the chart draws.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import java.text.DecimalFormat
import kotlin.math.roundToInt

/** Subclasses override what they need: axis labels go through getAxisLabel, point values through getFormattedValue. */
abstract class ValueFormatter {
    private val plain = DecimalFormat("0.##")

    open fun getFormattedValue(value: Float): String = plain.format(value)

    open fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)

    open fun getFormattedValue(value: Float, axis: AxisBase?): String = getAxisLabel(value, axis)
}

/** Names value i by values[i] (rounded to the nearest index); outside the list the text is empty. */
class IndexAxisValueFormatter(private val values: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = values.getOrNull(value.roundToInt()) ?: ""
}
