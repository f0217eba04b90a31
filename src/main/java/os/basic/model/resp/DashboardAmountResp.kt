/*
 * Turns one dashboard amount response into line-chart data: seven amount fields become the chart
 * points, and the paid dates in list become the x-axis labels. Both getters rebuild their lists on
 * every read, and the number of labels follows the size of list, not the fixed seven points.
 */
package os.basic.model.resp

import com.github.mikephil.charting.data.Entry

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import os.basic.model.bean.HomeData

data class DashboardAmountResp(
    val fifthAmount: Float = 0f,
    val firstAmount: Float = 0f,
    val fourthAmount: Float = 0f,
    val list: List<Amount> = listOf(),
    val secondAmount: Float = 0f,
    val seventhAmount: Float = 0f,
    val sixthAmount: Float = 0f,
    val thirdAmount: Float = 0f
) : HomeData() {
    data class Amount(
        val paidDate: String,
        val totalCount: Double
    )

    /**
     * Point x positions 0 to 6 map firstAmount through seventhAmount in that fixed order.
     */
    val entryList: MutableList<Entry> get() {
        val entries = mutableListOf<Entry>()

        entries.add(Entry(0f, firstAmount))
        entries.add(Entry(1f, secondAmount))
        entries.add(Entry(2f, thirdAmount))
        entries.add(Entry(3f, fourthAmount))
        entries.add(Entry(4f, fifthAmount))
        entries.add(Entry(5f, sixthAmount))
        entries.add(Entry(6f, seventhAmount))

        return entries
    }

    val xAxisLabelTxt: MutableList<String> get() {
        val list = mutableListOf<String>()

        // Each label goes in at index 0, so the labels come out in reverse order of list.
        this.list.forEach {
            list.add(0, convertDateStringToString(it.paidDate))
        }

        return list
    }

    /**
     * Gives month then day; only the day is padded, so month 3 day 5 gives "3.05" and day 12 gives
     * "3.12".
     */
    private fun convertDateStringToString(dateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = dateFormat.parse(dateString)

        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
        }

        // Calendar.MONTH counts from zero, hence the +1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val textFormat = StringBuilder().apply {
            append(month).append(".")

            if (day in 1..9) {
                append("0")
            }

            append(day)
        }

        return textFormat.toString()
    }
}
