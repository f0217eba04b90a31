/*
 * Shows a chart marker with the highlighted point's x-axis label and its y value, placed centred
 * above the point. On each highlight the chart calls refreshContent, which fills both text views
 * and stores an offset. getOffset then hands that stored offset back to the chart for drawing.
 */
package os.basic.components.custom

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import os.basic.components.R
import os.basic.tools.componentsext.formatNumber

@Suppress("UNUSED")
class CustomMakerView(context: Context?, layoutResource: Int, private val xAxisValueFormatter: ValueFormatter, private val isFormat: Boolean, private val chart: BarLineChartBase<*>) :
    MarkerView(context, layoutResource) {
    private val dateTextView: TextView = findViewById(R.id.line_date)
    private val valueTextView: TextView = findViewById(R.id.line_value)
    private val offsetPos: MPPointF = MPPointF()

    override fun refreshContent(e: Entry, highlight: Highlight?) {

        val yValue = e.y
        val xValue = e.x
        // A label containing a dot, such as "3.15", is rebuilt from its first two dot-separated
        // parts with fixed suffix text. Any exception falls back to the raw label.
        val label = xAxisValueFormatter.getAxisLabel(xValue, null)
        try {
            if (label.contains(".")) {
                val list = label.split(".")
                dateTextView.text = list[0] + "月" + list[1] + "日"
            } else {
                dateTextView.text = label
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dateTextView.text = label
        }
        val chartValue: String = getXValue(yValue)
        // With isFormat the value is truncated toward zero, so 12.7 gives "12". Otherwise
        // formatNumber produces the text.
        val value: String = if (isFormat) {
            chartValue.toFloat().toInt().toString()
        } else {
            formatNumber(chartValue)
        }
        // The first test compares strings, not numbers. When either test holds, the date line is
        // replaced with fixed text and the value shows "0".
        if (value <= "0.00" || value == "0") {
            dateTextView.text = "暂无数据"
            valueTextView.text = "0"
        } else {
            valueTextView.text = value
        }
        // For a marker 200 wide and 80 high the offset is (-100, -80). This centres it
        // horizontally and puts its bottom edge at the point.
        offsetPos.x = getXOffset(e.x)
        offsetPos.y = getYOffset(e.y)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return offsetPos
    }

    private fun getXOffset(x: Float): Float {
        return -width / 2f
    }

    private fun getYOffset(y: Float): Float {
        return -height.toFloat()
    }


    private fun getXValue(value: Float): String {
        return "$value"
    }

}
