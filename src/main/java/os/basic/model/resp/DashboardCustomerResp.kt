/*
 * Builds customer chart data: seven count fields become the chart points at x 0 to 6, and the
 * register dates in list become the x-axis labels. The labels come out in reverse order of list.
 */
package os.basic.model.resp

import com.github.mikephil.charting.data.Entry

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import os.basic.model.bean.HomeData

data class DashboardCustomerResp(
    val fifth: Int = 0,
    val first: Int = 0,
    val fourth: Int = 0,
    val list: List<CustomerData> = listOf(),
    val second: Int = 0,
    val seventh: Int = 0,
    val sixth: Int = 0,
    val third: Int = 0
) : HomeData() {
    data class CustomerData(
        val registerDate: String,
        val totalCount: Int,
    )

    /**
     * Int counts are turned into Float because Entry takes float values.
     */
    val entryList: List<Entry> get() {
        val entries = listOf(
            Entry(0f, first.toFloat()),
            Entry(1f, second.toFloat()),
            Entry(2f, third.toFloat()),
            Entry(3f, fourth.toFloat()),
            Entry(4f, fifth.toFloat()),
            Entry(5f, sixth.toFloat()),
            Entry(6f, seventh.toFloat())
        )

        return entries
    }

    val xAxisLabelTxt: MutableList<String> get() {
        // asReversed gives a reversed view, and toMutableList copies it so the caller gets its own
        // list.
        val list = list.map { convertDateStringToString(it.registerDate) }.asReversed()

        return list.toMutableList()
    }

    /**
     * The text has the form "month.day" with a padded day, so month 11 day 7 gives "11.07".
     */
    private fun convertDateStringToString(dateString: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = dateFormat.parse(dateString)

        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
        }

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
