/*
 * Row holder that draws an amount line chart on the home dashboard. bind builds a blue line data
 * set from the response entries and replaces the last x-axis label with the localized today text.
 * The same label list and one index formatter go to both the chart axis and the marker view, so
 * the tooltip and the axis show the same label for each index. Y-axis labels are printed with two
 * decimals.
 */
package os.basic.components.adapter.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import os.basic.components.R
import os.basic.components.adapter.HomePageEventListener
import os.basic.components.custom.CustomMakerView
import os.basic.components.databinding.HomePageLineChartBinding
import os.basic.components.utils.indexValueFormatter
import os.basic.components.utils.setChartMarkerView
import os.basic.components.utils.setFirstAndLastOffset
import os.basic.components.utils.setIndexAxisValueFormatter
import os.basic.components.utils.setLineStyle
import os.basic.components.utils.setStyleWithData
import os.basic.components.utils.setYAxisValueFormatter
import os.basic.model.resp.DashboardAmountResp
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.inflate

class DashboardAmountVh(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.home_page_line_chart)) {

    val binding : HomePageLineChartBinding by viewBinding(HomePageLineChartBinding::class.java)
    fun bind(data: DashboardAmountResp, homePageEventListener: HomePageEventListener, title: String) {
        val entryList = data.entryList
        val dataSet = LineDataSet(entryList, "")
            .setLineStyle(toColorRes(R.color.blue1), toColorRes(R.color.blue))
        //X轴标签（去掉了一个元素，再加上一个 当日 元素）
        val list = data.xAxisLabelTxt.dropLast(1)
        val newLabels = mutableListOf<String>()
        newLabels.addAll(list)
        newLabels.add(toStringRes(R.string.today_txt))
        // One formatter instance serves both the marker view and the x axis, which keeps their
        // labels in step.
        val valueFormatter = indexValueFormatter(newLabels)


        binding.lineChart.setStyleWithData(newLabels, dataSet)
            .setFirstAndLastOffset(entryList)
            .setChartMarkerView(CustomMakerView(itemView.context,R.layout.line_chart_maker_view,valueFormatter, false,binding.lineChart))
            .setIndexAxisValueFormatter(valueFormatter)
            .setYAxisValueFormatter(YAxisValueFormatter())

        binding.lineChartTitle.text = title
    }
    inner class YAxisValueFormatter : ValueFormatter() {
        /**
         * String.format uses the default locale, so 3.456 shows as 3.46, with a comma as the
         * decimal separator in locales that use one.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?) = String.format("%.2f", value)
    }
}
