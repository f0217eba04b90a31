/*
 * Chainable extension functions that style a LineChart and its LineDataSet, set the x-axis range
 * and formatters, and attach a marker view. Each one returns its receiver, so calls can be strung
 * together; setStyleWithData puts the data into the chart, and setLineStyle styles the data set it
 * is given.
 */
package os.basic.components.utils

import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

/***********************
 * chart设置的扩展
 ***********************/
// 数据值格式类，最多保留两位小数
val xAxisLabelFormatter = object : ValueFormatter() {
    // The pattern keeps at most two decimals and drops trailing zeros, so 3.456 becomes 3.46 and
    // 2.0 becomes 2.
    private val decimalFormat = DecimalFormat("0.##")
    override fun getFormattedValue(value: Float): String {
        return decimalFormat.format(value)
    }
}

fun LineChart.setStyleWithData(xAxisLabelList: List<String>, dataSet: LineDataSet): LineChart {
    xAxis.position = XAxis.XAxisPosition.BOTTOM   // 设置X轴标签显示位置
    xAxis.setDrawGridLines(false)     // 是否绘制网格
    xAxis.gridColor = Color.BLUE      // 设置网格颜色

    axisRight.isEnabled = false        // 是否禁用右侧Y轴
    description.isEnabled = false      // 是否禁用标签描述
    legend.isEnabled = false
    setDoubleTapToZoomEnabled(false)     // 是否启用双击放大
    axisLeft.setDrawAxisLine(false)      // 是否绘制坐标轴
    axisLeft.axisMinimum = 0f      // 设置Y轴的最小值,表示y轴（axis）上的最小值

    animateX(500)      // x轴绘制动画
    data = LineData(dataSet)

    return this
}

fun LineDataSet.setLineStyle(lineColor: Int, lineHighLightColor: Int): LineDataSet {
    color = lineColor // 直线的颜色
    highLightColor = lineHighLightColor // 高亮那一点时线的颜色
    lineWidth = 2F // 折线的粗细
    setCircleColors(listOf(Color.WHITE)) // 设置圆形空心时的颜色
    circleHoleColor = lineColor  //设置折线上的点的空心的颜色
    setCircleRadius(5F) // 设置小圆半径
    circleHoleRadius = 4F//设置空心的半径
    // Labels on the points use the two-decimal formatter defined above.
    valueFormatter = xAxisLabelFormatter    //设置数据格式化类
    return this
}

/**
 * Only the first and last entries are read, so the list is expected to be sorted by x; with fewer
 * than two entries the axis range is left unchanged.
 */
fun LineChart.setFirstAndLastOffset(list: List<Entry>): LineChart {
    if (list.size >= 2) {
        val min = list[0].x
        val max = list[list.size - 1].x
        // Pads each end by a tenth of the span: x from 0 to 10 gives an offset of 1 and an axis
        // from -1 to 11.
        val offsetVal = (max - min) * 0.1f

        xAxis.axisMinimum = min - offsetVal  // 设置X轴的最小值
        xAxis.axisMaximum = max + offsetVal  // 设置X轴的最大值
    }

    return this
}

fun LineChart.setIndexAxisValueFormatter(formatter: ValueFormatter): LineChart {
    xAxis.valueFormatter = formatter
    return this
}

fun LineChart.setYAxisValueFormatter(formatter: ValueFormatter): LineChart {
    axisLeft.valueFormatter = formatter
    return this
}

fun LineChart.setChartMarkerView(markerView: MarkerView): LineChart {
    this.marker = markerView
    return this
}


/**
 * Shows, for each x value read as an index, the string at that position in data.
 */
fun indexValueFormatter(data: List<String>): IndexAxisValueFormatter = IndexAxisValueFormatter(data)
