/*
 * Row holder that draws a customer-count line chart on the home dashboard. bind swaps the last
 * x-axis label for the localized today text. It builds an orange line data set whose point values
 * print as whole numbers, and it shares one index formatter between the axis and the marker view.
 * Unlike the amount chart, this holder sets no y-axis formatter and passes true rather than false
 * to the marker view.
 */
package os.basic.components.adapter.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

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
import os.basic.model.resp.DashboardCustomerResp
import os.basic.tools.toColorRes
import os.basic.tools.toStringRes
import os.basic.tools.componentsext.inflate

class DashboardCustomerVh(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.home_page_line_chart)) {

    val binding : HomePageLineChartBinding by  viewBinding(HomePageLineChartBinding::class.java)

    /**
     * Pattern ### has no fraction digits and no grouping, so 1234.0 prints as 1234, and halves
     * round to even: 12.5 gives 12, 13.5 gives 14.
     */
    private val decimalFormat = DecimalFormat("###")

    fun bind(data: DashboardCustomerResp, homePageEventListener: HomePageEventListener, title: String) {
        val entryList = data.entryList
        // Same label rule as the amount chart: [Mon, Tue, Wed] becomes [Mon, Tue, Today].
        val list = data.xAxisLabelTxt.dropLast(1)
        val newLabels = mutableListOf<String>()
        newLabels.addAll(list)
        newLabels.add(toStringRes(R.string.today_txt))
        val dataSet = LineDataSet(entryList, "")
            .setLineStyle(toColorRes(R.color.orange), toColorRes(R.color.orange)).apply {
            // This formatter applies to values drawn at the data points, not to the axis labels,
            // which use the index formatter below.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return decimalFormat.format(value)
                }
            }
        }
        val valueFormatter = indexValueFormatter(newLabels)
        binding.lineChart.setStyleWithData(newLabels, dataSet)
            .setFirstAndLastOffset(entryList)
            .setChartMarkerView(CustomMakerView(itemView.context,R.layout.line_chart_maker_view,valueFormatter,true,binding.lineChart))
            .setIndexAxisValueFormatter(valueFormatter)


        binding.lineChartTitle.text = title
    }

}
